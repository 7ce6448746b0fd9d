package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fentefen.common.widget.BoldTextView;
import com.fentefen.common.widget.MixedTextView;

public final class ButtonTextLayoutBinding extends ButtonTextBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        // Slot 0 is the root, so these three slots need an array of 4.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362822, 1);
        viewIdMap.put(2131362814, 2);
        viewIdMap.put(2131362015, 3);
    }

    public ButtonTextLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private ButtonTextLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Title is slot 1, message slot 2 and button slot 3; renumbering the map above breaks
        // these casts.
        super(bindingComponent, root, (AppCompatButton) bindings[3], (MixedTextView) bindings[2], (BoldTextView) bindings[1]);
        // Starts fully dirty; invalidateAll() below narrows it to 1.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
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
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

}
