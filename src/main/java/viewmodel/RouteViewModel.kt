package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The ViewModel that BaseActivity creates for every screen: a message, the multi-state of the
 * layout's state view, whether the loading dialog shows, and the screen to navigate to.
 */
open class RouteViewModel : ViewModel() {
    val message = MutableLiveData<String>()
    val multiState = MutableLiveData<Int>()
    val viewState = MutableLiveData<Boolean>()
    val navigateLiveData = MutableLiveData<Class<*>>()
}
