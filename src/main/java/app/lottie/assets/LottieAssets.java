/*
 * Holds the asset manager used to load animation assets, along with image and font maps, a
 * reusable name pair and a font extension of ".ttf". The asset manager comes from the View
 * context. When the callback is not a View, a warning is logged and assets stays null.
 */
package app.lottie.assets;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.lottie.log.LottieLogger;
import app.lottie.util.ValuePair;

import java.util.HashMap;

public final class LottieAssets {
	public final AssetManager assets;
	public final ValuePair<String> fontNames = new ValuePair<>();

	public final HashMap imageMap = new HashMap();
	public final HashMap fontMap = new HashMap();
	public String fontExtension = ".ttf";

	public LottieAssets(Drawable.Callback callback) {
    if (!(callback instanceof View)) {
      LottieLogger.warn("LottieDrawable must be inside of a view for images to work.");
      assets = null;
      return;
    }
    Context context = ((View) callback).getContext();
    assets = context.getAssets();
	}

}
