package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for a layout with a refresh container, a list, two images and two texts; the extra
 * linear layout in slot 5 is checked but not kept as a field.
 */
public final class RecyclerRefreshBinding extends RefreshListBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so slots 1 to 7
        // need an array of 8.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362661, 1);
        viewIdMap.put(2131362573, 2);
        viewIdMap.put(2131362263, 3);
        viewIdMap.put(2131362760, 4);
        viewIdMap.put(2131361874, 5);
        viewIdMap.put(2131362264, 6);
        viewIdMap.put(2131362741, 7);
    }

    public RecyclerRefreshBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private RecyclerRefreshBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[3], (ImageView) bindings[6], (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[1], (TextView) bindings[7], (TextView) bindings[4]);
        // Views kept out of the base binding are still type-checked
        LinearLayout extraLayout = (LinearLayout) bindings[5];
        // All bits set, so everything starts dirty until executeBindings() clears it.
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
            // Replaces any pending bits with 1 before requestRebind() runs.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

}
