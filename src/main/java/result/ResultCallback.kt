package result

/**
 * The callback handed with each lifecycle event to androidx.lifecycle.e_2; nothing in the tree calls a member on it.
 */
interface ResultCallback
