/*
 * Wraps an inflated teleport-screen layout so callers reach its views through fields instead of
 * repeated lookups. The constructor finds each view by id once. It hands most of them to the
 * MapScreenBinding superclass by position and assigns the rest to fields directly, then tags the
 * root with this binding. The binding declares no variables and observes no fields, so every
 * data-binding hook below does nothing. The views change only through code that holds these
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.adaper.MapWrapperLayout;

/** Binds layout activity_teleport (the teleport screen) to MapScreenBinding's views, by view id. */
public final class MapScreenBindingImpl extends MapScreenBinding {

    /**
     * Views go to the superclass in its parameter order, so swapping two arguments of the same
     * type still compiles but binds the wrong view, and a wrong type fails with ClassCastException
     * at the cast. findViewById returns null for an id the inflated layout lacks, and that null is
     * stored as is. The root itself is cast to MapWrapperLayout, so this binding only fits a
     * layout whose top element is that class.
     */
    public MapScreenBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root,
                (LinearLayout) root.findViewById(R.id.headerLayout),
                (RelativeLayout) root.findViewById(R.id.mapContainer),
                (TextView) root.findViewById(R.id.locationName),
                (LinearLayout) root.findViewById(R.id.infoLayout),
                (TextView) root.findViewById(R.id.addressText),
                (ImageView) root.findViewById(R.id.pinIcon),
                (TextView) root.findViewById(R.id.distanceText),
                (CardView) root.findViewById(R.id.infoCard),
                (TextView) root.findViewById(R.id.nameText),
                (TextView) root.findViewById(R.id.ratingText),
                (TextView) root.findViewById(R.id.reviewText),
                (ImageView) root.findViewById(R.id.starIcon),
                (TextView) root.findViewById(R.id.priceText),
                (ImageView) root.findViewById(R.id.photoView),
                (ImageView) root.findViewById(R.id.closeButton),
                (ImageView) root.findViewById(R.id.arrowIcon),
                (ImageView) root.findViewById(R.id.callButton),
                (ImageView) root.findViewById(R.id.actionIcon),
                (TextView) root.findViewById(R.id.phoneText),
                (ImageView) root.findViewById(R.id.directionsButton),
                (ImageView) root.findViewById(R.id.navigateButton),
                (MapWrapperLayout) root,
                (ImageView) root.findViewById(R.id.zoomInButton),
                (ImageView) root.findViewById(R.id.zoomOutButton),
                (CardView) root.findViewById(R.id.searchCard),
                (TextView) root.findViewById(R.id.emptyText),
                (RecyclerView) root.findViewById(R.id.resultsList),
                (TextView) root.findViewById(R.id.countText),
                (ConstraintLayout) root.findViewById(R.id.constraintLayout),
                (ImageView) root.findViewById(R.id.locationIcon),
                (TextView) root.findViewById(R.id.subtitleText),
                (ImageView) root.findViewById(R.id.pinIcon2),
                (TextView) root.findViewById(R.id.statusText),
                (CardView) root.findViewById(R.id.statusCard),
                (LinearLayout) root.findViewById(R.id.linearLayout3),
                (ImageView) root.findViewById(R.id.backIcon),
                (TextView) root.findViewById(R.id.messenger),
                (TextView) root.findViewById(R.id.captionText),
                (ImageView) root.findViewById(R.id.menuIcon),
                (AutoCompleteTextView) root.findViewById(R.id.searchInput),
                (ImageView) root.findViewById(R.id.clearIcon));
        // These fields are assigned only after super returns, so they are still null while the
        // superclass constructor runs. Each lookup's generic return type is inferred from the
        // field it is assigned to.
        bottomName = root.findViewById(R.id.bottomName);
        headingText = root.findViewById(R.id.headingText);
        secondStop = root.findViewById(R.id.secondStop);
        thirdStop = root.findViewById(R.id.thirdStop);
        bannerButton = root.findViewById(R.id.bannerButton);
        bannerCloseButton = root.findViewById(R.id.bannerCloseButton);
        bannerLayout = root.findViewById(R.id.bannerLayout);
        favoriteButton = root.findViewById(R.id.favoriteButton);
        locateButton = root.findViewById(R.id.locateButton);
        myLocationButton = root.findViewById(R.id.myLocationButton);
        pathwayCancelButton = root.findViewById(R.id.pathwayCancelButton);
        pathwayCard = root.findViewById(R.id.pathwayCard);
        pathwayDoneButton = root.findViewById(R.id.pathwayDoneButton);
        removeStopButton = root.findViewById(R.id.removeStopButton);
        repeatPlusButton = root.findViewById(R.id.repeatPlusButton);
        routeCard = root.findViewById(R.id.routeCard);
        searchLayout = root.findViewById(R.id.searchLayout);
        speedPlusButton = root.findViewById(R.id.speedPlusButton);
        teleportingLayout = root.findViewById(R.id.teleportingLayout);
        toolbarLayout = root.findViewById(R.id.toolbarLayout);
        // Clearing the root's tag drops any tag the layout set. setRootTag then stores this
        // binding on the root so the data binding library can map that view back to this binding.
        root.setTag(null);
        setRootTag(root);
    }

    /**
     * There are no binding expressions, so executePendingBindings reaches this and has nothing to
     * apply.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Always false, because invalidateAll marks nothing dirty.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * Returns false for every id, telling the caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    /**
     * No observable fields are registered, so no change is ever reported as needing a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
