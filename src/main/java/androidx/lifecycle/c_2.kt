package androidx.lifecycle

/**
 * Each callback receives the owner k_2, except d.
 */
interface c_2 : j_2 {

    fun a(owner: k_2)

    fun onStart(owner: k_2)

    fun b(owner: k_2)

    fun d()

    fun onStop(owner: k_2)

    fun onDestroy(owner: k_2)
}
