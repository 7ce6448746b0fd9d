/*
 * Holds the drawer menu's views as public final fields, each set once by the constructor;
 * ItemBindingBaseImpl supplies them from its binding slots.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The home screen's side menu (included in drawer_main as layout_main_drawer); menuView is its root, the drawer panel.
 */
public abstract class ItemBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView closeButton;
    @NonNull
    public final LinearLayout vipItem;
    @NonNull
    public final TextView vipTitle;
    @NonNull
    public final LinearLayout myLocationItem;
    @NonNull
    public final TextView myLocationEntry;
    @NonNull
    public final LinearLayout changeLocationItem;
    @NonNull
    public final TextView changeLocationEntry;
    @NonNull
    public final LinearLayout favoritesItem;
    @NonNull
    public final TextView favoritesEntry;
    @NonNull
    public final LinearLayout menuView;

    /**
     * Parameters are positional and several share a type, so a swap still compiles but binds the
     * wrong view; ItemBindingBaseImpl passes slots 1 to 9 in this order and slot 0 last, as
     * menuView.
     */
    public ItemBindingBase(Object bindingComponent, View root, TextView closeButton, LinearLayout vipItem, TextView vipTitle, LinearLayout myLocationItem, TextView myLocationEntry, LinearLayout changeLocationItem, TextView changeLocationEntry, LinearLayout favoritesItem, TextView favoritesEntry, LinearLayout menuView) {
        // 0 is the count of observed local fields: this binding watches none.
        super(bindingComponent, root, 0);
        this.closeButton = closeButton;
        this.vipItem = vipItem;
        this.vipTitle = vipTitle;
        this.myLocationItem = myLocationItem;
        this.myLocationEntry = myLocationEntry;
        this.changeLocationItem = changeLocationItem;
        this.changeLocationEntry = changeLocationEntry;
        this.favoritesItem = favoritesItem;
        this.favoritesEntry = favoritesEntry;
        this.menuView = menuView;
    }
}
