/*
 * Each draw uses the java.util.Random returned by storage.get() at that moment.
 */
package util.random

internal class PerThreadRandom : AbstractRandom() {
    val storage = ThreadLocalStore()
    override fun javaRandom(): java.util.Random = storage.get()
}
