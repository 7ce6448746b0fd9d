package app.state

import androidx.activity.n_2
import kotlin.Unit
import flowslot.FlowSlot
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import runtime.Resumable
import sharedflow.SharedFlow
import slotstate.SlotStates

/**
 * Shared state whose setValue wakes or marks every collector slot; getValue reads without taking
 * the lock.
 */
class MutableState<T>(initialState: Any?) : SharedFlow(), ValueSetter<T> {
    companion object {
        @JvmField
        val stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(
                MutableState::class.java,
                Any::class.java,
                "_state"
            )
    }

    // Odd while the collectors are being notified of a change
    @JvmField
    var version: Int = 0

    /**
     * Volatile so getValue sees the latest value without the lock; it is written only inside
     * synchronized in setValue.
     */
    @Volatile
    private var _state: Any? = initialState

    override fun setValue(value: T) {
        // null is stored as the n_2.h marker
        val newState: Any = value ?: n_2.h
        var sequence = 0
        var currentSlots: Array<FlowSlot?>? = null

        synchronized(this) {
            // Nothing to do if the new value equals the current value
            if (stateUpdater.get(this) == newState) return
            stateUpdater.set(this, newState)

            val current = version
            // Another call is already notifying the collectors; it will pick up the new value
            if ((current and 1) != 0) {
                // Adding 2 keeps the version odd, e.g. 1 becomes 3, so the notifier sees a change.
                version = current + 2
                return
            }
            sequence = current + 1
            version = sequence
            // Slots are snapshotted under the lock, but collectors are resumed outside it.
            currentSlots = slots as Array<FlowSlot?>?
        }

        while (true) {
            // Mark every collector as pending or resume it if it is waiting
            (currentSlots as Array<Waiter?>?)?.forEach { cs ->
                cs ?: return@forEach
                // Retried when the slot state changes between the read and the compareAndSet.
                while (true) {
                    val value = Waiter.stateUpdater.get(cs)
                    when {
                        // Free slot or already pending: nothing to do
                        value == null || value === SlotStates.PENDING -> break
                        value === SlotStates.NONE -> {
                            if (Waiter.stateUpdater.compareAndSet(cs, value, SlotStates.PENDING)) break
                        }

                        else -> {
                            // Only the caller whose compareAndSet succeeds resumes the waiter, so
                            // it is resumed once.
                            if (Waiter.stateUpdater.compareAndSet(cs, value, SlotStates.NONE)) {
                                (value as Resumable).resumeWith(Unit)
                                break
                            }
                        }
                    }
                }
            }

            synchronized(this) {
                val current = version
                // No further change happened while notifying
                if (current == sequence) {
                    // Back to even, e.g. 1 becomes 2, meaning no notification is running.
                    version = sequence + 1
                    return
                }
                // Slots are re-read because collectors may have been added while notifying.
                currentSlots = slots as Array<FlowSlot?>?
                sequence = current
            }
        }
    }

    /**
     * A value stored as null comes back as null, not as the marker.
     */
    public fun getValue(): T {
        val value = stateUpdater.get(this)
        // null is stored as the n_2.h marker
        return (if (value === n_2.h) null else value) as T
    }
}
