/*
 * Acts as the coroutine exception handler, registered under the CoroutineExceptionHandler key, so
 * uncaught failures in coroutines that carry it end up here.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

// Silently ignores uncaught coroutine exceptions.
class ExceptionLogger : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}
