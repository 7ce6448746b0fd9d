/*
 * Empty final class for plurals resource ids; declares no members.
 */
package com.vt.lib.adcenter;

public final class R$plurals {
}
