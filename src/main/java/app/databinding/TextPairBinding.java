/*
 * Holds typed references to a linear container and two text views so callers can reach them as
 * fields; a concrete subclass supplies them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    public TextPairBinding(Object bindingComponent, View root, LinearLayout container, TextView titleText, TextView subtitleText) {
        // The 0 means no local fields are observed.
        super(bindingComponent, root, 0);
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
