/*
 * Starts a new a whose a_4 holds every entry from initialExtras' a_4.
 */
package app.viewmodel

import app.viewmodel.a

class MutableCreationExtras(
    initialExtras: a = a.a_2.b
): a() {
    init {
        a_4.putAll(initialExtras.a_4)
    }
}
