package androidx.lifecycle

import va.u_2

/**
 * Adds no members. Everything comes from u_2.
 */
abstract class g_2 : u_2
