/*
 * Binds a drawer layout whose two included layouts carry their own bindings. The static
 * IncludedLayouts table tells mapBindings to bind the included views into slots 1 and 2, which the
 * constructor hands up as mainLayout and drawerLayout. Executing, the pending check, invalidating
 * and setting the lifecycle owner are each forwarded to both includes, so the three bindings act
 * as one.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerMainIncludesBinding extends DrawerMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    public long dirtyFlags;

    static {
        // The array is sized 3 to match the slot count. Index 0 of setIncludes is the drawer at
        // slot 0, whose includes go to slots 1 and 2, each paired with the layout name and layout
        // resource id at the same position.
        includes = new ViewDataBinding.IncludedLayouts(3);
        String[] layouts = {"layout_main", "layout_main_drawer"};
        includes.setIncludes(0, layouts, new int[]{1, 2}, new int[]{2131558541, 2131558542});
    }

    public DrawerMainIncludesBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is given, since only the root and the two includes are read.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, null));
    }

    private DrawerMainIncludesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the drawer itself; slots 1 and 2 already hold the include bindings built by
        // mapBindings.
        super(bindingComponent, root, (DrawerLayout) bindings[0], (LayoutMainBinding) bindings[1], (ItemBindingBase) bindings[2]);
        this.dirtyFlags = -1;
        this.drawer.setTag((Object) null);
        // Included bindings point back to this binding
        ViewDataBinding mainBinding = this.mainLayout;
        if (mainBinding != null) {
            // Each include gets this binding as its container, and likewise below.
            setContainedBinding(mainBinding);
        }
        ViewDataBinding drawerBinding = this.drawerLayout;
        if (drawerBinding != null) {
            setContainedBinding(drawerBinding);
        }
        root.setTag(2131362100, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
        // Clears its own flags, then runs the pending bindings of both includes.
        executeBindingsOn(this.mainLayout);
        executeBindingsOn(this.drawerLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Dirty if its own flags or either include reports hasPendingBindings() true; checks stop at the first hit.
        if (this.mainLayout.hasPendingBindings()) {
            return true;
        } else {
            return this.drawerLayout.hasPendingBindings();
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets bit 4, then calls invalidateAll() on both includes before requestRebind() here.
            this.dirtyFlags = 4L;
        }
        this.mainLayout.invalidateAll();
        this.drawerLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The superclass call comes first, then each include gets the same owner, null included,
        // so all three share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.mainLayout.setLifecycleOwner(lifecycleOwner);
        this.drawerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id; the includes are reached through their fields, not through
        // variables.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
