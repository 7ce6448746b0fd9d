/*
 * Binds a card layout to its views. The static table maps view ids to slots in the array that
 * mapBindings fills, and the private constructor passes the typed slots to CardIconsBinding. The
 * layout has no variables or observed fields, so executeBindings only clears the dirty flag that
 * invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class CardItemBinding extends CardIconsBinding {

    /**
     * Keys are view ids and values are slot indexes. Slot 0 holds the root, so the indexes run
     * from 1 to 10 and the array size passed to mapBindings is 11.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * Starts with every bit set. The constructor's invalidateAll sets it to 1, executeBindings
     * resets it to 0, and hasPendingBindings reports any non-zero value as pending.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131361975, 1);
        sparseIntArray.put(2131362760, 2);
        sparseIntArray.put(2131362191, 3);
        sparseIntArray.put(2131362195, 4);
        sparseIntArray.put(2131362193, 5);
        sparseIntArray.put(2131362194, 6);
        sparseIntArray.put(2131362241, 7);
        sparseIntArray.put(2131362245, 8);
        sparseIntArray.put(2131362243, 9);
        sparseIntArray.put(2131362244, 10);
    }

    public CardItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, null, viewIdMap));
    }

    private CardItemBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
        // The superclass takes only slots 1, 3, 6, 7 and 10. Each cast throws ClassCastException
        // if the layout has a different view type at that id.
        super(component, root, (ImageView) bindings[1], (CardView) bindings[3], (ImageView) bindings[6], (CardView) bindings[7], (ImageView) bindings[10]);

        // Views without a field are still type-checked.
        ImageView imageFive = (ImageView) bindings[5];
        ImageView imageNine = (ImageView) bindings[9];
        TextView textEight = (TextView) bindings[8];
        TextView textFour = (TextView) bindings[4];
        TextView textTwo = (TextView) bindings[2];

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Stores this binding on the root under a keyed tag, so code that holds only the view can
        // get the binding back with the same key.
        root.setTag(2131362100, this);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
