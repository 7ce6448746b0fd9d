/*
 * Abstract binding that holds a header row's container, icon and title views; a concrete subclass
 * finds those three views in its inflated layout and passes them to the constructor, which stores
 * them for callers.
 */
package app.databinding;

import android.view.View;

public abstract class HeaderBinding extends androidx.databinding.ViewDataBinding  {

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout header;
    @androidx.annotation.NonNull
    public final android.widget.ImageView icon;
    @androidx.annotation.NonNull
    public final android.widget.TextView title;

    public HeaderBinding(Object bindingComponent, View root, android.widget.LinearLayout header, android.widget.ImageView icon
        , android.widget.TextView title
        ) {
        super(bindingComponent, root, 0);
        this.header = header;
        this.icon = icon;
        this.title = title;
    }
}
