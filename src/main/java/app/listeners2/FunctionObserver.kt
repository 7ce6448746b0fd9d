/*
 * Wraps a one-argument function as a lifecycle Observer. Its equality and hash follow the wrapped
 * function, so two wrappers around the same function compare equal wherever observers are compared
 * with equals.
 */
package app.listeners2

import kotlin.jvm.internal.FunctionAdapter as FunctionHolder
import androidx.lifecycle.Observer
import kotlin.Function as BaseFunction
import kotlin.jvm.functions.Function1 as OneArgFunction

internal class FunctionObserver(val function: OneArgFunction<Any?, Any?>) : Observer<Any?>,
    FunctionHolder {
    override fun equals(o: Any?): Boolean {
        // The other object counts as equal only if it is both an Observer and a FunctionHolder and
        // its delegate equals this function. For example, two FunctionObservers built from one
        // lambda instance are equal.
        return if (o !is Observer<*> || o !is FunctionHolder) {
            false
        } else function == (o as FunctionHolder).getFunctionDelegate()
    }

    /**
     * Hashing the same function keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): BaseFunction<*> {
        return function
    }

    /**
     * Each changed value is passed straight to the function, and its return value is discarded.
     */
    override fun onChanged(o: Any?) {
        function.invoke(o)
    }
}
