package util.random

/**
 * One java.util.Random per thread, made on the thread's first get().
 */
internal class ThreadLocalStore : ThreadLocal<java.util.Random>() {
    override fun initialValue(): java.util.Random = java.util.Random()
}
