package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerMainIncludesBinding extends DrawerMainBinding {

    @Nullable
    public static final ViewDataBinding.c_2 includes;
    public long dirtyFlags;

    static {
        // Describes the includes under slot 0: their layout names, the slots they fill (1 and 2)
        // and their layout ids. All three arrays must stay parallel.
        includes = new ViewDataBinding.c_2();
        String[] layouts = {"layout_main", "layout_main_drawer"};
        includes.a[0] = layouts;
        includes.b[0] = new int[]{1, 2};
        includes.c[0] = new int[]{2131558541, 2131558542};
    }

    public DrawerMainIncludesBinding(@Nullable androidx.databinding.c_2 bindingComponent, @NonNull View root) {
        // No id map; only the root and the two includes get slots, hence 3.
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 3, includes, null));
    }

    private DrawerMainIncludesBinding(androidx.databinding.c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (DrawerLayout) bindings[0], (LayoutMainBinding) bindings[1], (ItemBindingBase) bindings[2]);
        this.dirtyFlags = -1;
        this.drawer.setTag((Object) null);
        // Included bindings point back to this binding
        ViewDataBinding mainBinding = this.mainLayout;
        if (mainBinding != null) {
            // Each include gets j set to this binding, and likewise below.
            mainBinding.j = this;
        }
        ViewDataBinding drawerBinding = this.drawerLayout;
        if (drawerBinding != null) {
            drawerBinding.j = this;
        }
        root.setTag(2131362100, this);
        this.h();
    }

    @Override
    public final void b() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
        // Clears its own flags, then runs c() on both includes.
        this.mainLayout.c();
        this.drawerLayout.c();
    }

    @Override
    public final boolean f() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Dirty if its own flags or either include reports f() true; checks stop at the first hit.
        if (this.mainLayout.f()) {
            return true;
        } else {
            return this.drawerLayout.f();
        }
    }

    @Override
    public final void h() {
        synchronized(this) {
            // Sets bit 4, then calls h() on both includes before l() here.
            this.dirtyFlags = 4L;
        }
        this.mainLayout.h();
        this.drawerLayout.h();
        this.l();
    }

    @Override
    public final void m(@Nullable androidx.lifecycle.k_2 lifecycleOwner) {
        // The lifecycle owner goes to the super call and to both includes.
        super.m(lifecycleOwner);
        this.mainLayout.m(lifecycleOwner);
        this.drawerLayout.m(lifecycleOwner);
    }

}
