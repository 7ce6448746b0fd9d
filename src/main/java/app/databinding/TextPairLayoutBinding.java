package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a container with two text views; nothing here is observed beyond the initial flag.
 */
public final class TextPairLayoutBinding extends TextPairBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        // Slot 0 is the container, so two slots give an array of 3.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362822, 1);
        viewIdMap.put(2131362757, 2);
    }

    public TextPairLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private TextPairLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Title is slot 2 and subtitle slot 1, the reverse of their order in the map.
        super(bindingComponent, root, (LinearLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1;
        // The container is slot 0, the root, so its tag is cleared.
        this.container.setTag((Object) null);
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
