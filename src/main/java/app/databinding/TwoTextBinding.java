/*
 * Abstract binding holding a title, a subtitle and a divider view, with the divider typed only as
 * View; a subclass finds them in its layout and passes the subtitle first, then the title, then
 * the divider.
 */
package app.databinding;

import android.view.View;

public abstract class TwoTextBinding extends androidx.databinding.ViewDataBinding  {

    @androidx.annotation.NonNull
    public final android.view.View divider;
    @androidx.annotation.NonNull
    public final android.widget.TextView subtitleText;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;

    public TwoTextBinding(Object bindingComponent, View root, android.widget.TextView subtitleText, android.widget.TextView titleText
        , android.view.View divider) {
        super(bindingComponent, root, 0);
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.divider = divider;
    }
}
