/*
 * Binds a settings row layout with a ConstraintLayout root. mapBindings gathers ten slots using
 * sViewIds, and the private constructor hands six of them to ItemBindingBase2 in the order its
 * constructor expects. Slots 2, 3 and 9 are located but not passed on. Construction ends with
 * invalidateAll, so the row reports pending bindings until executeBindings clears the flag, which
 * binds nothing because the layout has no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SettingsRowBinding extends ItemBindingBase2 {
  @Nullable
  public static final SparseIntArray sViewIds;

  /**
   * -1 before construction completes, 1 afterwards, and 0 once executeBindings has run.
   */
  public long mDirtyFlags = -1L;

  public SettingsRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root at 0 and table slots 1 to 9.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewIds));
  }

  private SettingsRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes slots 5, 1, 4, 7, 6 and 8 in that order. Slot 1 is the only ImageView and slot 8 the
    // only LinearLayout.
    super(bindingComponent, root
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[8]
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
            // The initial -1 also counts as pending.
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // Only the flag is reset, because no expression is bound.
        mDirtyFlags = 0L;
    }
  }

  static {
    // Slots 1 to 9 each appear once, leaving index 0 for the root.
    sViewIds = new SparseIntArray();
    sViewIds.put(2131361975, 1);
    sViewIds.put(2131362760, 2);
    sViewIds.put(2131362699, 3);
    sViewIds.put(2131362287, 4);
    sViewIds.put(2131361880, 5);
    sViewIds.put(2131362656, 6);
    sViewIds.put(2131362527, 7);
    sViewIds.put(2131362860, 8);
    sViewIds.put(2131362700, 9);
  }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused; the layout has none.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
