/*
 * Binds layout_main_drawer's views to ItemBindingBase: a static map gives each view id a slot, the
 * constructor collects the views into an array by those slots and hands them to the base in
 * parameter order, then registers itself on the root view and marks itself dirty. The layout has
 * no variables or observed fields, so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R;

/**
 * Binds layout_main_drawer.
 */
public final class ItemBindingBaseImpl extends ItemBindingBase {
    /**
     * Slot for each view id, used by mapBindings; slot 0 has no id entry here and is what supplies
     * menuView.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll sets it to 1, and executeBindings
     * clears it to 0.
     */
    private long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.close_button, 1);
        viewIdMap.put(R.id.vip_item, 2);
        viewIdMap.put(R.id.vip_title, 3);
        viewIdMap.put(R.id.my_location_item, 4);
        viewIdMap.put(R.id.my_location_entry, 5);
        viewIdMap.put(R.id.change_location_item, 6);
        viewIdMap.put(R.id.change_location_entry, 7);
        viewIdMap.put(R.id.favorites_item, 8);
        viewIdMap.put(R.id.favorites_entry, 9);
    }

    public ItemBindingBaseImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // 10 is the array size, covering slots 0 to 9; a new view needs a new slot here, an entry
        // in viewIdMap and a place in the super call.
        this(component, root, mapBindings(component, root, 10, null, viewIdMap));
    }

    private ItemBindingBaseImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (android.widget.TextView) bindings[1],
                (android.widget.LinearLayout) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.widget.LinearLayout) bindings[4],
                (android.widget.TextView) bindings[5],
                (android.widget.LinearLayout) bindings[6],
                (android.widget.TextView) bindings[7],
                (android.widget.LinearLayout) bindings[8],
                (android.widget.TextView) bindings[9],
                (android.widget.LinearLayout) bindings[0]);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
