package com.applovin.exoplayer2.a;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.JoystickService;

/**
 * Capture-free lambdas of the app, merged under one class; the instance's kind tells which. E is
 * the joystick map's camera listener: the zoom the user picks is kept for the running joystick's
 * camera.
 */
public final class a0_2 implements GoogleMap.OnCameraChangeListener {
    public static final a0_2 E = new a0_2(4);

    public final int a;

    public a0_2(int kind) {
        this.a = kind;
    }

    @Override
    public final void onCameraChange(CameraPosition position) {
        JoystickService.zoom.setValue(position.zoom);
    }
}
