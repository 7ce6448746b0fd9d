/*
 * Holds typed references to three image views and two card views so callers can reach them as
 * fields; a concrete subclass supplies the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardIconsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconA;
    @NonNull
    public final CardView cardA;
    @NonNull
    public final ImageView iconB;
    @NonNull
    public final CardView cardB;
    @NonNull
    public final ImageView iconC;

    public CardIconsBinding(Object bindingComponent, View root, ImageView iconA, CardView cardA, ImageView iconB, CardView cardB, ImageView iconC) {
        // The 0 tells the superclass that no local fields are observed.
        super(bindingComponent, root, 0);
        this.iconA = iconA;
        this.cardA = cardA;
        this.iconB = iconB;
        this.cardB = cardB;
        this.iconC = iconC;
    }

}
