package androidx.activity

import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

/**
 * Holds the marker a state flow stores in place of null (h), and the coroutine starters
 * GeoUtils uses: d creates a suspending block's coroutine, f intercepts it.
 */
object n_2 {
    @JvmField
    val h = Any()

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(block: Any, receiver: Any?, completion: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Unit> =
        (block as suspend Any?.() -> Any?).createCoroutineUnintercepted(receiver, completion)

    @JvmStatic
    fun f(continuation: kotlin.coroutines.Continuation<Unit>): kotlin.coroutines.Continuation<Unit> = continuation.intercepted()
}
