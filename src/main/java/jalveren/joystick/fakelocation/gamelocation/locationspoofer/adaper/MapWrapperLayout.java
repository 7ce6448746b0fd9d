/*
 * Wraps a map so that touches landing on a marker's custom info window reach that window's view.
 * Callers set the public map, marker, infoWindow and yOffset fields from outside, and
 * dispatchTouchEvent reads them on every touch.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.adaper;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public class MapWrapperLayout extends RelativeLayout {
    public GoogleMap map;
    public Marker marker;
    public int yOffset;
    public View infoWindow;

    @Override
    public final boolean dispatchTouchEvent(MotionEvent paramMotionEvent) {
        boolean z = false;
        // With no marker, no shown info window or no map, touches take the normal dispatch path
        // untouched.
        if (this.marker == null || !this.marker.isInfoWindowShown() || this.map == null) {
            return super.dispatchTouchEvent(paramMotionEvent);
        }
        if (this.infoWindow != null) {
            Point point = this.map.getProjection().toScreenLocation(this.marker.getPosition());
            // A copy is shifted so the original event keeps its coordinates for the normal
            // dispatch below.
            MotionEvent obtain = MotionEvent.obtain(paramMotionEvent);
            // Moves the copy into the info window's own coordinates, taking the window as centred
            // on the marker's screen point and sitting its height plus yOffset above it. For
            // example, with the marker at (300, 500), a 200 by 80 window and yOffset 20, a touch
            // at (300, 400) becomes (100, 0), the window's top centre.
            obtain.offsetLocation((float) ((-point.x) + (this.infoWindow.getWidth() / 2)),
                    (float) ((-point.y) + this.infoWindow.getHeight() + this.yOffset));
            z = this.infoWindow.dispatchTouchEvent(obtain);
        }
        // The short-circuit means a touch the info window handled is never passed to the layout's
        // normal dispatch.
        if (z || super.dispatchTouchEvent(paramMotionEvent)) {
            return true;
        }
        return false;
    }

    public MapWrapperLayout(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }
}
