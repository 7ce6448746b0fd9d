package androidx.activity

/**
 * Holds the marker a state flow stores in place of null (h).
 */
object n_2 {
    @JvmField
    val h = Any()
}
