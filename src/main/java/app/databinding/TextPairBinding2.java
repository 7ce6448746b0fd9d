/*
 * Abstract base for a two-text layout. It keeps both text views and the current strings, and
 * leaves the dirty-marking setters to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding2 extends ViewDataBinding {

    /**
     * Writing these fields directly skips the dirty bits, so the views change only through the
     * setters.
     */
    public String firstText;
    public String secondText;

    @NonNull
    public final AppCompatTextView secondTextView;

    @NonNull
    public final AppCompatTextView firstTextView;

    public TextPairBinding2(Object component, View root, AppCompatTextView secondTextView, AppCompatTextView firstTextView) {
        super(component, root, 0);
        this.secondTextView = secondTextView;
        this.firstTextView = firstTextView;
    }

    public abstract void setSecondText(@Nullable String secondText);

    public abstract void setFirstText(@Nullable String firstText);
}
