/*
 * Holds a drawer layout together with the bindings of two included layouts, so callers reach the
 * drawer and both includes as fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class DrawerMainBinding extends ViewDataBinding {

    @NonNull
    public final DrawerLayout drawer;

    @NonNull
    public final LayoutMainBinding mainLayout;

    @NonNull
    public final ItemBindingBase drawerLayout;

    public DrawerMainBinding(Object bindingComponent, View root, DrawerLayout drawer, LayoutMainBinding mainLayout, ItemBindingBase drawerLayout) {
        // Passes 2 as the count of observed local fields, where the other bindings here pass 0.
        super(bindingComponent, root, 2);
        this.drawer = drawer;
        this.mainLayout = mainLayout;
        this.drawerLayout = drawerLayout;
    }

}
