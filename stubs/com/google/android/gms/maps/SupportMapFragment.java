// Stand-in for com.google.android.gms.maps.SupportMapFragment (Google Maps SDK): an androidx Fragment
// whose view is the plain map (PlainMapView); getMapAsync hands its GoogleMap over on the main thread.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PlainMapView view = new PlainMapView(inflater.getContext());
        map.attach(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (OnMapReadyCallback callback : waiting) main.post(() -> callback.onMapReady(map));
        waiting.clear();
    }

    /**
     * There is no main-thread check here, whereas the SDK's getMapAsync must be called on the main
     * thread and throws otherwise.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (map.view != null) main.post(() -> callback.onMapReady(map));
        else waiting.add(callback);
    }
}
