/*
 * Describes one item view type: its layout, how it binds with or without payloads, and its recycle
 * hook.
 */
package app.listeners

interface ItemDelegate<T> {

    val itemViewLayoutId: Int

    fun convert(holder: ViewHolder, item: T, position: Int)

    fun convertWithPayloads(holder: ViewHolder, item: T, position: Int, payloads: List<Any>)

    fun onViewRecycled()
}
