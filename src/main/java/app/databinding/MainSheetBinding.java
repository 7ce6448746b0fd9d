/*
 * Holds typed references to the main sheet layout's views, which a subclass hands in through the
 * constructor. Screens can then reach each view as a field instead of looking it up by id. The
 * class adds no behaviour of its own: every field is final and is assigned once in the
 * constructor. Because the base class is told there are no observable fields, nothing here reacts
 * to data changes, and callers update the views directly through these references.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.adaper.MapWrapperLayout;

/**
 * Abstract because the concrete subclass must supply executeBindings and the other ViewDataBinding
 * hooks.
 */
public abstract class MainSheetBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout linearTop;

    @NonNull
    public final RelativeLayout relativeRoot;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final LinearLayout linearSecond;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final CardView cardOne;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final TextView textSix;

    @NonNull
    public final TextView textSeven;

    @NonNull
    public final ImageView imageFour;

    @NonNull
    public final TextView textEight;

    @NonNull
    public final ConstraintLayout constraintRoot;

    @NonNull
    public final ImageView imageFive;

    @NonNull
    public final ImageView imageSix;

    @NonNull
    public final ImageView imageSeven;

    @NonNull
    public final ImageView imageEight;

    @NonNull
    public final ImageView imageNine;

    /**
     * Typed as MapWrapperLayout rather than as a platform view. The subclass must cast its slot to
     * that class, or construction fails.
     */
    @NonNull
    public final MapWrapperLayout mapLayout;

    @NonNull
    public final ImageView imageTen;

    @NonNull
    public final ImageView imageEleven;

    @NonNull
    public final CardView cardTwo;

    @NonNull
    public final TextView textNine;

    /**
     * A RecyclerView shows nothing until a caller sets a layout manager and an adapter on it, and
     * this class sets neither.
     */
    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final TextView textTen;

    @NonNull
    public final ConstraintLayout constraintSecond;

    @NonNull
    public final ImageView imageTwelve;

    @NonNull
    public final TextView textEleven;

    @NonNull
    public final ImageView imageThirteen;

    @NonNull
    public final ImageView imageFourteen;

    /**
     * The bar's range and change listener are left to callers. The binding only exposes the view.
     */
    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView textTwelve;

    @NonNull
    public final ImageView imageFifteen;

    @NonNull
    public final CardView cardThree;

    @NonNull
    public final TextView textThirteen;

    @NonNull
    public final ImageView imageSixteen;

    @NonNull
    public final TextView textFourteen;

    @NonNull
    public final LinearLayout linearThird;

    @NonNull
    public final ImageView imageSeventeen;

    @NonNull
    public final TextView textFifteen;

    @NonNull
    public final TextView textSixteen;

    @NonNull
    public final TextView textSeventeen;

    @NonNull
    public final ImageView imageEighteen;

    @NonNull
    public final ImageView imageNineteen;

    /**
     * Suggestions appear only after a caller attaches an adapter to this AutoCompleteTextView.
     */
    @NonNull
    public final AutoCompleteTextView searchInput;

    @NonNull
    public final ImageView imageTwenty;

    /**
     * Arguments are positional and many share a type. Swapping two TextView or ImageView arguments
     * still compiles but wires each field to the wrong view, so the order must match the
     * subclass's call exactly.
     */
    public MainSheetBinding(Object component, View root, 
            LinearLayout linearTop, 
            RelativeLayout relativeRoot,
            TextView textOne, 
            LinearLayout linearSecond, 
            TextView textTwo, 
            ImageView imageOne, 
            TextView textThree, 
            ImageView imageTwo, 
            CardView cardOne, 
            ImageView imageThree, 
            TextView textFour, 
            TextView textFive, 
            TextView textSix, 
            TextView textSeven, 
            ImageView imageFour, 
            TextView textEight, 
            ConstraintLayout constraintRoot, 
            ImageView imageFive, 
            ImageView imageSix, 
            ImageView imageSeven, 
            ImageView imageEight, 
            ImageView imageNine, 
            MapWrapperLayout mapLayout, 
            ImageView imageTen, 
            ImageView imageEleven, 
            CardView cardTwo, 
            TextView textNine, 
            RecyclerView recyclerList, 
            TextView textTen, 
            ConstraintLayout constraintSecond, 
            ImageView imageTwelve, 
            TextView textEleven, 
            ImageView imageThirteen, 
            ImageView imageFourteen, 
            SeekBar seekBar,
            TextView textTwelve, 
            ImageView imageFifteen, 
            CardView cardThree, 
            TextView textThirteen, 
            ImageView imageSixteen, 
            TextView textFourteen, 
            LinearLayout linearThird, 
            ImageView imageSeventeen, 
            TextView textFifteen, 
            TextView textSixteen, 
            TextView textSeventeen, 
            ImageView imageEighteen, 
            ImageView imageNineteen, 
            AutoCompleteTextView searchInput, 
            ImageView imageTwenty) {
        // The 0 is the local observable field count, so the base class tracks no data fields for
        // this binding.
        super(component, root, 0);
        
        // Each field is a strong reference. A binding kept after its screen is gone still keeps
        // the whole view tree reachable.
        this.linearTop = linearTop;
        this.relativeRoot = relativeRoot;
        this.textOne = textOne;
        this.linearSecond = linearSecond;
        this.textTwo = textTwo;
        this.imageOne = imageOne;
        this.textThree = textThree;
        this.imageTwo = imageTwo;
        this.cardOne = cardOne;
        this.imageThree = imageThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.imageFour = imageFour;
        this.textEight = textEight;
        // constraintRoot and constraintSecond share a type, so their argument positions are the
        // only thing that keeps them apart.
        this.constraintRoot = constraintRoot;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.imageSeven = imageSeven;
        this.imageEight = imageEight;
        this.imageNine = imageNine;
        this.mapLayout = mapLayout;
        this.imageTen = imageTen;
        this.imageEleven = imageEleven;
        this.cardTwo = cardTwo;
        this.textNine = textNine;
        this.recyclerList = recyclerList;
        this.textTen = textTen;
        this.constraintSecond = constraintSecond;
        this.imageTwelve = imageTwelve;
        this.textEleven = textEleven;
        this.imageThirteen = imageThirteen;
        this.imageFourteen = imageFourteen;
        this.seekBar = seekBar;
        this.textTwelve = textTwelve;
        this.imageFifteen = imageFifteen;
        this.cardThree = cardThree;
        this.textThirteen = textThirteen;
        this.imageSixteen = imageSixteen;
        this.textFourteen = textFourteen;
        this.linearThird = linearThird;
        this.imageSeventeen = imageSeventeen;
        this.textFifteen = textFifteen;
        this.textSixteen = textSixteen;
        this.textSeventeen = textSeventeen;
        this.imageEighteen = imageEighteen;
        this.imageNineteen = imageNineteen;
        this.searchInput = searchInput;
        this.imageTwenty = imageTwenty;
    }
}
