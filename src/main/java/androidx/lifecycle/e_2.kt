package androidx.lifecycle

import result.ResultCallback

/**
 * Implementers get each event with a flag and a ResultCallback.
 */
interface e_2 {

    fun a(event: Lifecycle.Event, fromDispatcher: Boolean, onEvent: ResultCallback)
}
