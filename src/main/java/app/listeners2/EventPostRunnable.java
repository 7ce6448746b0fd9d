/*
 * Lets code that only accepts a Runnable trigger the splash-finish notification, which reaches
 * subscribers through the shared event-bus helper rather than through a direct call.
 */
package app.listeners2;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.GuideActivity;

import eventbus.EventBusHelper;
import event.SplashFinishEvent;

/**
 * Stateless and shared. Each run posts a new SplashFinishEvent.
 */
public final class EventPostRunnable implements Runnable {
    public static final EventPostRunnable INSTANCE = new EventPostRunnable();

    @Override
    public final void run() {
        int page = GuideActivity.initialPage;
        EventBusHelper.getInstance().post(new SplashFinishEvent());
    }
}
