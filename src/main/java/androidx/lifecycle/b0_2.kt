package androidx.lifecycle

import android.os.Handler

class b0_2(provider: LifecycleOwner) {
    @JvmField
    val registry = LifecycleRegistry(provider)
    @JvmField
    var c: b0_2.a? = null
    /**
     * The no-argument Handler binds to the creating thread's Looper, so construction needs a
     * Looper thread.
     */
    @JvmField
    val b = Handler()

    /**
     * Any event still pending runs first, so events are never skipped and stay in order. The new
     * one then jumps the queue.
     */
    fun a(event: Lifecycle.Event) {
        c?.run()
        val pending = b0_2.a(this.registry, event)
        this.c = pending
        b.postAtFrontOfQueue(pending)
    }

    class a(
        registry: LifecycleRegistry,
        event: Lifecycle.Event,
    ) : Runnable {
        @JvmField
        val b = registry
        @JvmField
        val c = event
        @JvmField
        var d = false

        override fun run() {
            // d makes each event dispatch at most once, even if it is run early and again by the
            // Handler.
            if (!d) {
                b.handleLifecycleEvent(c)
                d = true
            }
        }
    }
}
