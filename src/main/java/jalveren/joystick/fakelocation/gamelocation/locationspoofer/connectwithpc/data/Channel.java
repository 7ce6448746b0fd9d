/*
 * Models the pairing record exchanged with the server when linking to a PC: id and code, app and
 * device details, an action and web details. ChannelHttp copies id and code from a kept channel
 * into a new one, adds app and device info and sends it as JSON inside a ChannelRequest. Replies
 * are parsed back into this same class. Boxed Integer and Long fields stay null until set, and
 * their getters read null as 0. hasIdAndCode and hasMockLocation decide whether a parsed channel
 * is acted on.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.connectwithpc.data;

import android.os.Build;

import com.fentefen.common.ContextHolder;

import java.io.Serializable;
import java.util.Date;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R;

import com.google.gson.Gson;

/**
 * toString returns Gson's toJson form of the channel, the same call that builds the request body.
 */
public class Channel implements Serializable {
    /**
     * Nothing in this class writes these private fields. Gson, which works on fields directly, is
     * what fills them from a reply.
     */
    private Long createTime = null;
    private Long endTime = null;

    public String id;

    public String code;

    public String state;

    public App app;

    public Device device;

    public Action action;

    public Web web;

    /**
     * Each of the two values must be non-null and non-empty, so an empty string counts the same as
     * a missing one.
     */
    public final boolean hasIdAndCode() {
        return id != null && !id.isEmpty() && code != null && !code.isEmpty();
    }

    /**
     * Null is checked before each dereference, so a channel with no action or no mock answers
     * false instead of throwing.
     */
    public final boolean hasMockLocation() {
        // action type 1 with web state 1, and both coordinates present
        if (action != null
                && action.getType() == 1
                && action.getWebState() == 1
                && action.mock != null
                && action.mock.longitude != null
                && !action.mock.longitude.isEmpty()
                && action.mock.latitude != null
                && !action.mock.latitude.isEmpty()
        ) {
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        return new Gson().toJson(this);
    }

    /**
     * App used in this channel
     */
    public static class App implements Serializable {
        public String name;
        public String packageName;
        public String version;
        public String ip;
        private Long activeTime = null;

        /**
         * Builds a snapshot of this app. The name and package come from the context held by
         * ContextHolder, the version is a fixed string, and activeTime is the current time in
         * milliseconds.
         */
        public static App currentApp() {
            App app = new App();
            app.name = ContextHolder.Companion.getContext().getString(R.string.app_name);
            app.packageName = ContextHolder.Companion.getContext().getPackageName();
            app.version = "1.5.1";
            app.activeTime = new Date().getTime();
            return app;
        }
    }

    /**
     * Device used in this channel
     */
    public static class Device implements Serializable {
        public String name;
        public String model;
        public String version;

        /**
         * Fills the device fields from android.os.Build: manufacturer, model and the OS release
         * string.
         */
        public static Device currentDevice() {
            Device device = new Device();
            device.name = Build.MANUFACTURER;
            device.model = Build.MODEL;
            device.version = Build.VERSION.RELEASE;
            return device;
        }
    }

    public static class Action implements Serializable {
        private Integer type = null;

        // state
        private Integer state = null;

        // state from web
        private Integer webState = null;

        private Long uptime;

        /**
         * A null state, as in a reply that omits it, reads as 0, which ChannelIdleCallback takes
         * to mean idle.
         */
        public final int getState() {
            return state != null ? state : 0;
        }

        public final void setState(int state) {
            this.state = state;
        }

        public final int getType() {
            return type != null ? type : 0;
        }

        public final void setType(int type) {
            this.type = type;
        }

        private Long downtime;

        /**
         * There is no setter for webState, so it arrives only through deserialisation, with null
         * read as 0.
         */
        public final int getWebState() {
            return webState != null ? webState : 0;
        }

        // Mock action
        public Mock mock;

        public static class Mock implements Serializable {
            public String latitude;
            public String longitude;
            public String address;

            private Long startTime = null;

            /**
             * A reply without startTime yields 0 here.
             */
            public final long getStartTime() {
                return startTime != null ? startTime : 0;
            }
        }

        // Route action
        public Route route;

        public static class Route implements Serializable {
        }

        // Teleport action
        public Teleport teleport;

        public static class Teleport implements Serializable {
        }
    }

    public static class Web implements Serializable {
        public String ip;
        private Long activeTime = null;

        public String userAgent;
    }
}
