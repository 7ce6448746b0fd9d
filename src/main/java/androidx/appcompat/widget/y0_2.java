package androidx.appcompat.widget;

import android.app.Activity;

/**
 * Delayed runnables, by kind. 8: SearchCityActivity.pickLocation posts the picked place and closes
 * the search screen 300 ms later.
 */
public final class y0_2 implements Runnable {
    public final Object target;
    public final int kind;

    public y0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 8) {
            ((Activity) target).finish();
        }
    }
}
