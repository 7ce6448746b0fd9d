/*
 * Centered popup that VIPFeatureController shows when a feature is locked. It binds three buttons
 * to shared click listeners and holds the UnlockListener and a loading flag, which
 * RewardedAdListener reads and resets.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import app.listeners2.ActionClickListener;
import app.listeners2.ViewClickListener;

import ad.activity.ClickDispatcher;

import com.lxj.xpopup.core.CenterPopupView;

public class RewardAdUnlockVIPPopup extends CenterPopupView {
    /**
     * RewardedAdListener sets this to false when a load finishes or fails.
     */
    public boolean loading = false;
    /**
     * RewardedAdListener casts this to VIPFeatureController.VipUnlockCallback to reach the
     * controller.
     */
    public final UnlockListener listener;

    public RewardAdUnlockVIPPopup(@NonNull Context context, UnlockListener unlockListener) {
        super(context);
        this.listener = unlockListener;
    }

    @Override
    public final void onCreate() {
        findViewById(2131362063).setOnClickListener(new ClickDispatcher(this, 8));
        findViewById(2131362832).setOnClickListener(new ActionClickListener(this, 10));
        findViewById(2131362861).setOnClickListener(new ViewClickListener(this, 8));
    }

    @Override
    public int getImplLayoutId() {
        return 2131558681;
    }

    /**
     * Declares no methods; users cast it to the concrete class.
     */
    public interface UnlockListener {
    }
}
