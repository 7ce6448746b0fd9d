/*
 * Holds an animation's image assets and attaches bitmaps to them by key. A folder path gets a
 * trailing '/' added, so "images" becomes "images/", while an empty or null path stays as given.
 * The context, asset map and delegate are kept only when the drawable callback is a View.
 * Otherwise a warning is logged, an empty map is used, and the context and delegate stay null.
 */
package app.lottie.assets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import app.lottie.log.LottieLogger;
import app.lottie.model.ImageAsset;
import app.lottie.model.ImageAssetDelegate;

import java.util.HashMap;
import java.util.Map;

public final class ImageAssetManager {
	public static final Object LOCK = new Object();
	public final Map<String, ImageAsset> imageAssets;
	@Nullable
	public ImageAssetDelegate delegate;
	public final String imageFolder;
	public final Context context;

	public ImageAssetManager(Drawable.Callback callback, String imagesFolder, ImageAssetDelegate delegate, Map<String, ImageAsset> imageAssets) {
		if (!TextUtils.isEmpty(imagesFolder) && imagesFolder.charAt(imagesFolder.length() - 1) != '/') {
			this.imageFolder = imagesFolder + '/';
		} else {
			this.imageFolder = imagesFolder;
		}

		if (!(callback instanceof View)) {
      LottieLogger.warn("LottieDrawable must be inside of a view for images to work.");
      this.imageAssets = new HashMap<>();
			this.context = null;

      return;
		}

		this.context = ((View) callback).getContext();
		this.imageAssets = imageAssets;
    this.delegate = delegate;
  }

	/**
	 * Writes under a static lock shared by every manager. A key missing from the map makes get
	 * return null, and the assignment then throws NullPointerException.
	 */
	public final Bitmap setBitmap(String key, @Nullable Bitmap bitmap) {
		synchronized (LOCK) {
			imageAssets.get(key).bitmap = bitmap;
			return bitmap;
		}
	}
}
