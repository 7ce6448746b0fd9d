/*
 * Looks up each view of the route screen by id with findViewById and passes them, cast to their
 * widget types, straight to MainSheetBinding's constructor; the root itself is the
 * MapWrapperLayout argument. It then clears the root's plain tag and registers this binding on it.
 * Nothing is bound from variables, so every rebind hook is empty or reports no work.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.adaper.MapWrapperLayout;

/** Binds layout activity_route (the route screen) to MainSheetBinding's views, by view id. */
public final class MainSheetBindingImpl extends MainSheetBinding {

    /**
     * The root must be a MapWrapperLayout or the cast throws ClassCastException; an id absent from
     * the layout makes findViewById return null, and that null is passed on as the view.
     */
    public MainSheetBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // Arguments are positional, so each must sit where MainSheetBinding's constructor expects
        // that view; two ImageViews swapped would still compile and bind the wrong views.
        super(component, root,
                (LinearLayout) root.findViewById(R.id.linearTop),
                (RelativeLayout) root.findViewById(R.id.relativeRoot),
                (TextView) root.findViewById(R.id.textOne),
                (LinearLayout) root.findViewById(R.id.linearSecond),
                (TextView) root.findViewById(R.id.textTwo),
                (ImageView) root.findViewById(R.id.imageOne),
                (TextView) root.findViewById(R.id.textThree),
                (ImageView) root.findViewById(R.id.imageTwo),
                (CardView) root.findViewById(R.id.cardOne),
                (ImageView) root.findViewById(R.id.imageThree),
                (TextView) root.findViewById(R.id.textFour),
                (TextView) root.findViewById(R.id.textFive),
                (TextView) root.findViewById(R.id.textSix),
                (TextView) root.findViewById(R.id.textSeven),
                (ImageView) root.findViewById(R.id.imageFour),
                (TextView) root.findViewById(R.id.textEight),
                (ConstraintLayout) root.findViewById(R.id.constraintRoot),
                (ImageView) root.findViewById(R.id.imageFive),
                (ImageView) root.findViewById(R.id.imageSix),
                (ImageView) root.findViewById(R.id.imageSeven),
                (ImageView) root.findViewById(R.id.imageEight),
                (ImageView) root.findViewById(R.id.imageNine),
                (MapWrapperLayout) root,
                (ImageView) root.findViewById(R.id.imageTen),
                (ImageView) root.findViewById(R.id.imageEleven),
                (CardView) root.findViewById(R.id.cardTwo),
                (TextView) root.findViewById(R.id.textNine),
                (RecyclerView) root.findViewById(R.id.recyclerList),
                (TextView) root.findViewById(R.id.textTen),
                (ConstraintLayout) root.findViewById(R.id.constraintSecond),
                (ImageView) root.findViewById(R.id.imageTwelve),
                (TextView) root.findViewById(R.id.textEleven),
                (ImageView) root.findViewById(R.id.imageThirteen),
                (ImageView) root.findViewById(R.id.imageFourteen),
                (SeekBar) root.findViewById(R.id.seekBar),
                (TextView) root.findViewById(R.id.textTwelve),
                (ImageView) root.findViewById(R.id.imageFifteen),
                (CardView) root.findViewById(R.id.cardThree),
                (TextView) root.findViewById(R.id.textThirteen),
                (ImageView) root.findViewById(R.id.imageSixteen),
                (TextView) root.findViewById(R.id.textFourteen),
                (LinearLayout) root.findViewById(R.id.linearThird),
                (ImageView) root.findViewById(R.id.imageSeventeen),
                (TextView) root.findViewById(R.id.textFifteen),
                (TextView) root.findViewById(R.id.textSixteen),
                (TextView) root.findViewById(R.id.textSeventeen),
                (ImageView) root.findViewById(R.id.imageEighteen),
                (ImageView) root.findViewById(R.id.imageNineteen),
                (AutoCompleteTextView) root.findViewById(R.id.searchInput),
                (ImageView) root.findViewById(R.id.imageTwenty));
        // Clears the root's plain tag before setRootTag attaches this binding under the data
        // binding id.
        root.setTag(null);
        // Lets the binding be found again from the root view.
        setRootTag(root);
    }

    /**
     * Empty: with no variables there is nothing to push into the views.
     */
    @Override
    protected void executeBindings() {
    }

    /**
     * Empty, so no rebind is ever scheduled; hasPendingBindings below stays false to match.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * Returns false for every id, telling callers the layout takes no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    /**
     * There are no observed fields, so no change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
