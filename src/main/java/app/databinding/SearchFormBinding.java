/*
 * Abstract binding for a search form: an edit field, four AppCompat buttons, a search icon and a
 * close icon, plus one String variable, query. A subclass implements setQuery, which is the only
 * way the base declares to change the value so that views follow it.
 */
package app.databinding;

import android.view.View;

public abstract class SearchFormBinding extends androidx.databinding.ViewDataBinding  {

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatButton backButton;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatButton clearButton;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatButton confirmButton;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatEditText inputField;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView searchIcon;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeIcon;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatButton submitButton;
    /**
     * Public and non-final, so it can be read at any time, but writing it directly bypasses
     * setQuery and so skips whatever setQuery triggers.
     */
    public String query;

    public SearchFormBinding(Object bindingComponent, View root, androidx.appcompat.widget.AppCompatButton confirmButton, androidx.appcompat.widget.AppCompatButton backButton, androidx.appcompat.widget.AppCompatButton clearButton, androidx.appcompat.widget.AppCompatButton submitButton, androidx.appcompat.widget.AppCompatEditText inputField, androidx.appcompat.widget.AppCompatImageView searchIcon, androidx.appcompat.widget.AppCompatImageView closeIcon) {
        super(bindingComponent, root, 0);
        this.confirmButton = confirmButton;
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.searchIcon = searchIcon;
        this.closeIcon = closeIcon;
    }

    /**
     * Accepts null as well as text; the implementation decides which view shows the value and
     * when.
     */
    public abstract void setQuery(@androidx.annotation.Nullable String query);
}
