/*
 * Reverse-geocodes one stored coordinate pair over HTTP and hands any address it finds to the
 * callback. run builds a GET request and executes it synchronously with 5-second connect, read and
 * write timeouts. It parses the JSON with Gson into a PhotonResponse, converts that to
 * LocationResults and takes the first one. The call blocks, so run must execute off the Android
 * main thread. Failures are only logged or printed, and the callback is not called unless a
 * non-empty address is found.
 */
package app.util;

import com.google.gson.Gson;
import logging.AdLogger;
import app.photon.PhotonResponse;
import kotlin.jvm.internal.Intrinsics;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.bean.LocationResult;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ServerSetting;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class PhotonReverseGeocodeTask implements Runnable {
    public final double latitude;
    public final LocationHelper.LocationCallback listener;
    public final double longitude;

    public PhotonReverseGeocodeTask(double latitude, double longitude, LocationHelper.LocationCallback locationCallback) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.listener = locationCallback;
    }

    @Override
    public final void run() {
        Response response;
        LocationResult locationResult = null;
        double latitude = this.latitude;
        double longitude = this.longitude;
        final LocationHelper.LocationCallback locationCallback = this.listener;

        // A null listener throws NullPointerException here, before any network work.
        Intrinsics.checkNotNull(locationCallback, "$listener");
        Request.Builder requestBuilder = new Request.Builder();
        // %s formats each Double with Double.toString, so the decimal point does not depend on the
        // locale. The value returned by ServerSetting.url is the URL actually requested and the
        // one logged on failure.
        String format = ServerSetting.url(String.format("https://photon.komoot.io/reverse?lon=%s&lat=%s&limit=7", Double.valueOf(latitude), Double.valueOf(longitude)));
        requestBuilder.url(format);
        requestBuilder.method("GET", null);
        Request request = requestBuilder.build();
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        Intrinsics.checkNotNullParameter(TimeUnit.SECONDS, "unit");
        clientBuilder.connectTimeout(5L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(5L, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(5L, TimeUnit.SECONDS);

        final OkHttpClient client = clientBuilder.build();
        response = null;
        try {
            response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                if (body != null) {
                    final String json = body.string();
                    // A parse error, or a null result from fromJson on empty input, throws inside
                    // the try and is caught below, leaving locationResult null.
                    final ArrayList<LocationResult> locations = new Gson().fromJson(json, PhotonResponse.class).toLocations();

                    if (locations.size() <= 0) {
                        AdLogger.log("PhotonGeocoding reverseGeoCoding result: null");
                    } else {
                        AdLogger.log("PhotonGeocoding reverseGeoCoding result: " + locations.size());
                        Iterator<LocationResult> it = locations.iterator();
                        while (it.hasNext()) {
                            AdLogger.log("PhotonGeocoding reverseGeoCoding result: " + it.next().toString());
                        }
                        // Only the first result is reported; the others are only logged.
                        locationResult = locations.get(0);
                    }
                } else {
                    AdLogger.log("PhotonGeocoding reverseGeoCoding request failed: " + format);
                }
            } else {
                AdLogger.log("PhotonGeocoding reverseGeoCoding request failed: " + format);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the response in finally releases the connection whether the call succeeded,
            // failed or threw.
            if (response != null) {
                response.close();
            }
        }
        String str = locationResult != null ? locationResult.address : null;
        boolean hasAddress = false;
        // Null and empty addresses both leave hasAddress false, so onError is called only with a
        // non-empty address.
        if (!(str == null || str.length() <= 0)) {
            hasAddress = true;
        }
        if (hasAddress) {
            locationCallback.onError(locationResult.address);
        }
    }
}
