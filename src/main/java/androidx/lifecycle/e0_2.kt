package androidx.lifecycle

import java.util.LinkedHashMap

class e0_2 {

    @JvmField
    val a = LinkedHashMap<String, ViewModel>()

    fun a() {
        // Every stored ViewModel is cleared, in insertion order, before the map is emptied.
        for (vm in a.values) {
            vm.clear()
        }
        a.clear()
    }
}
