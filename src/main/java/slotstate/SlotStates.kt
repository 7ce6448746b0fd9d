package slotstate

/**
 * Markers a collector slot holds: NONE (idle, nothing new) and PENDING (a new value waits).
 */
object SlotStates {
    @JvmField
    val NONE = Any()

    @JvmField
    val PENDING = Any()
}
