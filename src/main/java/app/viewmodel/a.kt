package app.viewmodel

/**
 * The extras a ViewModel factory receives (the tree's CreationExtras): a map of entries, a_4;
 * a.a_2.b is the empty set.
 */
abstract class a {
    val a_4: MutableMap<Any, Any?> = LinkedHashMap()

    class a_2 private constructor() : a() {
        companion object {
            @JvmField
            val b = a_2()
        }
    }
}
