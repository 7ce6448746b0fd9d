/*
 * Holds the home panel's views as public final fields, one per view the layout binds, set once by
 * the constructor in the order LayoutMainBindingImpl passes them. The running-state icons come in
 * idle and running pairs for each feature, and the tab views in highlight and normal pairs from
 * first to fourth; this class itself shows or hides none of them. With no observed fields, the
 * binding passes 0 to its base.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The home screen's main panel (included in drawer_main as layout_main): feature buttons, shortcuts, running-state icons, badges, the native ad container and the tab highlights.
 */
public abstract class LayoutMainBinding extends ViewDataBinding {
    @NonNull
    public final TextView menuButton;
    @NonNull
    public final TextView upgradeButton;
    @NonNull
    public final TextView removeAdsButton;
    @NonNull
    public final LinearLayout vipOfferBanner;
    @NonNull
    public final TextView vipOfferButton;
    @NonNull
    public final TextView countdownText;
    @NonNull
    public final TextView myLocationButton;
    @NonNull
    public final TextView changeLocationButton;
    @NonNull
    public final TextView changeGpsButton;
    @NonNull
    public final TextView routeButton;
    @NonNull
    public final TextView settingsRouteButton;
    @NonNull
    public final TextView professionalModeButton;
    @NonNull
    public final TextView favoritesButton;
    /**
     * Both badges are typed as plain View, so callers reach only View methods on them, such as
     * visibility, without a cast.
     */
    @NonNull
    public final View favoritesBadge;
    @NonNull
    public final View historyBadge;
    @NonNull
    public final TextView myLocationShortcut;
    @NonNull
    public final TextView changeLocationShortcut;
    @NonNull
    public final TextView routeShortcut;
    /**
     * Mock, joystick, route and teleport each have an idle icon and a running icon as two separate
     * views, not one icon with two states.
     */
    @NonNull
    public final ImageView mockIdleIcon;
    @NonNull
    public final ImageView mockRunningIcon;
    @NonNull
    public final ImageView joystickIdleIcon;
    @NonNull
    public final ImageView joystickRunningIcon;
    @NonNull
    public final ImageView routeIdleIcon;
    @NonNull
    public final ImageView routeRunningIcon;
    @NonNull
    public final ImageView teleportIdleIcon;
    @NonNull
    public final ImageView teleportRunningIcon;
    @NonNull
    public final LinearLayout nativeAdContainer;
    /**
     * Four tabs, numbered first to fourth, each with a highlight view and a normal view.
     */
    @NonNull
    public final View firstHighlightView;
    @NonNull
    public final View firstNormalView;
    @NonNull
    public final View secondHighlightView;
    @NonNull
    public final View secondNormalView;
    @NonNull
    public final View thirdHighlightView;
    @NonNull
    public final View thirdNormalView;
    @NonNull
    public final View fourthHighlightView;
    @NonNull
    public final View fourthNormalView;

    /**
     * Parameters are positional: LayoutMainBindingImpl fills them from bindings[1] to bindings[35]
     * in this order, so myLocationButton, the seventh after root, comes from slot 7. Swapping two
     * TextViews here would still compile but bind the wrong views, so keep this list, the
     * assignments and the casts in LayoutMainBindingImpl in step.
     */
    public LayoutMainBinding(Object bindingComponent, View root, TextView menuButton, TextView upgradeButton, TextView removeAdsButton, LinearLayout vipOfferBanner, TextView vipOfferButton, TextView countdownText, TextView myLocationButton, TextView changeLocationButton, TextView changeGpsButton, TextView routeButton, TextView settingsRouteButton, TextView professionalModeButton, TextView favoritesButton, View favoritesBadge, View historyBadge, TextView myLocationShortcut, TextView changeLocationShortcut, TextView routeShortcut, ImageView mockIdleIcon, ImageView mockRunningIcon, ImageView joystickIdleIcon, ImageView joystickRunningIcon, ImageView routeIdleIcon, ImageView routeRunningIcon, ImageView teleportIdleIcon, ImageView teleportRunningIcon, LinearLayout nativeAdContainer, View firstHighlightView, View firstNormalView, View secondHighlightView, View secondNormalView, View thirdHighlightView, View thirdNormalView, View fourthHighlightView, View fourthNormalView) {
        // 0 is the count of observed local fields, which matches LayoutMainBindingImpl's
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.menuButton = menuButton;
        this.upgradeButton = upgradeButton;
        this.removeAdsButton = removeAdsButton;
        this.vipOfferBanner = vipOfferBanner;
        this.vipOfferButton = vipOfferButton;
        this.countdownText = countdownText;
        this.myLocationButton = myLocationButton;
        this.changeLocationButton = changeLocationButton;
        this.changeGpsButton = changeGpsButton;
        this.routeButton = routeButton;
        this.settingsRouteButton = settingsRouteButton;
        this.professionalModeButton = professionalModeButton;
        this.favoritesButton = favoritesButton;
        this.favoritesBadge = favoritesBadge;
        this.historyBadge = historyBadge;
        this.myLocationShortcut = myLocationShortcut;
        this.changeLocationShortcut = changeLocationShortcut;
        this.routeShortcut = routeShortcut;
        this.mockIdleIcon = mockIdleIcon;
        this.mockRunningIcon = mockRunningIcon;
        this.joystickIdleIcon = joystickIdleIcon;
        this.joystickRunningIcon = joystickRunningIcon;
        this.routeIdleIcon = routeIdleIcon;
        this.routeRunningIcon = routeRunningIcon;
        this.teleportIdleIcon = teleportIdleIcon;
        this.teleportRunningIcon = teleportRunningIcon;
        this.nativeAdContainer = nativeAdContainer;
        this.firstHighlightView = firstHighlightView;
        this.firstNormalView = firstNormalView;
        this.secondHighlightView = secondHighlightView;
        this.secondNormalView = secondNormalView;
        this.thirdHighlightView = thirdHighlightView;
        this.thirdNormalView = thirdNormalView;
        this.fourthHighlightView = fourthHighlightView;
        this.fourthNormalView = fourthNormalView;
    }
}
