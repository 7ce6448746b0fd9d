/*
 * A text watcher attached to SearchCityActivity's search input; all three of its callbacks are
 * empty, so edits to the text cause no action here.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui;

import android.text.Editable;
import android.text.TextWatcher;

public final class SearchTextWatcher implements TextWatcher {

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public final void afterTextChanged(Editable s) {
  }
}
