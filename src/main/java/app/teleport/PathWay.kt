/*
 * Named map point of a route, made Parcelable so it can travel in a Bundle or Intent.
 * writeToParcel writes the name and then the LatLng, and createFromParcel reads them back in that
 * same order, so the two must change together.
 */
package app.teleport

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

data class PathWay(
    @JvmField var name: String?,
    @JvmField val latLng: LatLng?
) : Parcelable {

    fun getName(): String? {
        return name
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeParcelable(latLng, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PathWay> {
        override fun createFromParcel(parcel: Parcel): PathWay {
            return PathWay(
                parcel.readString(),
                parcel.readParcelable(LatLng::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<PathWay?> {
            return arrayOfNulls(size)
        }
    }
}
