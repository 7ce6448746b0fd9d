package androidx.lifecycle

import java.util.LinkedHashMap

class e0_2 {

    @JvmField
    val a = LinkedHashMap<String, c0_2>()

    fun a() {
        // Every stored c0_2 is cleared, in insertion order, before the map is emptied.
        for (vm in a.values) {
            vm.clear()
        }
        a.clear()
    }
}
