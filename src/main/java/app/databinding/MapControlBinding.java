/*
 * Holds the views of a map screen so callers reach them as fields: panels, icons, text labels, a
 * linear and a circular seek bar, a card and a MapWrapperLayout. Twenty-five views arrive through
 * the constructor and become final fields in the same order. arrowView alone stays non-final and
 * is set later by the concrete subclass, after this constructor has run. No observed local fields
 * are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.adaper.MapWrapperLayout;

import io.feeeei.circleseekbar.CircleSeekBar;

public abstract class MapControlBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconA;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconB;
    @NonNull
    public final ImageView iconC;
    @NonNull
    public final ImageView iconD;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView iconE;
    @NonNull
    public final ImageView iconF;
    @NonNull
    public final ImageView iconG;
    /**
     * In the layout subclass this is the slot 0 view, the root the binding is built on.
     */
    @NonNull
    public final MapWrapperLayout mapView;
    @NonNull
    public final ImageView iconH;
    @NonNull
    public final ImageView iconI;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final CircleSeekBar circleSeekBar;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final ImageView iconJ;
    @NonNull
    public final ImageView iconK;
    @NonNull
    public final ImageView iconL;
    @NonNull
    public final ImageView iconM;
    @NonNull
    public final ImageView iconN;

    /**
     * Left out of the constructor, so it is null until a subclass assigns it; anything reading it
     * while the superclass constructor runs sees null.
     */
    public ImageView arrowView;

    /**
     * Parameters are positional and many share a type, so swapping two ImageView arguments still
     * compiles but binds the wrong views; the subclass must pass its slots in exactly this order.
     */
    public MapControlBinding(Object bindingComponent, View root, LinearLayout leftPanel, LinearLayout rightPanel, TextView titleText, ImageView iconA, ConstraintLayout rootLayout, ImageView iconB, ImageView iconC, ImageView iconD, TextView subtitleText, ImageView iconE, ImageView iconF, ImageView iconG, MapWrapperLayout mapView, ImageView iconH, ImageView iconI, TextView labelText, SeekBar seekBar, CircleSeekBar circleSeekBar, CardView cardView, TextView infoText, ImageView iconJ, ImageView iconK, ImageView iconL, ImageView iconM, ImageView iconN) {
        super(bindingComponent, root, 0);
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.titleText = titleText;
        this.iconA = iconA;
        this.rootLayout = rootLayout;
        this.iconB = iconB;
        this.iconC = iconC;
        this.iconD = iconD;
        this.subtitleText = subtitleText;
        this.iconE = iconE;
        this.iconF = iconF;
        this.iconG = iconG;
        this.mapView = mapView;
        this.iconH = iconH;
        this.iconI = iconI;
        this.labelText = labelText;
        this.seekBar = seekBar;
        this.circleSeekBar = circleSeekBar;
        this.cardView = cardView;
        this.infoText = infoText;
        this.iconJ = iconJ;
        this.iconK = iconK;
        this.iconL = iconL;
        this.iconM = iconM;
        this.iconN = iconN;
    }

}
