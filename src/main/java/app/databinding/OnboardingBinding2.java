/*
 * Binds a small onboarding layout. mapBindings fills four slots: the ConstraintLayout root at 0
 * and three views from sViewIds. The private constructor passes the dots indicator, a text view
 * and the ViewPager to OnboardingBinding in that order. With no variables declared, the dirty flag
 * only records whether invalidateAll has run since the last executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class OnboardingBinding2 extends OnboardingBinding {
  @Nullable
  public static final SparseIntArray sViewIds;

  public long mDirtyFlags = -1L;

  public OnboardingBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus table slots 1 to 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewIds));
  }

  private OnboardingBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 2, 3 and 1 are passed in that order. The pager sits in slot 1 but is the last
    // argument.
    super(bindingComponent, root
        , (com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.viewpager.widget.ViewPager) bindings[1]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // mark the root view with this binding
    root.setTag(2131362100, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // Resetting the flag is the whole rebind, since nothing is bound.
        mDirtyFlags = 0L;
    }
  }

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(2131362843, 1);
    sViewIds.put(2131362133, 2);
    sViewIds.put(2131362752, 3);
  }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
