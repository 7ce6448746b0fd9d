/*
 * Shows either the stored location history or the favorites list, chosen by the "isFavorite"
 * intent extra, in a RecyclerView driven by HistoryAdapter. Both lists are kept as JSON arrays of
 * MockMessageModel in the "user_data" preferences. loadHistory re-reads and re-submits the list on
 * every onResume, so changes made on other screens appear when the user returns. The adapter's
 * action button toggles a favorite flag or deletes a history entry and rewrites the stored JSON. A
 * long press reopens the entry in the screen that matches its navigation type.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui

import app.dialog2.HistoryAdapter
import app.dialog2.SpacingDecoration
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.libraries.places.api.model.Place
import app.databinding.RefreshListBinding
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.AppInstance
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.joystick.JoystickActivity
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.RouteActivity
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.teleport.TeleportActivity
import com.google.gson.Gson as JsonConverter
import app.listeners2.BindingActivity
import app.listeners2.MultiClickListener
import app.map.model.MockMessageModel
import app.util.LocationListToken
import app.util.addFavorite
import app.util.removeFavorite
import java.util.concurrent.CopyOnWriteArrayList

class HistoryActivity : BindingActivity<RefreshListBinding>() {

    /**
     * Read once from the intent in initView. It picks the preference key loadHistory reads, the
     * adapter's view type and what the action button does.
     */
    var isFavorite: Boolean = false
    /**
     * Created in initView, so calling loadHistory before initView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: HistoryAdapter

    override fun getLayoutResId(): Int {
        return R.layout.refresh_list
    }

    override fun initView() {
        isFavorite = intent.getBooleanExtra("isFavorite", false)
        if (isFavorite) {
            binding.titleText.text = getString(R.string.my_favorite)
            binding.emptyText.text = getString(R.string.no_favorites)
        }
        binding.backIcon.setOnClickListener(MultiClickListener(this, 2))
        // Favorites use view type 1 and the history list uses DEFAULT_VIEW_TYPE (0).
        adapter = HistoryAdapter(if (isFavorite) 1 else DEFAULT_VIEW_TYPE, this)
        adapter.useMiles = AppInstance.getInstance().inRegion
        binding.itemList.adapter = adapter
        // With no item animator, rows redraw without change animations after notifyDataSetChanged
        // or a new submitted list.
        binding.itemList.itemAnimator = null
        binding.itemList.layoutManager = LinearLayoutManager(this)
        binding.itemList.addItemDecoration(SpacingDecoration(this))
        // Keeps up to 1000 off-screen row views cached instead of rebinding them while scrolling.
        binding.itemList.setItemViewCacheSize(1000)
        adapter.listener = object : HistoryAdapter.OnItemActionListener {

            override fun onActionClick(model: MockMessageModel) {
                if (isFavorite) {
                    // Toggle the favorite flag (1 = favorite, 0 = not favorite)
                    if (model.favorite == 1) {
                        model.favorite = 0
                        removeFavorite(model, this@HistoryActivity)
                    } else {
                        model.favorite = 1
                        addFavorite(model, this@HistoryActivity)
                    }
                    // Redraws every row because the model object was changed in place, so the list
                    // itself is unchanged.
                    adapter.notifyDataSetChanged()
                } else {
                    // In history mode the action deletes the entry. The stored list is parsed, the
                    // first item with the same uid is removed, and the result is written back
                    // before the screen reloads.
                    val sp = getSharedPreferences(
                        "user_data", Context.MODE_PRIVATE
                    )
                    val s = sp.getString("LOCATION_LIST_KEY", "")
                    var oldData: CopyOnWriteArrayList<MockMessageModel>? = null
                    // A null or empty string means nothing is saved, so oldData stays null and the
                    // branch after ?: runs.
                    if (s != null && s.isNotEmpty()) {
                        oldData = JsonConverter().fromJson(
                            s, LocationListToken().getType()
                        )
                    }
                    oldData?.let {
                        for (mockMessageModel in it) {
                            if (model.uid == mockMessageModel.uid) {
                                // Removing inside the for loop is allowed because
                                // CopyOnWriteArrayList iterates over a snapshot. The break stops
                                // after the first match, so only one entry with that uid is
                                // removed.
                                it.remove(mockMessageModel)
                                break
                            }
                        }
                        // The stored history keeps at most 100 entries
                        sp.edit().putString(
                            "LOCATION_LIST_KEY", JsonConverter().toJson(
                                if (it.size > 100) {
                                    // Keeps the first 100 items. For example, 120 stored entries
                                    // minus the removed one leave 119, and entries 101 to 119 are
                                    // dropped.
                                    it.subList(0, 100)
                                } else {
                                    it
                                }
                            )
                        ).apply()
                    } ?: sp.edit().putString(
                        "LOCATION_LIST_KEY", JsonConverter().toJson(
                            listOf(model)
                        )
                    ).apply()

                    // Re-reads preferences so the rows and the empty state reflect the write just
                    // applied.
                    loadHistory()
                }
            }

            override fun onItemClick(model: MockMessageModel) {
            }

            override fun onItemLongClick(model: MockMessageModel) {
                // The navigation type selects the screen that replays the entry
                when (model.naviType) {
                    1 -> {
                        startActivity(
                            Intent(
                                this@HistoryActivity, RouteActivity::class.java
                            ).putExtra("model", model).putExtra("history", true)
                        )
                    }

                    4 -> {
                        startActivity(
                            Intent(
                                this@HistoryActivity, JoystickActivity::class.java
                            ).putExtra("model", model).putExtra("history", true)
                        )
                    }

                    3 -> {
                        startActivity(
                            Intent(
                                this@HistoryActivity, TeleportActivity::class.java
                            ).putExtra("model", model).putExtra("history", true)
                        )
                    }

                    0 -> {
                        Place.builder().setLatLng(model.locationModel!!.latLng).setName(model.locationModel!!.name)
                        // For type 0 the model is sent under "place" rather than "model". Its
                        // "source" is "MyFavorite" from favorites and "SettingsMyFavorite" from
                        // history.
                        startActivity(
                            Intent(
                                this@HistoryActivity, MockLocationActivity::class.java
                            ).putExtra("place", model).putExtra(
                                "source",
                                if (isFavorite) "MyFavorite" else "SettingsMyFavorite"
                            ).putExtra("history", true)
                        )
                    }
                }
            }
        }
    }

    fun loadHistory() {
        Log.e("Data", "-------------------------------------------------------GET DATA")
        // Favorites and history are separate keys in the same "user_data" file.
        val key = if (isFavorite) "LOCATION_FAV_LIST_KEY" else "LOCATION_LIST_KEY"
        val string = getSharedPreferences(
            "user_data", Context.MODE_PRIVATE
        ).getString(key, "")
        // A missing or empty string gives null. Otherwise Gson parses the JSON with
        // LocationListToken's type into a CopyOnWriteArrayList.
        val list = if (string != null && string.isNotEmpty()) {
            JsonConverter().fromJson<CopyOnWriteArrayList<MockMessageModel>>(
                string, LocationListToken().type
            )
        } else {
            null
        }
        // A null list and an empty list both show the empty text and menu icon and hide
        // refreshLayout.
        if (list != null && list.size > 0) {
            binding.menuIcon.visibility = View.GONE
            binding.emptyText.visibility = View.GONE
            binding.refreshLayout.visibility = View.VISIBLE
        } else {
            binding.menuIcon.visibility = View.VISIBLE
            binding.emptyText.visibility = View.VISIBLE
            binding.refreshLayout.visibility = View.GONE
        }
        // Submitting null clears the adapter's rows.
        adapter.submitList(list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lay the content out behind a transparent status bar
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        val activityWindow: Window = window
        val attributes = activityWindow.attributes
        // FLAG_TRANSLUCENT_STATUS is cleared because statusBarColor below has no effect while a
        // window has that flag set.
        attributes.flags = attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
        activityWindow.attributes = attributes
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun onResume() {
        super.onResume()
        // Reloading here, rather than once in initView, picks up favorites or history changed
        // while another screen was on top.
        loadHistory()
    }

    companion object {

        /**
         * View type passed to HistoryAdapter for the history list.
         */
        const val DEFAULT_VIEW_TYPE: Int = 0
    }
}
