package runtime

/**
 * A suspended collector that a new value wakes.
 */
interface Resumable {
    fun resumeWith(result: Any?)
}
