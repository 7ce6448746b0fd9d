/*
 * Holds one map point: an optional LatLng from Google Play services maps, a uid, a name and an
 * integer type. It can go through a Parcel, so MockMessageModel can nest it. writeToParcel and the
 * Parcel constructor share one field order, and equals and hashCode both cover all four fields.
 */
package app.map.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

class PoiInfoModel() :Parcelable {
    var latLng: LatLng? = null
    var uid: String? = null
    /**
     * name starts as an empty string while uid starts as null. A name read from a parcel replaces
     * this default and may be null.
     */
    var name:String? = ""
    var poiInfoType:Int = 0
    
    constructor(parcel: Parcel) : this() {
        // LatLng is itself Parcelable, so it is read with its own class loader, and a null latLng
        // comes back as null.
        latLng = parcel.readParcelable(LatLng::class.java.classLoader)
        uid = parcel.readString()
        name = parcel.readString()
        poiInfoType = parcel.readInt()
    }

    override fun toString(): String {
        return "PoiInfoModel(latLng=$latLng, uid=$uid, name=$name, poiInfoType=$poiInfoType)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(latLng, flags)
        parcel.writeString(uid)
        parcel.writeString(name)
        parcel.writeInt(poiInfoType)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PoiInfoModel) return false

        if (latLng != other.latLng) return false
        if (uid != other.uid) return false
        if (name != other.name) return false
        if (poiInfoType != other.poiInfoType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = latLng?.hashCode() ?: 0
        result = 31 * result + (uid?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + poiInfoType
        return result
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<PoiInfoModel> {
            override fun createFromParcel(parcel: Parcel): PoiInfoModel {
                return PoiInfoModel(parcel)
            }

            override fun newArray(size: Int): Array<PoiInfoModel?> {
                return arrayOfNulls(size)
            }
        }
    }


}
