package sharedflow

import flowslot.FlowSlot

/**
 * Base of a flow with collector slots; slots is null until a collector arrives.
 */
abstract class SharedFlow {
    @JvmField
    var slots: Array<FlowSlot?>? = null
}
