/*
 * Static geodesy helpers plus small interface implementations. distanceMeters gives the
 * great-circle distance on a sphere, destination projects a point along a heading on the
 * ellipsoid, and bearing gives the compass direction between two points. All three take LatLng in
 * degrees and share the local toRadians and toDegrees conversions. Being static synchronized, they
 * lock on the class, so concurrent callers run one at a time. The file also holds a binary search
 * over an okio directory, a coroutine starter, a sorted-map factory and empty listener callbacks.
 */
package app.util;

import androidx.activity.n_2;

import com.google.android.gms.maps.model.LatLng;

import java.util.TreeMap;

import app.action.ServiceInterruptionAction1;
import app.concurrent.ServiceInterruptionAction2;
import app.coroutine.Continuation;
import app.data.MapDataProvider;
import logging.AdLogger;
import kotlin.Unit;
import app.runtime.ContinuationImpl;
import kotlin.jvm.internal.Intrinsics;
import app.state.StateObserver;
import app.view.ViewStateListener;
import okio.SegmentedByteString;

public class GeoUtils implements MapDataProvider, StateObserver, ViewStateListener {
    public static final ServiceInterruptionAction2 CONDITION_FALSE = new ServiceInterruptionAction2("CONDITION_FALSE", 0);

    /**
     * Haversine formula with a mean Earth radius of 6371000 m. For two points one degree of
     * latitude apart on the same meridian, it gives 0.0174533 × 6371000 ≈ 111195 m.
     */
    public static synchronized double distanceMeters(LatLng latLng, LatLng other) {
        double radians = toRadians(latLng.latitude);
        double otherRadians = toRadians(other.latitude);
        double deltaLongitude = toRadians(latLng.longitude) - toRadians(other.longitude);
        double pow = Math.pow(Math.sin((radians - otherRadians) / 2.0d), 2.0d);
        return Math.asin(Math.sqrt(Math.cos(radians) * Math.cos(otherRadians) * Math.pow(Math.sin(deltaLongitude / 2.0d), 2.0d) + pow)) * 2.0d
                * 6371000.0d;
    }

    // Vincenty's direct formula on the WGS-84 ellipsoid.
    public static synchronized LatLng destination(LatLng latLng, double heading, double distance) {
        // Heading is in degrees clockwise from north, distance is in meters and the result is in
        // degrees. The factor 0.99664718933… is 1 − f, which turns the start latitude into the
        // reduced latitude U1.
        double radians = toRadians(heading);
        double sinHeading = Math.sin(radians);
        double cosHeading = Math.cos(radians);
        double tanReduced = Math.tan(toRadians(latLng.latitude)) * 0.9966471893356684d;
        double cosReduced = 1.0d / Math.sqrt(tanReduced * tanReduced + 1.0d);
        double sinReduced = tanReduced * cosReduced;
        double sigmaOne = Math.atan2(tanReduced, cosHeading);
        double sinAlpha = cosReduced * sinHeading;
        double sinAlphaSquared = sinAlpha * sinAlpha;
        double cosAlphaSquared = 1.0d - sinAlphaSquared;
        // u² = cos²α·(a² − b²)/b², using the ellipsoid semi-axes. It feeds both series
        // coefficients: B here, and A in the denominator of the first σ estimate.
        double uSquared = 2.723316066819453E11d * cosAlphaSquared / 4.0408299984087055E13d;
        double coefficientB = (((74.0d - 47.0d * uSquared) * uSquared + -128.0d) * uSquared + 256.0d) * (uSquared / 1024.0d);
        double initialSigma = distance
                / (((((320.0d - 175.0d * uSquared) * uSquared + -768.0d) * uSquared + 4096.0d) * (uSquared / 16384.0d) + 1.0d) * 6356752.3142d);
        double sinSigma = 0.0d;
        double cosSigma = 0.0d;
        double cosTwoSigmaMid = 0.0d;
        double sigma = initialSigma;
        // Starting previousSigma at 2π forces at least one pass. Each pass refreshes cos2σm, sinσ
        // and cosσ, and the loop header then recomputes σ = s/(bA) + Δσ until σ changes by no more
        // than 1e-12 rad. For distance 0, σ stays 0, the loop ends after one pass, and the start
        // point comes back unchanged.
        for (double previousSigma = 6.283185307179586d; Math.abs(sigma - previousSigma) > 1.0E-12d; previousSigma = sigma, sigma = (((2.0d * cosTwoSigmaMid * cosTwoSigmaMid + -1.0d)
                * cosSigma - (4.0d * cosTwoSigmaMid * cosTwoSigmaMid + -3.0d) * ((sinSigma * 4.0d * sinSigma + -3.0d) * (coefficientB / 6.0d * cosTwoSigmaMid))) * (coefficientB / 4.0d) + cosTwoSigmaMid)
                * (coefficientB * sinSigma) + initialSigma) {
            cosTwoSigmaMid = Math.cos(sigmaOne * 2.0d + sigma);
            sinSigma = Math.sin(sigma);
            cosSigma = Math.cos(sigma);
        }
        double sinReducedSinSigma = sinReduced * sinSigma;
        double cosReducedCosSigma = cosReduced * cosSigma;
        double term = sinReducedSinSigma - cosReducedCosSigma * cosHeading;
        double latitudeRadians = Math.atan2(cosReduced * sinSigma * cosHeading + sinReduced * cosSigma, 0.9966471893356684d * Math.sqrt(term * term + sinAlphaSquared));
        double lambda = Math.atan2(sinHeading * sinSigma, cosReducedCosSigma - sinReducedSinSigma * cosHeading);
        double coefficientC = ((4.0d - cosAlphaSquared * 3.0d) * 0.0033528106643315515d + 4.0d) * (0.00020955066652072197d * cosAlphaSquared);
        double latitude = toDegrees(latitudeRadians);
        double longitude = latLng.longitude + toDegrees(lambda - (((2.0d * cosTwoSigmaMid * cosTwoSigmaMid + -1.0d) * (coefficientC * cosSigma) + cosTwoSigmaMid) * (sinSigma * coefficientC) + sigma)
                * ((1.0d - coefficientC) * 0.0033528106643315515d * sinAlpha));
        return new LatLng(latitude, longitude);
    }

