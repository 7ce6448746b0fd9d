package com.applovin.exoplayer2.b;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.LocationEvent;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.geocoding.bean.LocationResult;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.joystick.JoystickActivity;

/**
 * Runnables of the map screens, merged under one class; kind tells which.
 * 7: the joystick screen takes a place picked in search (LocationEvent) as its start point.
 */
public final class a0_2 implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public a0_2(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            default: {
                JoystickActivity activity = (JoystickActivity) first;
                LocationResult place = ((LocationEvent) second).result;
                activity.getBinding().labelText.setText(place.getDisplayName());
                activity.setJoystickSelected(true);
                return;
            }
        }
    }
}
