/*
 * Shows an interim screen before a rewarded video, with a countdown. Callers launch it through
 * start, which puts an int under the "type" extra; onCreate reads it back into rewardType,
 * defaulting to 0. A RewardedCountdownTimer runs for the manager's defaultNativeType in seconds.
 * The close text is wired to a ClickDispatcher with code 0, the back key is ignored, and the timer
 * is cancelled in onDestroy.
 */
package com.vt.lib.adcenter.activity;

import android.widget.TextView;

import androidx.annotation.Nullable;

import ad.activity.ClickDispatcher;
import ad.activity.RewardedCountdownTimer;

import com.vt.lib.adcenter.AdCenterManager;
import com.vt.lib.adcenter.R;

import java.util.Objects;

/*
* 激励视频准备广告
* */
public class RewardedPrepareActivity extends activities.BaseActivity2 {
    public int rewardType = 0;
    public TextView closeText;
    public RewardedCountdownTimer countDownTimer;

    public static void start(android.app.Activity activity, int type) {
        android.content.Intent intent = new android.content.Intent(activity, RewardedPrepareActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    public final void onCreate(@Nullable android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rew_video);
        rewardType = getIntent().getIntExtra("type", 0);
        closeText = findViewById(R.id.close_text);
        closeText.setOnClickListener(new ClickDispatcher(this, 0));
        Objects.requireNonNull(AdCenterManager.getInstance());
        // The count is in seconds and becomes milliseconds here; for example, 5 gives 5000 ms. The
        // 1000L literal makes the multiplication use long arithmetic.
        countDownTimer = new RewardedCountdownTimer(this, AdCenterManager.getInstance().defaultNativeType * 1000L);
        countDownTimer.start();
    }

    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onDestroy() {
        // The null check covers a destroy before onCreate assigned the timer. Cancelling stops the
        // countdown for a screen that is going away.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
