/*
 * Binding for another intro page layout with the same 28-slot shape as the other intro pages. Its
 * public constructor collects the root and 27 views through mapBindings and the static sViewIds
 * table. The private constructor casts them in IntroBaseBinding's parameter order, clears the root
 * tag, tags the root with this binding and marks everything dirty. The dirty flag is the only
 * state. invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and
 * executeBindings resets it without binding any data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class IntroPageThreeBinding extends IntroBaseBinding {
  @Nullable
  public static final SparseIntArray sViewIds;

  /**
   * -1 before construction finishes and 1 after it. Cleared to 0 only by executeBindings.
   */
  public long mDirtyFlags = -1L;

  public IntroPageThreeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 28 slots are the root at index 0 and table entries 1 to 27.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, sViewIds));
  }

  private IntroPageThreeBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Here slot 13 becomes firstGroupLabel, slot 12 firstGroupValue and slot 14 firstGroupCaption.
    // Slots 16 and 17 become secondGroupLabel and secondGroupValue, and 8 and 9 become primaryText
    // and secondaryText. A slot holding another view type makes its cast throw.
    super(bindingComponent, root
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[22]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.TextView) bindings[27]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.TextView) bindings[18]
        , (com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator) bindings[4]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[14]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[21]
        , (androidx.viewpager.widget.ViewPager) bindings[3]
        , (android.widget.LinearLayout) bindings[25]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // mark the root view with this binding
    root.setTag(2131362100, this);
    // Sets the flag to 1 and requests a rebind, so the page starts out pending.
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
        // Nonzero, whether -1 or 1, means a rebind is still owed.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // Nothing is bound, so clearing the flag is all a rebind does.
        mDirtyFlags = 0L;
    }
  }

  static {
    // Maps each view id to its slot in the mapBindings array. Every value from 1 to 27 is used
    // once, and index 0 is left for the root.
    sViewIds = new SparseIntArray();
    sViewIds.put(2131362063, 1);
    sViewIds.put(2131362582, 2);
    sViewIds.put(2131362845, 3);
    sViewIds.put(2131362133, 4);
    sViewIds.put(2131362000, 5);
    sViewIds.put(2131362215, 6);
    sViewIds.put(2131362884, 7);
    sViewIds.put(2131362885, 8);
    sViewIds.put(2131362886, 9);
    sViewIds.put(2131362780, 10);
    sViewIds.put(2131362326, 11);
    sViewIds.put(2131362328, 12);
    sViewIds.put(2131362327, 13);
    sViewIds.put(2131362329, 14);
    sViewIds.put(2131362409, 15);
    sViewIds.put(2131362410, 16);
    sViewIds.put(2131362411, 17);
    sViewIds.put(2131362081, 18);
    sViewIds.put(2131362003, 19);
    sViewIds.put(2131362065, 20);
    sViewIds.put(2131362803, 21);
    sViewIds.put(2131362001, 22);
    sViewIds.put(2131362064, 23);
    sViewIds.put(2131362485, 24);
    sViewIds.put(2131362851, 25);
    sViewIds.put(2131362173, 26);
    sViewIds.put(2131362029, 27);
  }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so every id is refused.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because nothing observable is tracked.
        return false;
    }
}
