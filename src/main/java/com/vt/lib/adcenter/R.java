package com.vt.lib.adcenter;

/**
 * The ad library's resources live in the app's one merged resource set, so its R is the app's R
 * (as tools/android-res.sh does for library packages). Only the types this package reads are
 * here: the tree's top-level R$anim, R$attr, ... classes hold the binary names of the others.
 */
public final class R {
    private R() {
    }

    public static final class color extends jalveren.joystick.fakelocation.gamelocation.locationspoofer.R.color {
        private color() {
        }
    }

    public static final class id extends jalveren.joystick.fakelocation.gamelocation.locationspoofer.R.id {
        private id() {
        }
    }

    public static final class layout extends jalveren.joystick.fakelocation.gamelocation.locationspoofer.R.layout {
        private layout() {
        }
    }
}
