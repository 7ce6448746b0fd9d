package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Keeps the input and the button; slot 2 is a text view that is only cast.
 */
public final class EditTextLayoutBinding extends EditTextBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        // Slot 0 is the root, so slots 1 to 3 need an array of 4.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362159, 1);
        viewIdMap.put(2131362823, 2);
        viewIdMap.put(2131362015, 3);
    }

    public EditTextLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private EditTextLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Input comes from slot 1 and the button from slot 3, matching the map above.
        super(bindingComponent, root, (AppCompatButton) bindings[3], (AppCompatEditText) bindings[1]);
        // Views kept out of the base binding are still type-checked
        AppCompatTextView label = (AppCompatTextView) bindings[2];
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Tags the root with this binding under that id.
        root.setTag(2131362100, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 1 before requestRebind() runs.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

}
