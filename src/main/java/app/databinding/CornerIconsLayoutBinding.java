package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Keeps an outer layout, three icons and a bottom layout; the three text views are only cast.
 */
public final class CornerIconsLayoutBinding extends CornerIconsBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        // Slot 0 is the root, so slots 1 to 8 need an array of 9.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131361975, 1);
        viewIdMap.put(2131362760, 2);
        viewIdMap.put(2131362359, 3);
        viewIdMap.put(2131362745, 4);
        viewIdMap.put(2131362266, 5);
        viewIdMap.put(2131361807, 6);
        viewIdMap.put(2131362746, 7);
        viewIdMap.put(2131362267, 8);
    }

    public CornerIconsLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private CornerIconsLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base root field comes from slot 6, not slot 0. Slot 0 is the outer layout whose tag
        // is cleared below.
        super(bindingComponent, root, (ConstraintLayout) bindings[6], (ImageView) bindings[1], (ImageView) bindings[5], (ImageView) bindings[8], (ConstraintLayout) bindings[3]);
        // Views kept out of the base binding are still type-checked
        TextView firstLabel = (TextView) bindings[4];
        TextView secondLabel = (TextView) bindings[7];
        TextView titleLabel = (TextView) bindings[2];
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
