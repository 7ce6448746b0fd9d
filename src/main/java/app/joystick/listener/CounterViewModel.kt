package app.joystick.listener

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CounterViewModel : ViewModel() {
    /**
     * Starts at 0, so observers never get a null first value.
     */
    val count = MutableLiveData<Int>(0)
}
