/*
 * Binds the map overlay layout. mapBindings walks the tree from root and fills a 22-slot array:
 * slot 0 gets the root, and slots 1 to 21 get the views whose ids appear in viewIdMap. The private
 * constructor casts the slots and passes seventeen of them to MapOverlayBinding in its argument
 * order. It then tags the root with this binding and marks it dirty. No variables or observed
 * fields exist, so executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.adaper.MapWrapperLayout;

public final class MapOverlayBindingImpl extends MapOverlayBinding {

    /**
     * Two entries use R.id constants instead of literal ids, and both kinds are plain ints. Each
     * key must be distinct, because a repeated put replaces the earlier slot.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131362361, 1);
        sparseIntArray.put(2131362342, 2);
        sparseIntArray.put(2131361874, 3);
        sparseIntArray.put(2131362793, 4);
        sparseIntArray.put(2131362292, 5);
        sparseIntArray.put(2131362740, 6);
        sparseIntArray.put(2131362853, 7);
        sparseIntArray.put(2131362262, 8);
        sparseIntArray.put(2131362273, 9);
        sparseIntArray.put(2131362271, 10);
        sparseIntArray.put(2131362272, 11);
        sparseIntArray.put(2131362689, 12);
        sparseIntArray.put(R.id.start, 13);
        sparseIntArray.put(2131362688, 14);
        sparseIntArray.put(jalveren.joystick.fakelocation.gamelocation.locationspoofer.R.id.start_text, 15);
        sparseIntArray.put(2131362190, 16);
        sparseIntArray.put(2131362749, 17);
        sparseIntArray.put(2131362750, 18);
        sparseIntArray.put(2131361977, 19);
        sparseIntArray.put(2131361982, 20);
        sparseIntArray.put(2131362165, 21);
    }

    public MapOverlayBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // 22 must be one more than the highest slot in viewIdMap, which is 21, since the slot
        // indexes address this array directly.
        this(component, root, ViewDataBinding.mapBindings(component, root, 22, null, viewIdMap));
    }

    private MapOverlayBindingImpl(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
        // Slots are not passed in index order. For example, slot 0 becomes mapLayout, slot 3
        // leftPanel and slot 16 rootLayout, so a new view needs its slot checked against this
        // argument list.
        super(component, root, (LinearLayout) bindings[3], (LinearLayout) bindings[19], (TextView) bindings[20], (TextView) bindings[21], (ConstraintLayout) bindings[16], (ImageView) bindings[8], (ImageView) bindings[10], (ImageView) bindings[11], (ImageView) bindings[9], (ImageView) bindings[5], (MapWrapperLayout) bindings[0], (LinearLayout) bindings[13], (ImageView) bindings[14], (TextView) bindings[15], (TextView) bindings[6], (TextView) bindings[18], (ImageView) bindings[7]);
        // Views without a field are still type-checked.
        LinearLayout linearLayoutTwo = (LinearLayout) bindings[2];
        FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[1];
        ConstraintLayout constraintLayoutTwelve = (ConstraintLayout) bindings[12];
        TextView textViewSeventeen = (TextView) bindings[17];
        LinearLayout linearLayoutFour = (LinearLayout) bindings[4];

        // mapLayout is the slot-0 root, so this clears the root view's tag once the views are
        // mapped.
        this.mapLayout.setTag(null);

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
            // Replaces the initial -1. The methods in this class set the flag only to 1 or 0.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so any id is refused.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
