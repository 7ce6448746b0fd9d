/*
 * Stores mock location records as Gson JSON in the "user_data" shared preferences: a favorites
 * list, a history list, the current mock location and its start time. Lists are read through
 * getLocationList, changed in memory with the newest entry first, cut to 100 entries and written
 * back with apply, so the write finishes asynchronously. Both add paths first remove one earlier
 * entry that removeDuplicates treats as equal to the new one.
 */
package app.util

import android.content.Context
import app.map.model.MockMessageModel
import com.google.android.gms.maps.model.Marker
import com.google.gson.Gson
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Removes at most the first entry that matches model, using a rule picked by model.naviType. Type
 * 1 compares start and end names case-sensitively, plus speed. Type 3 compares locations,
 * frequency and mode. Any other type compares uid. Names that are null on both sides count as
 * equal.
 */
private fun removeDuplicates(
    list: CopyOnWriteArrayList<MockMessageModel>,
    model: MockMessageModel
) {
    // Iterating a CopyOnWriteArrayList walks a snapshot, so removing inside forEach does not
    // throw, and the inline return leaves the function after a single removal.
    list.forEach {

        when(model.naviType) {
            1 -> {
                if (model.startNavi?.name.equals(it.startNavi?.name, false)
                    && model.endNavi?.name.equals(it.endNavi?.name, false)
                    && model.speed == it.speed
                ) {
                    list.remove(it)
                    return
                }
            }
            3 -> {
                if (model.locations.equals(it.locations, false)) {
                    if(model.frequency == it.frequency && model.mode == it.mode) {
                        list.remove(it)
                        return
                    }
                }
            }
            else -> {
                if (model.uid.equals(it.uid, false)) {
                    list.remove(it)
                    return
                }
            }
        }
    }
}

/**
 * Removes the first favorite whose uid equals the model's uid and rewrites the list; when nothing
 * was stored yet, it writes an empty JSON array.
 */
fun removeFavorite(
    locationModel: MockMessageModel,
    context: Context
) {
    val preferencesData = context.getSharedPreferences("user_data", Context.MODE_PRIVATE)

    val list = getLocationList("LOCATION_FAV_LIST_KEY", context)

    if (list != null) {
        // Breaking right after the removal keeps this to one removal per call.
        for (item in list) {
            if (locationModel.uid.equals(item.uid, false)) {
                list.remove(item)
                break
            }
        }
        // Only the first 100 entries are written.
        preferencesData.edit().putString(
            "LOCATION_FAV_LIST_KEY",
            Gson().toJson(if (list.size > 100) list.subList(0, 100) else list)
        ).apply()
    }
    else {
        preferencesData.edit().putString(
            "LOCATION_FAV_LIST_KEY",
            Gson().toJson(emptyList<MockMessageModel>())
        ).apply()
    }

}

/**
 * Returns null when no current location is stored or its JSON fails to parse.
 */
fun getMockLocation(context: Context): MockMessageModel? {
    val pref = context.getSharedPreferences("user_data", Context.MODE_PRIVATE)
    val model = pref.getString("KEY_CURRENT_MOCK_LOCATION", null)?.let {
            try {
                Gson().fromJson(it, MockMessageModel::class.java)
            } catch (e: Exception) {
                null
            }
        }
    return model
}

/**
 * A missing key and an empty stored string both give null, which callers treat as no list yet;
 * unlike getMockLocation, a parse failure here is not caught.
 */
fun getLocationList(
    key: String,
    context: Context
): CopyOnWriteArrayList<MockMessageModel>? {
    val preferencesData = context.getSharedPreferences("user_data", Context.MODE_PRIVATE)
    val str = preferencesData.getString(key, "")
    return if (str?.isNotEmpty() == true) {
        val converter = Gson()
        // LocationListToken carries the full generic type, so fromJson builds a
        // CopyOnWriteArrayList of MockMessageModel.
        val type = LocationListToken().type
        val list =
            converter.fromJson<CopyOnWriteArrayList<MockMessageModel>>(str, type)
        list
    }
    else null
}

/**
 * Compares the marker's latitude and longitude with each favorite's stored latLng by exact double
 * equality; an entry without a locationModel or latLng never matches.
 */
fun isFavorite(
    marker: Marker,
    context: Context
): Boolean {
    val preferencesData = context.getSharedPreferences("user_data", Context.MODE_PRIVATE)

    val list = getLocationList("LOCATION_FAV_LIST_KEY", context)

    list?.forEach {
        if (marker.position.latitude == it.locationModel?.latLng?.latitude &&
            marker.position.longitude == it.locationModel?.latLng?.longitude
        ) return true
    }

    return false
}


/**
 * Puts the model at the front of the favorites after removing one matching entry, so adding an
 * item again moves it to the top. Example: with 100 stored and no match, the list grows to 101 and
 * only the first 100 are saved, which drops the oldest.
 */
fun addFavorite(
    locationModel: MockMessageModel,
    context: Context
) {

    val preferencesData = context.getSharedPreferences("user_data", Context.MODE_PRIVATE)

    var list = getLocationList("LOCATION_FAV_LIST_KEY", context)

    // run yields Unit here, so the elvis branch runs only when no list was stored, and it saves a
    // one-item list.
    list?.run {
        removeDuplicates(this@run, locationModel)

        this.add(0, locationModel)
        var savedList = if (this.size > 100) this.subList(0, 100) else this
        preferencesData.edit().putString(
            "LOCATION_FAV_LIST_KEY",
            Gson().toJson(savedList)
        ).apply()
    } ?: preferencesData.edit().putString(
        "LOCATION_FAV_LIST_KEY",
        Gson().toJson(listOf(locationModel))
    ).apply()

}

/**
 * Uses the same remove-match, insert-at-front and 100-entry cap as addFavorite, but on the history
 * list under LOCATION_LIST_KEY.
 */
fun addLocation(
    locationModel: MockMessageModel,
    context: Context
) {
    val preferencesData = context.getSharedPreferences("user_data", Context.MODE_PRIVATE)


    val list = getLocationList("LOCATION_LIST_KEY", context)

    list?.run {
        removeDuplicates(this@run, locationModel)

        this.add(0, locationModel)

        var savedList = if (this.size > 100) this.subList(0, 100) else this

        preferencesData.edit().putString(
            "LOCATION_LIST_KEY",
            Gson().toJson(savedList)
        ).apply()
    } ?: preferencesData.edit().putString(
        "LOCATION_LIST_KEY",
        Gson().toJson(listOf(locationModel))
    ).apply()
}

/**
 * Replaces the single current mock location that getMockLocation reads back.
 */
fun saveMockLocation(
    locationModel: MockMessageModel,
    context: Context
) {
    val preferencesData = context.getSharedPreferences("user_data", Context.MODE_PRIVATE)

    preferencesData.edit().putString(
        "KEY_CURRENT_MOCK_LOCATION",
        Gson().toJson(locationModel)
    ).apply()

}

/**
 * Stores the given Long under KEY_MOCK_START and replaces any earlier value.
 */
fun saveMockStartTime(
    locationModel: Long,
    context: Context
) {
    val preferencesData = context.getSharedPreferences("user_data", Context.MODE_PRIVATE)

    preferencesData.edit().putLong("KEY_MOCK_START", locationModel).apply()
}
