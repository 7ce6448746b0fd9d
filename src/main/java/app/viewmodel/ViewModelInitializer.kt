/*
 * Pairs a ViewModel class with the receiver lambda that ViewModelFactory invokes to build it.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import app.viewmodel.a

class ViewModelInitializer<T : ViewModel>(
    val viewModelClass: Class<T>,
    val initializer: a.() -> T
)
