/*
 * ArrayAdapter of strings that renders each item with one row layout, in both the closed spinner
 * and its drop-down, writing the item into the row's text view.
 */
package app.teleport

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.applovin.sdk.R

class StringListAdapter(context: Context, items: List<String>) :
    ArrayAdapter<String>(context, 2131558682, items) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        // A recycled row is reused as is. Only a missing row is inflated, with no parent, so root
        // layout params are ignored.
        if (convertView == null) convertView = View.inflate(
            context,
            2131558682,
            null
        )
        val textView = convertView!!.findViewById<TextView>(R.id.text)
        textView.text = getItem(position)
        return convertView
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Drop-down rows share getView, so both lists look identical.
        return getView(position, convertView, parent)
    }
}
