package androidx.lifecycle

/**
 * Implementers expose a default factory and default creation extras as read-only properties.
 */
interface f_2 {
    val defaultViewModelProviderFactory: ViewModelProvider.Factory

    val defaultViewModelCreationExtras: app.viewmodel.a
}
