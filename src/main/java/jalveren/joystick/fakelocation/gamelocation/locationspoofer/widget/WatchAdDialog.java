/*
 * Centered popup that uses the same layout as RewardAdUnlockVIPPopup, with its three buttons bound
 * to shared listeners under different codes. Its protected constructor hands a null context to the
 * superclass, so only subclasses or classes in the same package can create it.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.widget;

import com.lxj.xpopup.core.CenterPopupView;

import ad.activity.ClickDispatcher;

import app.listeners2.ActionClickListener;
import app.listeners2.MultiClickListener;

public class WatchAdDialog extends CenterPopupView {
    public static int placeholder;
    protected WatchAdDialog() {
        super(null);
    }

    @Override
    public final void onCreate() {
        findViewById(2131362861).setOnClickListener(new MultiClickListener(this, 9));
        findViewById(2131362832).setOnClickListener(new ClickDispatcher(this, 9));
        findViewById(2131362063).setOnClickListener(new ActionClickListener(this, 11));
    }

    @Override
    public int getImplLayoutId() {
        return 2131558681;
    }
}
