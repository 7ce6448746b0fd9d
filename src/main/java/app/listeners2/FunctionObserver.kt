package app.listeners2

import adapters.FunctionHolder
import androidx.lifecycle.Observer
import core.BaseFunction
import functions.OneArgFunction

internal class FunctionObserver(val function: OneArgFunction) : Observer<Any?>,
    FunctionHolder {
    /**
     * Equality and hashCode follow the wrapped function, so a new wrapper around the same function
     * matches one already registered.
     */
    override fun equals(o: Any?): Boolean {
        return if (o !is Observer<*> || o !is FunctionHolder) {
            false
        } else function == (o as FunctionHolder).getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): BaseFunction<*> {
        return function
    }

    override fun onChanged(o: Any?) {
        function.invoke(o)
    }
}
