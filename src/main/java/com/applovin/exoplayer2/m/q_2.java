package com.applovin.exoplayer2.m;

import android.location.Location;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.HelpActivity;

/** Posted to the UI thread by AddressLookupCallback: kind 2 shows the address lookup error on the Help screen. */
public final class q_2 implements Runnable {
    private final String error;
    private final Object target;
    private final Location location;
    private final int kind;

    public q_2(String error, Object target, Location location, int kind) {
        this.error = error;
        this.target = target;
        this.location = location;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2 && target instanceof HelpActivity && error != null) {
            ((HelpActivity) target).binding.status.setText(error);
        }
    }
}