    /**
     * Returns the bearing in [0, 360]. Coordinates are first rounded to units of 1/360000 degree
     * so that nearly equal values compare equal. Identical points give 0; a shared longitude gives
     * 180 when the target lies south and 0 otherwise.
     */
    public static synchronized double bearing(LatLng latLng, LatLng other) {
        double degrees;
        double result;
        int latitudeUnits = (int) ((latLng.latitude * 360000.0d) + 0.5d);
        int otherLatitudeUnits = (int) ((other.latitude * 360000.0d) + 0.5d);
        int longitudeUnits = (int) ((latLng.longitude * 360000.0d) + 0.5d);
        int otherLongitudeUnits = (int) ((other.longitude * 360000.0d) + 0.5d);
        double radians = toRadians(latLng.latitude);
        double longitudeRadians = toRadians(latLng.longitude);
        double otherRadians = toRadians(other.latitude);
        double otherLongitudeRadians = toRadians(other.longitude);
        if (latitudeUnits == otherLatitudeUnits && longitudeUnits == otherLongitudeUnits) {
            result = 0.0d;
        } else if (longitudeUnits == otherLongitudeUnits) {
            result = latitudeUnits > otherLatitudeUnits ? 180.0d : 0.0d;
        } else {
            // Computes the cosine of the central angle with the spherical law of cosines. asin
            // then yields an angle in [-90, 90], which the branches below move into the right
            // quadrant; for example, (0,0) to (1,1) gives about 45.
            double sin = (Math.sin(otherRadians) * Math.sin(radians)) + (Math.cos(otherRadians) * Math.cos(radians) * Math.cos(otherLongitudeRadians - longitudeRadians));
            double acos = Math.acos(sin);
            degrees = toDegrees(Math.asin((Math.sin(otherLongitudeRadians - longitudeRadians) * Math.cos(otherRadians)) / Math.sin(acos)));
            if (otherLatitudeUnits > latitudeUnits && otherLongitudeUnits > longitudeUnits) {
                result = degrees;
            } else if ((otherLatitudeUnits >= latitudeUnits || otherLongitudeUnits >= longitudeUnits) && otherLatitudeUnits >= latitudeUnits) {
                if (otherLatitudeUnits > latitudeUnits) {
                    result = 360.0d + degrees;
                } else {
                    result = degrees;
                }
            } else {
                result = 180.0d - degrees;
            }
        }
        if (result < 0.0d) {
            result += 360.0d;
        }
        if (result > 360.0d) {
            return result - 360.0d;
        }
        return result;
    }

    /**
     * Binary-searches the first segments.length directory entries, which must be ascending, for
     * pos + 1. A hit returns its index, and a miss returns the insertion point, since ~(-low - 1)
     * equals low. With entries [3, 7], pos 2 finds 3 at index 0, and pos 3 lands at index 1.
     */
    public static final int segmentIndex(SegmentedByteString segmentedByteString, int pos) {
        Intrinsics.checkNotNullParameter(segmentedByteString, "$this$segment");
        int[] directory = segmentedByteString.getDirectory$okio();
        int key = pos + 1;
        int low = 0;
        int size = segmentedByteString.getSegments$okio().length;
        Intrinsics.checkNotNullParameter(directory, "$this$binarySearch");
        int high = size - 1;
        int index = -1;
        boolean found = false;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int midValue = directory[mid];
            if (midValue < key) {
                low = mid + 1;
            } else if (midValue > key) {
                high = mid - 1;
            } else {
                index = mid;
                found = true;
                break;
            }
        }
        if (!found) {
            index = -low - 1;
        }
        return index < 0 ? ~index : index;
    }

    /**
     * Builds a continuation with n_2.d from the action, argument and caller continuation, passes
     * it through n_2.f, and resumes it with Unit. A throwable is reported to the caller
     * continuation as a failure result and then rethrown. That path requires the continuation to
     * be a ContinuationImpl, or the cast throws.
     */
    public static void startCoroutine(ServiceInterruptionAction1 serviceInterruptionAction1, Object remoteVideoAdEvent, Continuation continuation) {
        try {
            n_2.f(n_2.d(serviceInterruptionAction1, remoteVideoAdEvent, continuation)).resumeWith(Unit.INSTANCE);
        } catch (Throwable th) {
            ((ContinuationImpl) continuation).resumeWith(kotlin.ResultKt.createFailure(th));
            throw th;
        }
    }

    @Override
    public Object createMap() {
        // Returns a fresh empty TreeMap on each call, so keys stay in natural order.
        return new TreeMap<>();
    }

    public static double toRadians(double d) {
        return (d * 3.141592653589793d) / 180.0d;
    }

    public static double toDegrees(double d) {
        return (d / 3.141592653589793d) * 180.0d;
    }

    public void onFocusChanged(boolean v) {
    }

    public void onEnabledChanged(boolean v) {
    }
}
