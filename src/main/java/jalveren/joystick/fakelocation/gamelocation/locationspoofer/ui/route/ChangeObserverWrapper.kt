/*
 * Adapts a Kotlin function into an androidx Observer that passes each changed value to that
 * function. Equality and hash follow the wrapped function, so two wrappers around the same
 * function count as equal.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ChangeObserverWrapper(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

}
