package app.ranges

/**
 * The base of IntRange: first and last bound the progression, walked in steps of step.
 */
open class IntProgression(start: Int, endInclusive: Int, val step: Int) {
    val first: Int = start
    val last: Int = endInclusive

    open fun isEmpty(): Boolean = if (step > 0) first > last else first < last
}
