/*
 * Abstract holder for a header layout's root ConstraintLayout and its two text views, each
 * assigned once by the subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding2 extends ViewDataBinding {

    public static final int defaultFlag;

    @NonNull
    public final ConstraintLayout constraintRoot;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    public HeaderBinding2(Object component, View root, ConstraintLayout constraintRoot, TextView firstText, TextView secondText) {
        // The 0 is the local observable field count, so the base class tracks no data fields for
        // this binding.
        super(component, root, 0);
        this.constraintRoot = constraintRoot;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    static {
        defaultFlag = 0;
    }
}
