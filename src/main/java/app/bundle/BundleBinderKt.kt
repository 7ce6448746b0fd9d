/*
 * Adds a Bundle extension that hands the key and binder to Bundle's own putBinder member.
 */
package app.bundle

import android.os.Bundle
import android.os.IBinder

fun Bundle.putBinder(key: String, value: IBinder?) {
    putBinder(key, value)
}
