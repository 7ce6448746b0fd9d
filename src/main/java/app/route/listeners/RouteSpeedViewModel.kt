package app.route.listeners

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Holds the route speed bar's progress (0..100); the screen maps it to a speed band. */
class RouteSpeedViewModel : ViewModel() {
    val progress = MutableLiveData<Int>()
}
