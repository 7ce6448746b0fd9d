/*
 * Builds the header binding. mapBindings fills a three-slot array from the root, using viewIdMap
 * to place two text views by id. The constructor then passes the typed slots up to HeaderBinding2
 * and marks the binding dirty. With no variables, executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class HeaderBindingImpl extends HeaderBinding2 {

    /**
     * Maps ids to slots. Slot 0 is the root layout, so the two entries use slots 1 and 2.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;
    
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131362822, 1);
        sparseIntArray.put(2131362757, 2);
    }

    public HeaderBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, viewIdMap));
    }

    private HeaderBindingImpl(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
        // Slot 2 becomes firstText and slot 1 becomes secondText, so the table order is the
        // reverse of the field order.
        super(component, root, (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);

        // Runs after super so that constraintRoot is already assigned. It clears the root layout's
        // tag.
        this.constraintRoot.setTag(null);

        root.setTag(2131362100, this);
        // Queues the first pass. Until executeBindings runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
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
