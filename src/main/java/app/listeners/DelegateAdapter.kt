/*
 * Lets a list with a single row layout use the multi-type adapter by registering one delegate that
 * takes its layout from layoutId and binds through the abstract convert. Subclasses only implement
 * convert, and binds that carry payloads also run the full convert.
 */
package app.listeners

import com.lxj.easyadapter.MultiItemTypeAdapter

abstract class DelegateAdapter<T>(data: List<T>, var layoutId: Int) : MultiItemTypeAdapter<T>(data) {

    init {
        val delegate = object : ItemDelegate<T> {
            override val itemViewLayoutId: Int
                get() = layoutId

            override fun convert(holder: ViewHolder, item: T, position: Int) {
                this@DelegateAdapter.convert(holder, item, position)
            }

            override fun convertWithPayloads(holder: ViewHolder, item: T, position: Int, payloads: List<Any>) {
                this@DelegateAdapter.convert(holder, item, position)
            }

            override fun onViewRecycled() {

            }
        }
        // register the delegate under the next free view type
        val delegates = mItemDelegateManager.delegates
        // The current delegate count becomes the key, so with none registered yet this delegate
        // becomes view type 0.
        delegates.put(delegates.size(), delegate)
    }

    abstract fun convert(holder: ViewHolder, item: T, position: Int)
}
