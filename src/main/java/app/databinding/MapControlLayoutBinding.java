/*
 * Builds the map-control binding from one inflated layout. viewIdMap assigns each view id a slot
 * and mapBindings collects 31 views. The private constructor casts 25 of them into the superclass
 * fields, type-checks five more as locals and stores slot 30 in arrowView. Slot 0 holds the
 * MapWrapperLayout. Rebinding has nothing to apply and only changes dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.adaper.MapWrapperLayout;

import io.feeeei.circleseekbar.CircleSeekBar;

public final class MapControlLayoutBinding extends MapControlBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        // Slots 1 to 30 plus root slot 0 give the 31 passed below. Four entries use ids from the
        // imported R class; every id must stay distinct.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362072, 1);
        viewIdMap.put(2131362361, 2);
        viewIdMap.put(2131362342, 3);
        viewIdMap.put(2131361874, 4);
        viewIdMap.put(2131362293, 5);
        viewIdMap.put(2131362095, 6);
        viewIdMap.put(2131362890, 7);
        viewIdMap.put(2131362891, 8);
        viewIdMap.put(2131362495, 9);
        viewIdMap.put(2131362124, 10);
        viewIdMap.put(2131362024, 11);
        viewIdMap.put(2131362084, 12);
        viewIdMap.put(2131362632, 13);
        viewIdMap.put(2131362853, 14);
        // Ids taken from R sit beside literal ids; if one equals another entry, SparseIntArray.put
        // keeps only the last slot and a view would go unmapped.
        viewIdMap.put(R.id.up, 15);
        viewIdMap.put(2131362134, 16);
        viewIdMap.put(R.id.left, 17);
        viewIdMap.put(R.id.right, 18);
        viewIdMap.put(R.id.start, 19);
        viewIdMap.put(2131361977, 20);
        viewIdMap.put(2131361982, 21);
        viewIdMap.put(2131362165, 22);
        viewIdMap.put(2131362641, 23);
        viewIdMap.put(2131362292, 24);
        viewIdMap.put(2131362619, 25);
        viewIdMap.put(2131362859, 26);
        viewIdMap.put(2131361994, 27);
        viewIdMap.put(2131362630, 28);
        viewIdMap.put(2131362670, 29);
        viewIdMap.put(R.id.joy_arrow_view, 30);
    }

    public MapControlLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the highest slot, 30, plus one; adding a view means adding a map entry and raising
        // this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, null, viewIdMap));
    }

    private MapControlLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, not slot order: for example slot 4
        // becomes leftPanel, slot 20 rightPanel and slot 0 mapView. A wrong slot fails only at run
        // time, with a ClassCastException if the types differ, or by binding the wrong view if
        // they match.
        super(bindingComponent, root, (LinearLayout) bindings[4], (LinearLayout) bindings[20], (TextView) bindings[21], (ImageView) bindings[27], (ConstraintLayout) bindings[12], (ImageView) bindings[6], (ImageView) bindings[10], (ImageView) bindings[16], (TextView) bindings[22], (ImageView) bindings[24], (ImageView) bindings[5], (ImageView) bindings[17], (MapWrapperLayout) bindings[0], (ImageView) bindings[9], (ImageView) bindings[18], (TextView) bindings[25], (SeekBar) bindings[28], (CircleSeekBar) bindings[13], (CardView) bindings[23], (TextView) bindings[29], (ImageView) bindings[19], (ImageView) bindings[15], (ImageView) bindings[26], (ImageView) bindings[7], (ImageView) bindings[8]);
        // Views kept out of the base binding are still type-checked
        ConstraintLayout extraLayout = (ConstraintLayout) bindings[11];
        ConstraintLayout topLayout = (ConstraintLayout) bindings[1];
        LinearLayout extraPanel = (LinearLayout) bindings[3];
        FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[2];
        ImageView extraIcon = (ImageView) bindings[14];
        // Assigned after super() returns, since the superclass constructor has no parameter for
        // it.
        this.arrowView = (ImageView) bindings[30];
        this.dirtyFlags = -1;
        // Slot 0 is the map wrapper, so its tag is the one cleared here.
        this.mapView.setTag((Object) null);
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
            // Sets bit 1 only and asks for a rebind, which here just clears the flags again.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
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
