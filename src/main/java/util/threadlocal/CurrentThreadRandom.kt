/*
 * A Kotlin Random backed by ThreadLocalRandom.current(), looked up on every call so each thread
 * uses its own generator.
 */
package util.threadlocal

import java.util.concurrent.ThreadLocalRandom
import util.random.AbstractRandom

internal class CurrentThreadRandom : AbstractRandom() {

    /**
     * Range draws go straight to ThreadLocalRandom. until is exclusive and must be greater than
     * from.
     */
    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    override fun javaRandom(): java.util.Random {
        return ThreadLocalRandom.current()
    }
}
