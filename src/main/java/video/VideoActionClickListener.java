package video;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.listeners.StringHelper;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.joystick.JoystickActivity;

/**
 * The action button of a tutorial sheet with a video; kind tells which screen. 4: the joystick
 * screen pauses its video, opens general settings, counts the jump under "JumpForDevOpt" and
 * closes the sheet.
 */
public final class VideoActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final BottomSheetDialog sheet;
    public final int kind;

    public VideoActionClickListener(Object owner, BottomSheetDialog sheet, int kind) {
        this.owner = owner;
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default: {
                JoystickActivity activity = (JoystickActivity) owner;
                YouTubePlayerView player = activity.getVideoPlayer();
                if (player != null) {
                    player.getYouTubePlayerWhenReady(new JoystickActivity.VideoPausePlayerListener());
                }
                activity.startActivity(new Intent("android.settings.SETTINGS"));
                SharedPreferences prefs = activity.getSharedPreferences("usage", 0);
                StringHelper.incrementPref(prefs, "JumpForDevOpt", 0, 1, prefs.edit(), "JumpForDevOpt");
                sheet.dismiss();
                return;
            }
        }
    }
}
