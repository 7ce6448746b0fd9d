/*
 * Shows ExpandModel items as title and message pairs in a RecyclerView through data binding. The
 * list diff treats two items as the same only when they are equal, and as unchanged when their msg
 * values match. Creating each view holder also prints the app's external navi_data directory.
 */
package app.dialog2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextPairBinding2
import app.map.model.ExpandModel
import java.io.File

class ItemAdapter: ListAdapter<ExpandModel, ItemAdapter.ItemViewHolder>(object : DiffUtil.ItemCallback<ExpandModel>() {
    override fun areItemsTheSame(oldItem: ExpandModel, newItem: ExpandModel): Boolean {
        return oldItem==newItem
    }

    /**
     * Only msg is compared, so a row is rebound when msg changes, even if title stays the same.
     */
    override fun areContentsTheSame(oldItem: ExpandModel, newItem: ExpandModel): Boolean {
        return oldItem.msg==newItem.msg
    }

}) {
    class ItemViewHolder(val binding: TextPairBinding2) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = DataBindingUtil.bind<TextPairBinding2>(
            LayoutInflater.from(parent.context).inflate(2131558534, parent, false)
        )
        /**
         * getExternalFilesDir returns null when shared storage is unavailable, and then "null" is
         * printed.
         */
        val file: File? = parent.context.getExternalFilesDir("navi_data")?.absoluteFile
        println(file ?: "null") //外部数据路径
        return ItemViewHolder(view!!)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.binding.apply {
            // Both bound texts are set from the same item, so title and msg always stay in step.
            getItem(position)?.also {
                firstText = it.title
                secondText = it.msg
            }
        }
    }

}
