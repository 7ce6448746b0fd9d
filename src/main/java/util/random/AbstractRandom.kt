/*
 * Adapts a java.util.Random source, supplied per call by subclasses, to Kotlin's Random.
 */
package util.random

import kotlin.random.Random

internal abstract class AbstractRandom : Random() {
    internal abstract fun javaRandom(): java.util.Random

    /**
     * Returns the top bitCount bits. The mask (-bitCount shr 31) is all ones when bitCount is
     * positive and zero when it is 0, so bitCount 0 gives 0.
     */
    override fun nextBits(bitCount: Int): Int = (-bitCount shr 31) and (javaRandom().nextInt() ushr (32 - bitCount))

    override fun nextInt(): Int = javaRandom().nextInt()
}
