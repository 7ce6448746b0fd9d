package app.action;

import kotlin.jvm.functions.Function2;

/** A suspending block with a receiver, started by GeoUtils.startCoroutine. */
public interface ServiceInterruptionAction1 extends Function2<Object, Object, Object> {
}
