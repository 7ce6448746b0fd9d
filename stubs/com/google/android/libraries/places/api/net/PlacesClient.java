// Stand-in for com.google.android.libraries.places.api.net.PlacesClient (Google Places SDK): with no
// Places service on this host, every fetch fails (the task completes with an IOException).
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public final class PlacesClient {
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        return Tasks.forException(new IOException("The Places service is not reachable from this host (place "
                + request.getPlaceId() + ")"));
    }
}
