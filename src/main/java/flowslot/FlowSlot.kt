package flowslot

/**
 * One collector's slot in a shared flow (app.state.Waiter is the state flow's kind).
 */
abstract class FlowSlot
