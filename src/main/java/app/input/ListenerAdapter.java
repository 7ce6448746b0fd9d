/*
 * Adapts one object to several callbacks: a Play Services task continuation, native ad loading,
 * map click and camera change, plus a helper that commits IME content to a View. Each method casts
 * target to the one type it needs: the ad loader, a View, a TeleportActivity, a JoystickActivity
 * or a TaskCompletionSource. An instance therefore works only for the callback that matches the
 * object it was built with, and any other call throws ClassCastException.
 */
package app.input;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.vt.lib.adcenter.admob.AppopenNativeAdLoader;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.services.JoystickService;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.joystick.JoystickActivity;
import app.util.LocationHelper;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.teleport.TeleportActivity;
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.widget.FloatingPermissionPop;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.Intrinsics;

public final class ListenerAdapter implements Continuation, NativeAd.OnNativeAdLoadedListener, GoogleMap.OnMapClickListener, GoogleMap.OnCameraChangeListener, FloatingPermissionPop.DismissCallback {
   /**
    * Untyped so that one class can serve every callback; its real type is fixed by the callback
    * the instance is handed to.
    */
   public final Object target;

   public ListenerAdapter(Object target) {
      this.target = target;
   }

   @Override
   public final void onNativeAdLoaded(NativeAd ad) {
      // Passes the loaded ad to the static handler along with the loader instance that requested
      // it.
      AppopenNativeAdLoader.handleNativeAdLoaded((AppopenNativeAdLoader)this.target, ad);
   }

   /**
    * Returns true only when ViewCompat.performReceiveContent returns null for the built payload. Returns false straight away
    * if the permission request throws.
    */
   public final boolean commitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
      View view = (View)this.target;
      int sdkInt = Build.VERSION.SDK_INT;
      boolean handled = false;
      ClipData clip;
      ContentInfoCompat.Builder builder;
      // Flag 1 requests read permission for the content URI
      if (sdkInt >= 25 && (flags & 1) != 0) {
         try {
            inputContentInfo.impl.requestPermission();
         } catch (Exception e) {
            Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
            return false;
         }

         InputContentInfo platformInfo = (InputContentInfo)inputContentInfo.impl.getPlatformInfo();
         // The caller's Bundle is copied rather than changed, and a fresh one is made when none
         // was passed, before the platform info is added.
         if (opts == null) {
            opts = new Bundle();
         } else {
            opts = new Bundle(opts);
         }

         // On this path the extras always carry the platform object under this key; when the flag
         // is clear, opts reaches the builder unchanged and may be null.
         opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", platformInfo);
      }

      // The clip has a single item, the content URI, labelled by the description the IME supplied.
      clip = new ClipData(inputContentInfo.impl.getDescription(), new ClipData.Item(inputContentInfo.impl.getContentUri()));
      // Source 2 is ContentInfoCompat.SOURCE_INPUT_METHOD; the public builder picks the API 31
      // platform form or the compat form itself.
      builder = new ContentInfoCompat.Builder(clip, 2);

      builder.setLinkUri(inputContentInfo.impl.getLinkUri());
      builder.setExtras(opts);
      // A null return means the view took the whole payload; any leftover content it returns
      // counts as not handled.
      if (ViewCompat.performReceiveContent(view, builder.build()) == null) {
         handled = true;
      }

      return handled;
   }

   @Override
   public final void onCameraChange(CameraPosition position) {
      TeleportActivity activity = (TeleportActivity)this.target;
      int initMarker = TeleportActivity.initMarker;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullParameter(position, "it");
      // Assigns the new zoom to the activity's zoomLevel and logs that same value in one
      // expression.
      Log.e("Zoom", String.valueOf(activity.zoomLevel = position.zoom));
   }

   @Override
   public final void onMapClick(LatLng latLng) {
      JoystickActivity activity = (JoystickActivity)this.target;
      int initMarker = JoystickActivity.initMarker;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullParameter(latLng, "it");
      JoystickService.Holder companion = JoystickService.holder;
      // The address lookup runs only while mocking is off; a null value counts as off too, since
      // only Boolean.TRUE matches.
      if (!Intrinsics.areEqual(JoystickService.mockEnabled.getValue(), Boolean.TRUE)) {
         // The callback gets both the activity and the clicked point, so the result can be tied
         // back to the coordinates that were looked up.
         new LocationHelper(activity).fetchAddress(latLng.latitude, latLng.longitude, new JoystickActivity.LocationAddressCallback(activity, latLng));
      }
   }

   @Override
   public final Object then(Task task) {
      TaskCompletionSource source = (TaskCompletionSource)this.target;
      // trySetResult and trySetException leave an already completed source alone instead of
      // throwing. A task that failed without an exception sets nothing, so the source stays
      // pending.
      if (task.isSuccessful()) {
         source.trySetResult(task.getResult());
      } else if (task.getException() != null) {
         source.trySetException(task.getException());
      }

      // The continuation's own result is always null; the outcome travels through the source
      // instead.
      return null;
   }
}
