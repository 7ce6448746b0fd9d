/*
 * Holds typed references to a button, a message view and a bold title view so callers can reach
 * them as fields; a concrete subclass supplies the views from its inflated layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.fentefen.common.widget.BoldTextView;
import com.fentefen.common.widget.MixedTextView;

public abstract class ButtonTextBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final MixedTextView message;
    @NonNull
    public final BoldTextView title;

    public ButtonTextBinding(Object bindingComponent, View root, AppCompatButton button, MixedTextView message, BoldTextView title) {
        // The 0 tells the superclass that this binding observes no local fields.
        super(bindingComponent, root, 0);
        this.button = button;
        this.message = message;
        this.title = title;
    }

}
