/*
 * Abstract binding exposing one RecyclerView; a subclass locates it in the inflated layout and
 * hands it to the constructor.
 */
package app.databinding;

import android.view.View;

public abstract class ListBinding extends androidx.databinding.ViewDataBinding  {

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView list;

    public ListBinding(Object bindingComponent, View root, androidx.recyclerview.widget.RecyclerView list) {
        super(bindingComponent, root, 0);
        this.list = list;
    }
}
