/*
 * Carries three map points and a set of numeric and string settings between Android components
 * through a Parcel. It is a data class, but toString, equals and hashCode are written by hand. Its
 * Parcel constructor reads sixteen values in exactly the order writeToParcel writes them, so both
 * lists must change together. startTime is declared in the body, not the constructor, so it is
 * never parceled, compared or hashed.
 */
package app.map.model

import android.os.Parcel
import android.os.Parcelable

/**
 * These defaults fill the object when this() runs. pointType starts as "gcj02" and direction as
 * "North". copy() also goes through this constructor, so a copy gets a fresh startTime.
 */
data class MockMessageModel(var locationModel: PoiInfoModel? = null, var startNavi: PoiInfoModel? = null
, var endNavi: PoiInfoModel? = null,var favorite:Int = 0, var naviType:Int = 0
, var speed:Double = 3.6, var path: String? = "", var uid: String? = ""
, var pointType:String? = "gcj02", var locations: String? = ""
, var markers:String? = "", var manual:Int = 0, var mode: Int = -1
, var frequency:Int = 1, var angle:Int = 0, var direction: String? = "North" ):Parcelable{

    /** When this model was made (read by TeleportService before it posts its notification). */
    var startTime: Long? = System.currentTimeMillis()

    /**
     * Calls this() first so every field holds its default, then overwrites all sixteen from the
     * parcel. Because startTime is not parceled, a rebuilt object's startTime is the moment it was
     * rebuilt.
     */
    constructor(parcel: Parcel) : this() {
        // Each nested PoiInfoModel is read with its own class loader so that its CREATOR can be
        // found, and a null written by writeParcelable reads back as null.
        val mLocationModel = parcel.readParcelable<PoiInfoModel?>(PoiInfoModel::class.java.classLoader)
        val mStartNavi = parcel.readParcelable<PoiInfoModel?>(PoiInfoModel::class.java.classLoader)
        val mEndNavi = parcel.readParcelable<PoiInfoModel?>(PoiInfoModel::class.java.classLoader)
        val mFav = parcel.readInt()
        val mNavType = parcel.readInt()
        val mSpeed = parcel.readDouble()
        val mPath = parcel.readString()
        val mUid = parcel.readString()
        val mPointType = parcel.readString()
        val mLocations = parcel.readString()
        val mMarkers = parcel.readString()
        val mManual = parcel.readInt()
        val mMode = parcel.readInt()
        val mFreq = parcel.readInt()
        val mAngle = parcel.readInt()
        val mDirection = parcel.readString()

        locationModel = mLocationModel
        startNavi = mStartNavi
        endNavi = mEndNavi
        favorite = mFav
        naviType = mNavType
        speed = mSpeed
        path = mPath
        uid = mUid
        pointType = mPointType
        locations = mLocations
        markers = mMarkers
        manual = mManual
        mode = mMode
        frequency = mFreq
        angle = mAngle
        direction = mDirection


    }

    override fun toString(): String {
        return "MockMessageModel(locationModel=$locationModel, startNavi=$startNavi, endNavi=$endNavi, favorite=$favorite, naviType=$naviType, speed=$speed, path=$path, uid=$uid, pointType=$pointType, locations=$locations, markers=$markers, manual=$manual, mode=$mode, frequency=$frequency, angle=$angle, direction=$direction)"
    }

    /**
     * This order is the wire format: three nested parcelables, two ints, a double, five strings,
     * four ints and a final string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(locationModel, flags)
        parcel.writeParcelable(startNavi, flags)
        parcel.writeParcelable(endNavi, flags)
        parcel.writeInt(favorite)
        parcel.writeInt(naviType)
        parcel.writeDouble(speed)
        parcel.writeString(path)
        parcel.writeString(uid)
        parcel.writeString(pointType)
        parcel.writeString(locations)
        parcel.writeString(markers)
        parcel.writeInt(manual)
        parcel.writeInt(mode)
        parcel.writeInt(frequency)
        parcel.writeInt(angle)
        parcel.writeString(direction)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MockMessageModel) return false

        if (locationModel != other.locationModel) return false
        if (startNavi != other.startNavi) return false
        if (endNavi != other.endNavi) return false
        if (favorite != other.favorite) return false
        if (naviType != other.naviType) return false
        // speed is compared with compareTo, which orders doubles totally, so NaN equals NaN and
        // this check stays consistent with speed.hashCode().
        if (speed.compareTo(other.speed) != 0) return false
        if (path != other.path) return false
        if (uid != other.uid) return false
        if (pointType != other.pointType) return false
        if (locations != other.locations) return false
        if (markers != other.markers) return false
        if (manual != other.manual) return false
        if (mode != other.mode) return false
        if (frequency != other.frequency) return false
        if (angle != other.angle) return false
        if (direction != other.direction) return false

        return true
    }

    /**
     * Combines the same sixteen fields with factor 31, using 0 for each null reference, so objects
     * that are equal share a hash.
     */
    override fun hashCode(): Int {
        var result = locationModel?.hashCode() ?: 0
        result = 31 * result + (startNavi?.hashCode() ?: 0)
        result = 31 * result + (endNavi?.hashCode() ?: 0)
        result = 31 * result + favorite
        result = 31 * result + naviType
        result = 31 * result + speed.hashCode()
        result = 31 * result + (path?.hashCode() ?: 0)
        result = 31 * result + (uid?.hashCode() ?: 0)
        result = 31 * result + (pointType?.hashCode() ?: 0)
        result = 31 * result + (locations?.hashCode() ?: 0)
        result = 31 * result + (markers?.hashCode() ?: 0)
        result = 31 * result + manual
        result = 31 * result + mode
        result = 31 * result + frequency
        result = 31 * result + angle
        result = 31 * result + (direction?.hashCode() ?: 0)
        return result
    }

    /**
     * Android calls createFromParcel to rebuild an object through the Parcel constructor, and
     * newArray to size arrays of this type.
     */
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<MockMessageModel> {
            override fun createFromParcel(parcel: Parcel): MockMessageModel {
                return MockMessageModel(parcel)
            }

            override fun newArray(size: Int): Array<MockMessageModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
