/*
 * Copies a lifecycle owner's started state into host.started. ON_START sets it true and ON_STOP
 * sets it false. Every other event leaves it as it is.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class StartStopObserver implements LifecycleEventObserver {
   public final VisibilityHost host;

   public StartStopObserver(VisibilityHost host) {
      this.host = host;
   }

   @Override
   public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
      VisibilityHost host = this.host;
      Intrinsics.checkNotNullParameter(host, "this$0");
      if (event == Lifecycle.Event.ON_START) {
         host.started = true;
      } else if (event == Lifecycle.Event.ON_STOP) {
         host.started = false;
      }

   }
}
