package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holder for the help screen's views (HelpActivity, bound by SettingsRowBinding): back, device
 * model, SIM and locale country with their container, and the location status.
 */
public abstract class ItemBindingBase2 extends ViewDataBinding {
  public final TextView model;
  public final ImageView settings;
  public final TextView simCountry;
  public final TextView localeCountry;
  public final TextView status;
  public final LinearLayout countryContainer;

  public ItemBindingBase2(Object _bindingComponent, View _root, TextView model, ImageView settings,
      TextView simCountry, TextView localeCountry, TextView status, LinearLayout countryContainer) {
    super(_bindingComponent, _root, 0);
    this.model = model;
    this.settings = settings;
    this.simCountry = simCountry;
    this.localeCountry = localeCountry;
    this.status = status;
    this.countryContainer = countryContainer;
  }
}
