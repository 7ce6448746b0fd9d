package app.util;

import app.call.HttpCall;
import app.http.HttpClient;
import app.http.HttpRequest;
import app.http.HttpResponse;
import app.http.HttpResponseBody;
import com.google.gson.Gson;
import app.log.AdLogger;
import app.network.Durations;
import app.photon.PhotonResponse;
import app.runtime.NullChecks;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.bean.LocationResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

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
        HttpResponse response;
        LocationResult locationResult = null;
        double latitude = this.latitude;
        double longitude = this.longitude;
        final LocationHelper.LocationCallback locationCallback = this.listener;

        NullChecks.checkNotNull(locationCallback, "$listener");
        HttpRequest.Builder requestBuilder = new HttpRequest.Builder();
        String format = String.format("https://photon.komoot.io/reverse?lon=%s&lat=%s&limit=7", Double.valueOf(latitude), Double.valueOf(longitude));
        requestBuilder.url(format);
        requestBuilder.method("GET", null);
        HttpRequest request = requestBuilder.build();
        HttpClient.Builder clientBuilder = new HttpClient.Builder();

        NullChecks.checkParameterNotNull(TimeUnit.SECONDS, "unit");
        clientBuilder.connectTimeout = Durations.toMillis(5L);
        clientBuilder.readTimeout = Durations.toMillis(5L);
        clientBuilder.writeTimeout = Durations.toMillis(5L);

        final HttpClient client = new HttpClient(clientBuilder);
        response = null;
        try {
            response = new HttpCall(client, request, false).execute();
            if (response.isSuccessful()) {
                HttpResponseBody body = response.body;
                if (body != null) {
                    final String json = body.string();
                    new Gson().fromJson(json, PhotonResponse.class);
                    final ArrayList<LocationResult> locations = new ArrayList<>();

                    if (locations.size() <= 0) {
                        AdLogger.log("PhotonGeocoding reverseGeoCoding result: null");
                    } else {
                        AdLogger.log("PhotonGeocoding reverseGeoCoding result: " + locations.size());
                        Iterator<LocationResult> it = locations.iterator();
                        while (it.hasNext()) {
                            AdLogger.log("PhotonGeocoding reverseGeoCoding result: " + it.next().toString());
                        }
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
            if (response != null) {
                response.close();
            }
        }
        String str = locationResult != null ? locationResult.address : null;
        boolean hasAddress = false;
        if (!(str == null || str.length() <= 0)) {
            hasAddress = true;
        }
        if (hasAddress) {
            locationCallback.onError(locationResult.address);
        }
    }
}
