/*
 * Static pass-through that sets whether starting this animator cancels running animators on the
 * same target and properties.
 */
package animation;

import android.animation.ObjectAnimator;

import androidx.annotation.NonNull;

public final class AnimatorUtils {

    public static void setAutoCancel(@NonNull ObjectAnimator objectAnimator, boolean mustBeCancelled) {
        objectAnimator.setAutoCancel(mustBeCancelled);
    }
}
