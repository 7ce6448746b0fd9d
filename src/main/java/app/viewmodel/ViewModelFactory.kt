/*
 * Builds ViewModels from ViewModelInitializer entries matched by exact class. The one-argument
 * create always throws, so callers must use the overload that takes an a, which passes it to each
 * matching initializer.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.a

class ViewModelFactory(vararg val initializers: ViewModelInitializer<*>) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
                "`CreationExtras` to be passed into `create` method."
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: a): T {
        // Every initializer for the requested class is run; the last one's result is used.
        var viewModel: T? = null
        for (initializer in initializers) {
            // Matching uses equality, so a subclass or superclass of the requested class never
            // matches.
            if (initializer.viewModelClass == modelClass) {
                viewModel = initializer.initializer.invoke(extras) as? T
            }
        }

        // Null here means that no initializer matched modelClass.
        return viewModel ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }

}
