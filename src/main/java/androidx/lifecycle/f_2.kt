package androidx.lifecycle

/**
 * Implementers expose a default factory and default creation extras as read-only properties.
 */
interface f_2 {
    val defaultViewModelProviderFactory: d0_2.b_2

    val defaultViewModelCreationExtras: b1.a
}
