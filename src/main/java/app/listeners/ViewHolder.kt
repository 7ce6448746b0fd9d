/*
 * A row holder that caches child views by id in a SparseArray, so a found view is looked up in the
 * row only once and later reads come from the cache.
 */
package app.listeners

import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R

class ViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {

    val views: SparseArray<View?> = SparseArray()

    fun <T : View> getView(id: Int): T {
        var view: View? = views.get(id)
        if (view == null) {
            view = rootView.findViewById(id)
            views.put(id, view)
        }
        return view as T
    }

    /**
     * Works like getView but returns a nullable type for ids the row may lack; a missing id caches
     * null, so it is searched again on every call.
     */
    fun <T : View> findViewOrNull(id: Int): T? {
        var view: View? = views.get(id)
        if (view == null) {
            view = rootView.findViewById(id)
            views.put(id, view)
        }
        return view as T?
    }

    /**
     * Returns this so calls can be chained, and the row layout must contain R.id.text2.
     */
    fun setText2(text: CharSequence): ViewHolder {
        getView<TextView>(R.id.text2).text = text
        return this
    }

    companion object
}
