/*
 * Abstract holder for the map overlay layout's views: panels, text views, icons and the
 * MapWrapperLayout. A subclass constructor hands in each view once, and it is kept in a final
 * field. No variables are declared and the observable field count is 0, so updating the views is
 * left to callers that work on these references.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.adaper.MapWrapperLayout;

public abstract class MapOverlayBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ImageView iconFour;

    @NonNull
    public final ImageView iconFive;

    /**
     * A subclass must supply a MapWrapperLayout instance here. In MapOverlayBindingImpl this is
     * the layout root, slot 0.
     */
    @NonNull
    public final MapWrapperLayout mapLayout;

    @NonNull
    public final LinearLayout bottomPanel;

    @NonNull
    public final ImageView iconSix;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final ImageView iconSeven;

    /**
     * Seventeen views are passed by position, and several share a type. A swapped pair of
     * ImageView or TextView arguments compiles but binds the wrong views.
     */
    public MapOverlayBinding(Object component, View root,
            LinearLayout leftPanel,
            LinearLayout rightPanel,
            TextView titleText,
            TextView subtitleText,
            ConstraintLayout rootLayout,
            ImageView iconOne,
            ImageView iconTwo,
            ImageView iconThree,
            ImageView iconFour,
            ImageView iconFive,
            MapWrapperLayout mapLayout,
            LinearLayout bottomPanel,
            ImageView iconSix,
            TextView labelOne,
            TextView labelTwo,
            TextView labelThree,
            ImageView iconSeven) {
        // No observable fields are tracked for this layout.
        super(component, root, 0);
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.mapLayout = mapLayout;
        this.bottomPanel = bottomPanel;
        this.iconSix = iconSix;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.iconSeven = iconSeven;
    }
}
