/*
 * Holds typed references to a button and an edit-text input so callers can reach them as fields; a
 * concrete subclass supplies both views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final AppCompatEditText input;

    public EditTextBinding(Object bindingComponent, View root, AppCompatButton button, AppCompatEditText input) {
        // The 0 means no local fields are observed.
        super(bindingComponent, root, 0);
        this.button = button;
        this.input = input;
    }

}
