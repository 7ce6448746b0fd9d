/*
 * Builds a LayoutMainBinding from layout_main: a static id-to-slot map lets mapBindings collect
 * the 35 named views into a 36-slot array, and the constructor casts each slot to its field's type
 * and passes the slots in order to the base. It then tags the root with itself and requests a
 * first bind. The layout declares no variables, so binding only resets the dirty flag and
 * setVariable rejects every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R;

/**
 * Binds layout_main.
 */
public final class LayoutMainBindingImpl extends LayoutMainBinding {
    /**
     * Slots 1 to 35 match the positions of the base constructor's parameters; slot 0 has no id and
     * is not read.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * -1 sets every bit; invalidateAll then narrows it to 1 and executeBindings to 0, which
     * hasPendingBindings reads as nothing pending.
     */
    private long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.menu_button, 1);
        viewIdMap.put(R.id.upgrade_button, 2);
        viewIdMap.put(R.id.remove_ads_button, 3);
        viewIdMap.put(R.id.vip_offer_banner, 4);
        viewIdMap.put(R.id.vip_offer_button, 5);
        viewIdMap.put(R.id.countdown_text, 6);
        viewIdMap.put(R.id.my_location_button, 7);
        viewIdMap.put(R.id.change_location_button, 8);
        viewIdMap.put(R.id.change_gps_button, 9);
        viewIdMap.put(R.id.route_button, 10);
        viewIdMap.put(R.id.settings_route_button, 11);
        viewIdMap.put(R.id.professional_mode_button, 12);
        viewIdMap.put(R.id.favorites_button, 13);
        viewIdMap.put(R.id.favorites_badge, 14);
        viewIdMap.put(R.id.history_badge, 15);
        viewIdMap.put(R.id.my_location_shortcut, 16);
        viewIdMap.put(R.id.change_location_shortcut, 17);
        viewIdMap.put(R.id.route_shortcut, 18);
        viewIdMap.put(R.id.mock_idle_icon, 19);
        viewIdMap.put(R.id.mock_running_icon, 20);
        viewIdMap.put(R.id.joystick_idle_icon, 21);
        viewIdMap.put(R.id.joystick_running_icon, 22);
        viewIdMap.put(R.id.route_idle_icon, 23);
        viewIdMap.put(R.id.route_running_icon, 24);
        viewIdMap.put(R.id.teleport_idle_icon, 25);
        viewIdMap.put(R.id.teleport_running_icon, 26);
        viewIdMap.put(R.id.native_ad_container, 27);
        viewIdMap.put(R.id.first_highlight_view, 28);
        viewIdMap.put(R.id.first_normal_view, 29);
        viewIdMap.put(R.id.second_highlight_view, 30);
        viewIdMap.put(R.id.second_normal_view, 31);
        viewIdMap.put(R.id.third_highlight_view, 32);
        viewIdMap.put(R.id.third_normal_view, 33);
        viewIdMap.put(R.id.fourth_highlight_view, 34);
        viewIdMap.put(R.id.fourth_normal_view, 35);
    }

    public LayoutMainBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // 36 gives slots 0 to 35; a new view needs a new slot here, an entry in viewIdMap, a cast
        // below and a parameter in LayoutMainBinding.
        this(component, root, mapBindings(component, root, 36, null, viewIdMap));
    }

    private LayoutMainBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout, or construction throws
        // ClassCastException; a slot whose view is absent holds null, which the cast lets through.
        super(component, root, (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.widget.LinearLayout) bindings[4],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[12],
                (android.widget.TextView) bindings[13],
                (View) bindings[14],
                (View) bindings[15],
                (android.widget.TextView) bindings[16],
                (android.widget.TextView) bindings[17],
                (android.widget.TextView) bindings[18],
                (android.widget.ImageView) bindings[19],
                (android.widget.ImageView) bindings[20],
                (android.widget.ImageView) bindings[21],
                (android.widget.ImageView) bindings[22],
                (android.widget.ImageView) bindings[23],
                (android.widget.ImageView) bindings[24],
                (android.widget.ImageView) bindings[25],
                (android.widget.ImageView) bindings[26],
                (android.widget.LinearLayout) bindings[27],
                (View) bindings[28],
                (View) bindings[29],
                (View) bindings[30],
                (View) bindings[31],
                (View) bindings[32],
                (View) bindings[33],
                (View) bindings[34],
                (View) bindings[35]);
        // Tagging the root with this binding under the data binding id lets the binding be found
        // again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of dirtyFlags holds this object's lock.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings instead of running it at once.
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
        // With no variables there is nothing to copy into the views, so only the flag is cleared.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // false tells the caller that this layout does not use the variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
