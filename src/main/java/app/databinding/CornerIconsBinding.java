/*
 * Holds typed references to three image views and two constraint layouts; a concrete subclass
 * supplies them. The root the binding is built on is passed separately from the layout stored in
 * backIcon.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The field backIcon (the hybrid-mode row) is a child layout, separate from the rootView passed to super.
 */
public abstract class CornerIconsBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout backIcon;
    @NonNull
    public final ImageView iconA;
    @NonNull
    public final ImageView iconB;
    @NonNull
    public final ImageView iconC;
    @NonNull
    public final ConstraintLayout bottomLayout;

    public CornerIconsBinding(Object bindingComponent, View rootView, ConstraintLayout root, ImageView iconA, ImageView iconB, ImageView iconC, ConstraintLayout bottomLayout) {
        // rootView, not root, is what the superclass treats as the binding's root, and the 0 means
        // no observed local fields.
        super(bindingComponent, rootView, 0);
        this.backIcon = root;
        this.iconA = iconA;
        this.iconB = iconB;
        this.iconC = iconC;
        this.bottomLayout = bottomLayout;
    }

}
