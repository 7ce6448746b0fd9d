/*
 * Abstract holder for the views of an intro page layout, so each concrete intro page binding only
 * has to find its views and hand them over. A subclass casts each found view to the type expected
 * here and calls the constructor, which stores it in a public final field. No data is bound at
 * this level. Several constructor parameter names differ from the field that receives them, so the
 * assignment list, not the names, decides which view ends up in which field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public abstract class IntroBaseBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final LinearLayout bottomEndContainer;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final TextView footerLabel;

  @NonNull
  public final ImageView centerIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView actionLabel;

  @NonNull
  public final SpringDotsIndicator pageIndicator;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LinearLayout counterText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceTextLow;

  @NonNull
  public final TextView linkLabel;

  @NonNull
  public final LinearLayout tertiaryText;

  @NonNull
  public final TextView buttonLabel;

  @NonNull
  public final TextView priceTextHighValue;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView priceTextHighValueSave;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final LinearLayout extraContainer;

  @NonNull
  public final LinearLayout centerContainer;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * Arguments are positional, so a subclass must pass its views in exactly this order. Swapping
   * two views of the same type still compiles but wires the wrong view into a field. The zero
   * given to super tells ViewDataBinding that this binding tracks no observable local fields.
   */
  public IntroBaseBinding(Object _bindingComponent, View _root,
      LinearLayout actionContainer, LinearLayout bottomEndContainer,
      LinearLayout bottomStartContainer, TextView footerLabel, ImageView headerImage,
      ImageView bottomEndIcon, ImageView bottomStartIcon, TextView actionLabel,
      SpringDotsIndicator pageIndicator, TextView captionText, TextView descriptionText,
      LinearLayout firstGroupLayout, TextView firstGroupLabel, TextView firstGroupValue,
      TextView firstGroupCaption, LinearLayout secondGroupLayout, TextView secondGroupLabel,
      TextView secondGroupValue, TextView hintText, TextView titleText, TextView detailText,
      TextView bottomStartLabel, ViewPager pager, LinearLayout extraContainer,
      LinearLayout centerContainer, TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, 0);
    this.actionContainer = actionContainer;
    this.bottomEndContainer = bottomEndContainer;
    // The bottomStartContainer argument is stored in leftContainer, and the two bottom icons and
    // the header image likewise go to leftIcon, rightIcon and centerIcon.
    this.leftContainer = bottomStartContainer;
    this.footerLabel = footerLabel;
    this.centerIcon = headerImage;
    this.rightIcon = bottomEndIcon;
    this.leftIcon = bottomStartIcon;
    this.actionLabel = actionLabel;
    this.pageIndicator = pageIndicator;
    this.captionText = captionText;
    this.descriptionText = descriptionText;
    // The first group's layout, label, value and caption go to counterText, subtitleText,
    // priceTextLow and linkLabel. The second group's layout, label and value go to tertiaryText,
    // buttonLabel and priceTextHighValue.
    this.counterText = firstGroupLayout;
    this.subtitleText = firstGroupLabel;
    this.priceTextLow = firstGroupValue;
    this.linkLabel = firstGroupCaption;
    this.tertiaryText = secondGroupLayout;
    this.buttonLabel = secondGroupLabel;
    this.priceTextHighValue = secondGroupValue;
    this.hintText = hintText;
    this.titleText = titleText;
    this.detailText = detailText;
    // The bottomStartLabel argument lands in priceTextHighValueSave.
    this.priceTextHighValueSave = bottomStartLabel;
    this.pager = pager;
    this.extraContainer = extraContainer;
    this.centerContainer = centerContainer;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

}
