/*
 * Abstract binding for a map screen that exposes its views as public fields: a search input and
 * results list, info and status cards, zoom, close, call and navigation buttons, and a
 * MapWrapperLayout around the map. The constructor stores 41 views that a subclass finds in the
 * layout. Twenty further non-final fields start null and stay so until they are set from outside.
 * Callers read the fields directly; the class holds no other state.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.adaper.MapWrapperLayout;

public abstract class MapScreenBinding extends ViewDataBinding  {

    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final CardView infoCard;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView reviewText;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final ImageView pinIcon;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView messenger;
    @NonNull
    public final ImageView menuIcon;
    @NonNull
    public final ImageView photoView;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final ImageView callButton;
    @NonNull
    public final ImageView actionIcon;
    /**
     * Typed as the app's own MapWrapperLayout rather than a platform view, so the constructor
     * accepts only that class in this position.
     */
    @NonNull
    public final MapWrapperLayout mapWrapper;
    @NonNull
    public final RelativeLayout mapContainer;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView directionsButton;
    @NonNull
    public final CardView searchCard;
    @NonNull
    public final TextView locationName;
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    public final ImageView locationIcon;
    @NonNull
    public final ImageView zoomInButton;
    @NonNull
    public final TextView distanceText;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final ImageView zoomOutButton;
    /**
     * An AutoCompleteTextView, so besides plain text entry it can show a dropdown of suggestions
     * from an adapter set on it.
     */
    @NonNull
    public final AutoCompleteTextView searchInput;
    @NonNull
    public final ImageView starIcon;
    @NonNull
    public final CardView statusCard;
    @NonNull
    public final TextView countText;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final ImageView navigateButton;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final LinearLayout infoLayout;
    /**
     * No adapter or layout manager is set on this RecyclerView here, so the code that uses it has
     * to supply both before any items appear.
     */
    @NonNull
    public final RecyclerView resultsList;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView pinIcon2;
    @NonNull
    public final TextView phoneText;

    /**
     * Parameters follow a different order from the field declarations above, and a subclass must
     * pass views in exactly this sequence. Neighbours of the same type, such as closeButton,
     * arrowIcon, callButton and actionIcon, would swap silently without any compile error if
     * misordered.
     */
    public MapScreenBinding(Object bindingComponent, View root, LinearLayout headerLayout, RelativeLayout mapContainer,
            TextView locationName, LinearLayout infoLayout, TextView addressText, ImageView pinIcon,
            TextView distanceText, CardView infoCard, TextView nameText, TextView ratingText,
            TextView reviewText, ImageView starIcon, TextView priceText, ImageView photoView,
            ImageView closeButton, ImageView arrowIcon, ImageView callButton, ImageView actionIcon,
            TextView phoneText, ImageView directionsButton,
            ImageView navigateButton, MapWrapperLayout mapWrapper, ImageView zoomInButton, ImageView zoomOutButton,
            CardView searchCard, TextView emptyText, RecyclerView resultsList, TextView countText,
            ConstraintLayout constraintLayout, ImageView locationIcon, TextView subtitleText,
            ImageView pinIcon2, TextView statusText, CardView statusCard, LinearLayout linearLayout3,
            ImageView backIcon, TextView messenger, TextView captionText, ImageView menuIcon,
            AutoCompleteTextView searchInput, ImageView clearIcon) {
        // Passes zero as the count of observed local fields, since this binding tracks no
        // observable data.
        super(bindingComponent, root, 0);
        this.headerLayout = headerLayout;
        this.mapContainer = mapContainer;
        this.locationName = locationName;
        this.infoLayout = infoLayout;
        this.addressText = addressText;
        this.pinIcon = pinIcon;
        this.distanceText = distanceText;
        this.infoCard = infoCard;
        this.nameText = nameText;
        this.ratingText = ratingText;
        this.reviewText = reviewText;
        this.starIcon = starIcon;
        this.priceText = priceText;
        this.photoView = photoView;
        this.closeButton = closeButton;
        this.arrowIcon = arrowIcon;
        this.callButton = callButton;
        this.actionIcon = actionIcon;
        this.phoneText = phoneText;
        this.directionsButton = directionsButton;
        this.navigateButton = navigateButton;
        this.mapWrapper = mapWrapper;
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
        this.searchCard = searchCard;
        this.emptyText = emptyText;
        this.resultsList = resultsList;
        this.countText = countText;
        this.constraintLayout = constraintLayout;
        this.locationIcon = locationIcon;
        this.subtitleText = subtitleText;
        this.pinIcon2 = pinIcon2;
        this.statusText = statusText;
        this.statusCard = statusCard;
        this.linearLayout3 = linearLayout3;
        this.backIcon = backIcon;
        this.messenger = messenger;
        this.captionText = captionText;
        this.menuIcon = menuIcon;
        this.searchInput = searchInput;
        this.clearIcon = clearIcon;
    }

    // Views of the teleport screen outside the constructor's set; the screen's binding assigns them.
    public TextView bottomName;
    /**
     * headingText, secondStop, thirdStop and bottomName above are TextViews, so text can be set on
     * them without a cast.
     */
    public TextView headingText;
    public TextView secondStop;
    public TextView thirdStop;
    /**
     * Declared only as View, so callers can set listeners or visibility but need a cast for
     * anything type-specific. Being non-final, each stays null until assigned and may be replaced
     * later.
     */
    public View bannerButton;
    public View bannerCloseButton;
    public View bannerLayout;
    public View favoriteButton;
    public View locateButton;
    public View myLocationButton;
    public View pathwayCancelButton;
    public View pathwayCard;
    public View pathwayDoneButton;
    public View removeStopButton;
    public View repeatPlusButton;
    public View routeCard;
    public View searchLayout;
    public View speedPlusButton;
    public View teleportingLayout;
    public View toolbarLayout;
}
