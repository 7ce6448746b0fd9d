/*
 * Wraps the data an input method hands over with committed content: a content URI, its
 * ClipDescription and an optional link URI. The first constructor picks the storage by SDK level.
 * On API 25 and up the values live in a platform InputContentInfo, which getPlatformInfo can
 * return and requestPermission can act on. Below that the three values are kept as plain fields.
 * Callers such as ListenerAdapter.commitContent read everything through impl, so they never branch
 * on the form.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class InputContentInfoCompat {
   /**
    * Set once in a constructor and never reassigned; every read of description, URIs or platform
    * info goes through it.
    */
   public final InputContentInfoCompat.InputContentInfoImpl impl;

   public InputContentInfoCompat(@NonNull Uri contentUri, @NonNull ClipDescription description, @Nullable Uri linkUri) {
      if (Build.VERSION.SDK_INT >= 25) {
         this.impl = new InputContentInfoCompat.InputContentInfoApi25(contentUri, description, linkUri);
      } else {
         this.impl = new InputContentInfoCompat.InputContentInfoBase(contentUri, description, linkUri);
      }
   }

   /**
    * Wraps a given implementation as is, so a caller can supply either form whatever SDK is
    * running.
    */
   public InputContentInfoCompat(@NonNull InputContentInfoCompat.InputContentInfoImpl impl) {
      this.impl = impl;
   }

   public static final class InputContentInfoApi25 implements InputContentInfoCompat.InputContentInfoImpl {
      @NonNull
      public final InputContentInfo inputContentInfo;

      public InputContentInfoApi25(@NonNull Uri contentUri, @NonNull ClipDescription description, @Nullable Uri linkUri) {
         this.inputContentInfo = new InputContentInfo(contentUri, description, linkUri);
      }

      /**
       * Throws ClassCastException unless the argument is a platform InputContentInfo.
       */
      public InputContentInfoApi25(@NonNull Object inputContentInfo) {
         this.inputContentInfo = (InputContentInfo)inputContentInfo;
      }

      @Override
      @NonNull
      public final Uri getContentUri() {
         return this.inputContentInfo.getContentUri();
      }

      @Override
      public final void requestPermission() {
         this.inputContentInfo.requestPermission();
      }

      @Override
      @Nullable
      public final Uri getLinkUri() {
         return this.inputContentInfo.getLinkUri();
      }

      @Override
      @NonNull
      public final Object getPlatformInfo() {
         return this.inputContentInfo;
      }

      @Override
      @NonNull
      public final ClipDescription getDescription() {
         return this.inputContentInfo.getDescription();
      }
   }

   public static final class InputContentInfoBase implements InputContentInfoCompat.InputContentInfoImpl {
      @NonNull
      public final Uri contentUri;
      @NonNull
      public final ClipDescription description;
      @Nullable
      public final Uri linkUri;

      public InputContentInfoBase(@NonNull Uri contentUri, @NonNull ClipDescription description, @Nullable Uri linkUri) {
         this.contentUri = contentUri;
         this.description = description;
         this.linkUri = linkUri;
      }

      @Override
      @NonNull
      public final Uri getContentUri() {
         return this.contentUri;
      }

      /**
       * A no-op below API 25; commitContent only calls requestPermission on API 25 and up.
       */
      @Override
      public final void requestPermission() {
      }

      @Override
      @Nullable
      public final Uri getLinkUri() {
         return this.linkUri;
      }

      /**
       * Returns null, so a caller that casts this to InputContentInfo gets null rather than an
       * exception.
       */
      @Override
      @Nullable
      public final Object getPlatformInfo() {
         return null;
      }

      @Override
      @NonNull
      public final ClipDescription getDescription() {
         return this.description;
      }
   }

   public interface InputContentInfoImpl {
      @NonNull
      Uri getContentUri();

      @NonNull
      ClipDescription getDescription();

      @Nullable
      Object getPlatformInfo();

      @Nullable
      Uri getLinkUri();

      void requestPermission();
   }
}
