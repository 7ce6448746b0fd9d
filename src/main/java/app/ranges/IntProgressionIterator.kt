/*
 * Yields first, first+step and so on, stopping after the element equal to last; an empty
 * progression throws on its first nextInt.
 */
package app.ranges

internal class IntProgressionIterator(first: Int, last: Int, step: Int) :
    IntIterator() {
    private val step: Int
    private val finalElement: Int

    override fun hasNext(): Boolean
    {
        return hasNextFlag
    }

    private var hasNextFlag: Boolean
    private var next: Int

    override fun nextInt(): Int
    {
        val value: Int = next
        if (value == finalElement) {
            if (!hasNextFlag) throw NoSuchElementException()
            hasNextFlag = false
        } else {
            next += step
        }
        return value
    }

    init {
        finalElement = last
        // E.g. first 1, last 5, step 2 yields 1, 3, 5; with step 2, first 5 and last 1 is empty.
        hasNextFlag = if (step > 0) first <= last else first >= last
        this.step = step
        next = if (hasNextFlag) first else finalElement
    }
}
