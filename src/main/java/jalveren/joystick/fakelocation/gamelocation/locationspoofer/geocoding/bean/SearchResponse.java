/*
 * Gson target for the replies from both endpoints; result 0 with entries in data means success.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.bean;

import java.io.Serializable;
import java.util.List;

public class SearchResponse implements Serializable {
  public int result;
  public List<LocationResult> data;
  public boolean isAutoComplete;

}
