/*
 * Shows history records (MockMessageModel) in a RecyclerView, one item_history row each, and the
 * record's naviType picks which of four sections (navigation, map, intel, search) is visible.
 * onBindViewHolder fills that section with HTML labels, with dates read from locationModel.uid as
 * epoch milliseconds, and with marker lines decoded from the markers JSON through Gson and
 * PathWayListType or PathWayListTypeAlt. Icons inside a section get ClickHandler or
 * ConnectDialogClickListener, built with the adapter and the item. Whole-row clicks and long
 * clicks go to listener through ClickDispatcher and LongClickDispatcher. displayMode, useMiles and
 * listener are read at bind time, so a change affects only rows bound afterwards.
 */
package app.dialog2

import app.dialog2.ClickHandler as DeleteIntelDialogClickListener
import app.dialog2.ClickHandler
import app.dialog2.ClickHandler as NavigationClickListener
import android.content.Context
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ClickDispatcher
import app.listeners.LongClickDispatcher
import app.map.model.MockMessageModel
import app.teleport.PathWay
import com.applovin.mediation.adapters.facebook.R
import com.google.gson.Gson
import java.text.SimpleDateFormat

/**
 * displayMode 0 leaves each section's mode label alone, and any other value hides it. A value of 1
 * also switches the delete_action icon to a favourite-state image. context supplies every string
 * resource and builds the TextViews that are added at run time.
 */
