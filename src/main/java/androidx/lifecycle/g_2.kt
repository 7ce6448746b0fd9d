package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope as u_2

/**
 * Adds no members. Everything comes from u_2.
 */
abstract class g_2 : u_2
