package com.applovin.exoplayer2.m;

import com.google.android.gms.maps.model.LatLng;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.HelpActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.joystick.JoystickActivity;

/**
 * Runnables that hand a reverse-geocoded address to a screen, merged under one class; kind tells
 * which. 2: AddressLookupCallback shows the address lookup error (first) on the Help screen (second).
 * 4: the joystick screen shows the picked point's marker under its address and takes it as the
 * start point.
 */
public final class q_2 implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public q_2(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                if (second instanceof HelpActivity && first != null) {
                    ((HelpActivity) second).binding.status.setText((String) first);
                }
                return;
            default: {
                JoystickActivity activity = (JoystickActivity) first;
                String address = (String) third;
                activity.showMarker((LatLng) second, address == null ? "" : address);
                activity.getBinding().labelText.setText(address);
                activity.setJoystickSelected(true);
                return;
            }
        }
    }
}
