package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route

import androidx.lifecycle.Observer
import ma.l_2
import na.d_2

class ChangeObserverWrapper(private val function: l_2) : Observer<Any?>, d_2 {

    override fun a(): da.a<*> {
        return function
    }

    /**
     * Equality and the hash depend only on the wrapped function, so two wrappers around the same
     * function count as one observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is d_2 && function == (other as d_2).a()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

}
