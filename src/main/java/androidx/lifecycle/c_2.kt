package androidx.lifecycle

/**
 * Each callback receives the owner LifecycleOwner, except d.
 */
interface c_2 : LifecycleObserver {

    fun a(owner: LifecycleOwner)

    fun onStart(owner: LifecycleOwner)

    fun b(owner: LifecycleOwner)

    fun d()

    fun onStop(owner: LifecycleOwner)

    fun onDestroy(owner: LifecycleOwner)
}
