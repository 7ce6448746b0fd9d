/*
 * Captures the full generic type List<LatLng> in a type token subclass for runtime use.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route

import com.google.android.gms.maps.model.LatLng

class LatLngListType : reflect.TypeToken<List<LatLng>>()
