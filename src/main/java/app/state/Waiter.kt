package app.state

import flowslot.FlowSlot
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Collector slot of [MutableState]; its state is changed through [stateUpdater].
 */
class Waiter : FlowSlot() {
    /**
     * State is null for a free slot, SlotStates.NONE, SlotStates.PENDING, or a waiting Resumable.
     */
    companion object {
        @JvmField
        val stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(
                Waiter::class.java,
                Any::class.java,
                "_state"
            )
    }

    @Volatile
    private var _state: Any? = null
}