class HistoryAdapter(
    var displayMode: Int,
    val context: Context
) : ListAdapter<MockMessageModel, HistoryAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<MockMessageModel>() {
        /**
         * DiffUtil treats two records as the same row only when equals holds between them.
         */
        override fun areItemsTheSame(oldItem: MockMessageModel, newItem: MockMessageModel): Boolean {
            return oldItem == newItem
        }

        /**
         * Contents count as unchanged when the uids match. When this returns false for a matched
         * item, ListAdapter rebinds that row.
         */
        override fun areContentsTheSame(oldItem: MockMessageModel, newItem: MockMessageModel): Boolean {
            return oldItem.uid == newItem.uid
        }
    }
) {
    // The row click handlers are built from this object during each bind, so it must be set before
    // rows are bound.
    @JvmField var listener: OnItemActionListener? = null

    // Map and search rows store km/h, or mph in the region. When true, they multiply speed by
    // 1.609, so both show km/h. For example, a speed of 10 shows as 16.09.
    var useMiles = false
    // Caches no child views, so every bind looks each view up again with findViewById.
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    // Every row inflates the same layout and getItemViewType is not overridden. A recycled view
    // can therefore move between naviTypes, which is why each branch below sets the visibility of
    // all four sections.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_history, parent, false)
        return ViewHolder(view)
    }

    // Implemented by the host screen. The adapter only hands it to ClickDispatcher and
    // LongClickDispatcher, which decide which callback runs.
    interface OnItemActionListener {
        fun onItemClick(location: MockMessageModel)
        fun onActionClick(location: MockMessageModel)
        fun onItemLongClick(location: MockMessageModel)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // Only naviType 0, 1, 3 and 4 have branches. Any other value changes no section, so the
        // recycled view keeps whatever its previous bind showed, although the row listeners below
        // are still attached.
        when (item.naviType) {
            // navigation
            0 -> {
                // The navigation section's icon gets ClickHandler with the adapter, the item and
                // 0. In displayMode 1 this same icon is redrawn as the favourite marker after the
                // branch.
                holder.itemView.findViewById<ImageView>(R.id.delete_action)
                    .setOnClickListener(NavigationClickListener(this, item, 0))
                if (displayMode != 0) {
                    holder.itemView.findViewById<TextView>(R.id.mode_field_navigation).visibility =
                        View.GONE
                }
                holder.itemView.findViewById<ConstraintLayout>(R.id.navigation_wapper).visibility =
                    View.VISIBLE
                holder.itemView.findViewById<ConstraintLayout>(R.id.intel_wapper).visibility =
                    View.GONE
                holder.itemView.findViewById<ConstraintLayout>(R.id.map_wrapper).visibility =
                    View.GONE
                holder.itemView.findViewById<ConstraintLayout>(R.id.search_action).visibility =
                    View.GONE
                val name = item.locationModel?.name
                // A null or zero-length name both show the location_no_name placeholder.
                if (name != null && name.length != 0) {
                    holder.itemView.findViewById<TextView>(R.id.name_field).text =
                        item.locationModel?.name
                } else {
                    holder.itemView.findViewById<TextView>(R.id.name_field).text =
                        context.getString(R.string.location_no_name)
                }
                // A missing locationModel or latLng falls back to 0.0f, so the row reads
                // "Latitude: 0.0" rather than failing.
                holder.itemView.findViewById<TextView>(R.id.latitude_field).text =
                    "Latitude: " + (item.locationModel?.latLng?.latitude ?: 0.0f)
                holder.itemView.findViewById<TextView>(R.id.longitude_field).text =
                    "Longitude: " + (item.locationModel?.latLng?.longitude ?: 0.0f)
                val uid = item.locationModel?.uid
                // The date is formatted only for a non-empty uid; otherwise the field is blanked
                // so a recycled row drops its old date.
                if (uid != null && uid.length > 0) {
                    val date_field =
                        holder.itemView.findViewById<TextView>(R.id.date_start_navigation)
                    val sdf = SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss"
                    )
                    // uid must be a decimal string of epoch milliseconds. Long.valueOf throws
                    // NumberFormatException on anything else, and the result is shown in the
                    // device's default time zone.
                    date_field.text = sdf.format(
                        java.lang.Long.valueOf(
                            item.locationModel?.uid!!
                        )
                    )
                } else {
                    holder.itemView.findViewById<TextView>(R.id.date_start_navigation).text = ""
                }
            }

            // map
            1 -> {
                // Writes every bound map record's toString to the error log.
                Log.e("Model", item.toString())
                holder.itemView.findViewById<ImageView>(R.id.delete_action_map)
                    .setOnClickListener(ClickHandler(this, item, 0))
                if (displayMode != 0) {
                    holder.itemView.findViewById<TextView>(R.id.mode_field).visibility = View.GONE
                }
                holder.itemView.findViewById<ConstraintLayout>(R.id.map_wrapper).visibility =
                    View.VISIBLE
                holder.itemView.findViewById<ConstraintLayout>(R.id.navigation_wapper).visibility =
                    View.GONE
                holder.itemView.findViewById<ConstraintLayout>(R.id.intel_wapper).visibility =
                    View.GONE
                holder.itemView.findViewById<ConstraintLayout>(R.id.search_action).visibility =
                    View.GONE
                // Builds the HTML for the From line: a white bold label, then the value in
                // #959DC6. A null startNavi or name is appended as the text "null".
                val start_desc = StringBuilder()
                    .append("<font color=\"#FFFFFF\"><b>")
                    .append(context.getResources().getString(R.string.notify_frag_title_from))
                    .append(": </b> </font><font color=\"#959DC6\">")
                    .append(item.startNavi?.name)
                    .append("</font>").toString()
                val end_desc = StringBuilder()
                    .append("<font color=\"#FFFFFF\"><b>")
                    .append(context.getResources().getString(R.string.notify_frag_title_to))
                    .append(": </b></font> <font color=\"#959DC6\">")
                    .append(item.endNavi?.name)
                    .append("</font>").toString()
                var tmp = if (!useMiles) StringBuilder()
                    .append("<font color=\"#FFFFFF\"><b>")
                    .append(
                        context.getResources().getString(
                            R.string.dialog_path_edit_speed_title
                        )
                    )
                    .append(": </b> <font color=\"#959DC6\">")
                    .append(item.speed)
                    .append(context.getResources().getString(R.string.distance_km_h))
                    .append("</font>").toString() else StringBuilder()
                    .append("<font color=\"#FFFFFF\"><b>")
                    .append(
                        context.getResources().getString(
                            R.string.dialog_path_edit_speed_title
                        )
                    )
                    .append(": </b> <font color=\"#959DC6\">")
                    .append(item.speed * 1.609)
                    .append(context.getResources().getString(R.string.distance_km_h))
                    .append("</font>").toString()
                // Uses the one-argument Html.fromHtml, so the font colour tags become styled spans
                // in the TextView.
                holder.itemView.findViewById<TextView>(R.id.speed_field).text = Html.fromHtml(tmp)
                val date_field = holder.itemView.findViewById<TextView>(R.id.date)
                val sdf = SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss"
                )
                // Unlike the navigation branch, there is no guard here. A null uid throws
                // NullPointerException from !!, and a non-numeric uid throws
                // NumberFormatException.
                date_field.text = sdf.format(
                    java.lang.Long.valueOf(
                        item.locationModel?.uid!!
                    )
                )
                val frequency = item.frequency
                val mode = item.mode
                // Joins the frequency, the frequency unit name and a mode word: mode 0 picks
                // main_move_intel, and any other value picks intel_move_night. For example,
                // frequency 5 with mode 0 gives "<freq label>: 5 <unit> <main_move_intel>".
                val mode_s = ("<font color=\"#FFFFFF\"><b>"
                        + context.getResources().getString(R.string.history_item_freq) + ": </b></font>"
                        + "<font color=\"#959DC6\">"
                        + frequency
                        + " "
                        + context.getResources()
                    .getString(R.string.update_items_frequency_name)
                        + " "
                        + (if (mode == 0) context.getResources().getString(R.string.main_move_intel)
                else context.getResources().getString(R.string.intel_move_night))
                        + "</font>")
                // With mode -1 this bind neither fills nor shows frequency_field, so the view
                // keeps the state it already had.
                if (mode != -1) {
                    val mode_view = holder.itemView.findViewById<TextView>(R.id.frequency_field)
                    mode_view.visibility = View.VISIBLE
                    mode_view.text = Html
                        .fromHtml(mode_s)
                }
                // The map row lists the start line, an optional marker summary, then the end line.
                // mark_wrapper_search is cleared first, then they are appended in that order.
                holder.itemView.findViewById<LinearLayout>(R.id.mark_wrapper_search).removeAllViews()
                // Each added line matches the parent's width, has 5-pixel top and bottom margins
                // (setMargins takes pixels), uses 15sp text and wraps to at most two lines.
                val text2 = TextView(context)
                text2.text = Html.fromHtml(start_desc)
                val params2 = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params2.setMargins(0, 5, 0, 5)
                text2.setLayoutParams(params2)
                text2.setTextSize(15F)
                text2.setMaxLines(2)
                holder.itemView.findViewById<LinearLayout>(R.id.mark_wrapper_search)
                    .addView(text2)
                val markers_search = item.markers
                // markers holds a JSON array of PathWay. Any exception in parsing or in building
                // the summary is caught and printed, so the end line below is still added.
                if (markers_search != null) try {
                    val itemsType = PathWayListType().type
                    val markers =
                        Gson().fromJson<List<PathWay>>(markers_search, itemsType)
                    if (!markers.isEmpty()) {
                        // Counts above one use the intel_marker_path_suffix word: 3 markers give
                        // "<title>: 3 <suffix>". A single marker repeats marker_path_title after
                        // the count.
                        var markerDesc: String?
                        markerDesc = if (markers.size > 1) {
                            ("<font color=\"#FFFFFF\"><b>"
                                    + context
                                .getResources().getString(R.string.marker_path_title)
                                    + ": </b></font> <font color=\"#959DC6\">"
                                    + markers.size + " "
                                    + context.getResources().getString(
                                R.string.intel_marker_path_suffix
                            )
                                    + "</font>")
                        } else {
                            ("<font color=\"#FFFFFF\"><b>"
                                    + context
                                .getResources().getString(R.string.marker_path_title)
                                    + ": </b></font> <font color=\"#959DC6\">"
                                    + markers.size + " "
                                    + context.getResources().getString(
                                R.string.marker_path_title
                            ) + "</font>")
                        }
                        val text = TextView(context)
                        text.text = Html.fromHtml(markerDesc)
                        val params = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        params.setMargins(0, 5, 0, 5)
                        text.setLayoutParams(params)
                        text.setTextSize(15F)
                        text.setMaxLines(2)
                        holder.itemView.findViewById<LinearLayout>(
                            R.id.mark_wrapper_search
                        )
                            .addView(text)
                    }
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                }
                // The To line is added whatever happened in the marker block, so a map row always
                // ends with its destination.
                val text = TextView(context)
                text.text = Html.fromHtml(end_desc)
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(0, 5, 0, 5)
                text.setLayoutParams(params)
                text.setTextSize(15F)
                text.setMaxLines(2)
                holder.itemView.findViewById<LinearLayout>(R.id.mark_wrapper_search)
                    .addView(text)
            }

            // intel
            3 -> {
                // Intel rows lay out From, an optional middle summary and To in mark_wrapper, all
                // taken from the markers list.
                if (displayMode != 0) {
                    holder.itemView.findViewById<TextView>(R.id.mode_field_intel).visibility =
                        View.GONE
                }
                holder.itemView.findViewById<ConstraintLayout>(R.id.map_wrapper).visibility =
                    View.GONE
                holder.itemView.findViewById<ConstraintLayout>(R.id.navigation_wapper).visibility =
                    View.GONE
                holder.itemView.findViewById<ConstraintLayout>(R.id.search_action).visibility =
                    View.GONE
                holder.itemView.findViewById<ConstraintLayout>(R.id.intel_wapper).visibility =
                    View.VISIBLE
                // This alias resolves to the same ClickHandler as the other sections, with the
                // same arguments.
                holder.itemView.findViewById<ImageView>(R.id.delete_action_intel)
                    .setOnClickListener(DeleteIntelDialogClickListener(this, item, 0))
                val markers_ = item.markers
                // When markers is null the block is skipped and mark_wrapper is not cleared, so it
                // keeps whatever views the recycled row already held.
                if (markers_ != null) try {
                    val itemsType = PathWayListTypeAlt().type
                    val markers =
                        Gson().fromJson<List<PathWay>>(markers_, itemsType)
                    // The clearing happens only after the JSON parses. A parse failure therefore
                    // leaves the previous views, while an empty list clears them first.
                    holder.itemView.findViewById<LinearLayout>(R.id.mark_wrapper)
                        .removeAllViews()
                    // The first marker is always the From line. An empty list throws
                    // IndexOutOfBoundsException here, which is caught, leaving mark_wrapper empty.
                    var markerDesc = "<font color=\"#FFFFFF\"><b>" +
                            context
                                .getResources()
                                .getString(R.string.notify_frag_title_from) +
                            ": </b></font> <font color=\"#959DC6\">" +
                            markers[0].name +
                            "</font>"
                    var text = TextView(context)
                    text.text = Html.fromHtml(markerDesc)
                    var params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    params.setMargins(0, 5, 0, 5)
                    text.setLayoutParams(params)
                    text.setTextSize(15F)
                    text.setMaxLines(2)
                    holder.itemView.findViewById<LinearLayout>(R.id.mark_wrapper)
                        .addView(text)
                    // Only the markers between the first and last count. Five markers give "3
                    // <suffix>", exactly three markers show the full size 3 followed by
                    // marker_path_title, and two or fewer add no middle line.
                    if (markers.size > 2) {
                        if (markers.size > 3) {
                            markerDesc = ("<font color=\"#FFFFFF\"><b>"
                                    + context
                                .getResources().getString(R.string.marker_path_title)
                                    + ": </b></font> <font color=\"#959DC6\">"
                                    + (markers.size - 2) + " "
                                    + context.getResources().getString(
                                R.string.intel_marker_path_suffix
                            )
                                    + "</font>")
                        } else {
                            markerDesc = ("<font color=\"#FFFFFF\"><b>"
                                    + context
                                .getResources().getString(R.string.marker_path_title)
                                    + ": </b></font> <font color=\"#959DC6\">"
                                    + markers.size + " "
                                    + context.getResources().getString(
                                R.string.marker_path_title
                            ) + "</font>")
                        }
                        text = TextView(context)
                        text.text = Html.fromHtml(markerDesc)
                        params = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        params.setMargins(0, 5, 0, 5)
                        text.setLayoutParams(params)
                        text.setTextSize(15F)
                        text.setMaxLines(2)
                        holder.itemView.findViewById<LinearLayout>(R.id.mark_wrapper)
                            .addView(text)
                    }
                    // The last marker is the To line. With a single marker, From and To show the
                    // same name.
                    markerDesc = ("<font color=\"#FFFFFF\"><b>"
                            + context.getResources().getString(
                        R.string.notify_frag_title_to
                    )
                            + ": </b></font> <font color=\"#959DC6\">"
                            + markers[markers.size - 1].name
                            + "</font>")
                    text = TextView(context)
                    text.text = Html.fromHtml(markerDesc)
                    params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    params.setMargins(0, 5, 0, 5)
                    text.setLayoutParams(params)
                    text.setTextSize(15F)
                    text.setMaxLines(2)
                    holder.itemView.findViewById<LinearLayout>(R.id.mark_wrapper)
                        .addView(text)
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                }
                val frequency = item.frequency
                val mode = item.mode
                // This is the same text as the map row's, but here it is always shown. A mode of
                // -1 still picks intel_move_night, because only 0 selects main_move_intel.
                val mode_s = ("<font color=\"#FFFFFF\"><b>"
                        + context.getResources().getString(R.string.history_item_freq) + ": </b></font>"
                        + "<font color=\"#959DC6\">"
                        + frequency
                        + " "
                        + context.getResources()
                    .getString(R.string.update_items_frequency_name)
                        + " "
                        + (if (mode == 0) context.getResources().getString(R.string.main_move_intel)
                else context.getResources().getString(R.string.intel_move_night))
                        + "</font>")
                holder.itemView.findViewById<TextView>(R.id.frequency_field_intel)
                    .setText(Html.fromHtml(mode_s))
                val manual = item.manual
                // manual 0 shows the action_auto word, and any other value shows action_manual.
                val status = ("<font color=\"#FFFFFF\"><b>"
                        + context.getResources().getString(R.string.marker_status) + ": </b></font? <font color=\"#FFFFFF\">"
                        + if (manual == 0) context.getResources()
                    .getString(
                        R.string.action_auto
                    ).toString() else context.getResources().getString(
                    R.string.action_manual
                ) + "</font>")
                holder.itemView.findViewById<TextView>(R.id.intel_start_status_field)
                    .setText(Html.fromHtml(status))
                val date_field = holder.itemView.findViewById<TextView>(R.id.date_start_intel)
                val sdf = SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss"
                )
                // The same precondition applies as in the map branch: uid must be non-null and
                // numeric, or the bind throws.
                date_field.text = sdf.format(
                    java.lang.Long.valueOf(
                        item.locationModel?.uid!!
                    )
                )
                // Intel speed ignores useMiles. It prints item.speed as stored, followed by a
                // space and intel_speed_unit.
                val speed = ("<font color=\"#FFFFFF\"><b>"
                        + context.getResources().getString(
                    R.string.dialog_path_edit_speed_title
                )
                        + ": </b></font> <font color=\"#959DC6\">"
                        + item.speed + " " +
                        context.getResources().getString(R.string.intel_speed_unit) +
                        "</font>"
                        )
                holder.itemView.findViewById<TextView>(R.id.speed_field_intel)
                    .setText(Html.fromHtml(speed))
            }

            // search
            4 -> {
                // The search section's settings icon opens through ConnectDialogClickListener,
                // with the same adapter, item and 0 arguments as the delete handlers.
                holder.itemView.findViewById<ImageView>(R.id.settings).setOnClickListener(
                    ConnectDialogClickListener(
                        this,
                        item,
                        0
                    )
                )
                if (displayMode != 0) {
                    holder.itemView.findViewById<TextView>(R.id.mode_field_search).visibility =
                        View.GONE
                }
                holder.itemView.findViewById<ConstraintLayout>(R.id.map_wrapper).visibility =
                    View.GONE
                holder.itemView.findViewById<ConstraintLayout>(R.id.navigation_wapper).visibility =
                    View.GONE
                holder.itemView.findViewById<ConstraintLayout>(R.id.search_action).visibility =
                    View.VISIBLE
                holder.itemView.findViewById<ConstraintLayout>(R.id.intel_wapper).visibility =
                    View.GONE
                var tmp = ""
                // The initial empty string is always replaced. With useMiles false, item.speed is
                // printed as stored, with distance_km_h appended directly and no space.
                tmp = if (!useMiles) StringBuilder()
                    .append("<font color=\"#FFFFFF\"><b>")
                    .append(
                        context.getResources().getString(
                            R.string.dialog_path_edit_speed_title
                        )
                    )
                    .append(": </b></font> <font color=\"#959DC6\">")
                    .append(item.speed)
                    .append(context.getResources().getString(R.string.distance_km_h))
                    .append("</font>").toString() else StringBuilder()
                    .append("<font color=\"#FFFFFF\"><b>")
                    .append(
                        context.getResources().getString(
                            R.string.dialog_path_edit_speed_title
                        )
                    )
                    .append(": </b> <font color=\"#959DC6\">")
                    .append(item.speed * 1.609)
                    .append(context.getResources().getString(R.string.distance_km_h))
                    .append("</font>").toString()
                // Shows direction, a space, then angle followed by a degree sign.
                val dirstr = "<font color=\"#FFFFFF\"><b>" +
                        context.getResources()
                            .getString(R.string.history_item_direction) +
                        ": </b> </font><font color=\"#959DC6\">" +
                        item.direction + " " +
                        item.angle + "°</font>"
                // Any non-null name is used, even an empty one. Otherwise latLng's toString is
                // shown, and a null locationModel prints "null".
                val coordsstr = "<font color=\"#FFFFFF\"><b>" +
                        context.getResources()
                            .getString(R.string.history_item_coords) +
                        ": </b></font> <font color=\"#959DC6\">" +
                        (if (item.locationModel?.name != null) item.locationModel?.name else item.locationModel?.latLng) +
                        "</font>"
                holder.itemView.findViewById<TextView>(R.id.mock_location_search)
                    .text = Html.fromHtml(coordsstr)
                holder.itemView.findViewById<TextView>(R.id.speed_field_search)
                    .text = Html.fromHtml(tmp)
                holder.itemView.findViewById<TextView>(R.id.direction_field_search)
                    .text = Html.fromHtml(dirstr)
                val date_field = holder.itemView.findViewById<TextView>(R.id.date_start_search)
                val sdf = SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss"
                )
                // A null uid throws NullPointerException from !!, and a non-numeric uid throws
                // NumberFormatException.
                date_field.text = sdf.format(
                    java.lang.Long.valueOf(
                        item.locationModel?.uid!!
                    )
                )
            }
        }
        // The field is read once into a local so that the null check and both dispatchers use the
        // same instance. When it is null, this bind attaches no row handlers.
        val listener = this.listener
        if (listener != null) {
            val itemView = holder.itemView
            itemView.setOnClickListener(
                ClickDispatcher(
                    listener, item, 1
                )
            )
            itemView.setOnLongClickListener(LongClickDispatcher(listener, item, 1))
        }
        // Only displayMode 1 touches the favourite image. favorite 1 shows the on state, and any
        // other value shows the off state.
        if (displayMode == 1) {
            if (item.favorite == 1) {
                holder.itemView.findViewById<ImageView>(R.id.delete_action)
                    .setImageResource(R.drawable.ic_favorite_state_on)
            } else {
                holder.itemView.findViewById<ImageView>(R.id.delete_action)
                    .setImageResource(R.drawable.ic_favorite_state_off)
            }
        }
    }
}
