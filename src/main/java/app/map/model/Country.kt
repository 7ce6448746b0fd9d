/*
 * Holds a country's name, code and locale as nullable strings, and sends them across an Android
 * Parcel with equality by value. writeToParcel and the Parcel constructor use one fixed field
 * order, so they must change together. Android rebuilds instances through the companion CREATOR.
 */
package app.map.model

import android.os.Parcel
import android.os.Parcelable

class Country() : Parcelable {
    
    var name:String? = null
    var code:String? = null
    var locale:String? = null

    /**
     * Reads the three strings in the order writeToParcel wrote them, and a null that was written
     * comes back as null.
     */
    constructor(parcel:Parcel):this(){

        val mName = parcel.readString()
        val mCode = parcel.readString()
        val mLocale = parcel.readString()


        /*Init variables*/
        name = mName
        code = mCode
        locale = mLocale
    }

    override fun toString(): String {
        return "Country(name=$name, code=$code, locale=$locale)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeString(locale)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Country> {
            override fun createFromParcel(parcel: Parcel): Country {
                return Country(parcel)
            }

            override fun newArray(size: Int): Array<Country?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * Two countries are equal when all three fields match, and two nulls count as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Country) return false

        if (name != other.name) return false
        if (code != other.code) return false
        if (locale != other.locale) return false

        return true
    }

    /**
     * Mixes the same three fields with factor 31, using 0 for a null, so countries that are equal
     * get the same hash.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (locale?.hashCode() ?: 0)
        return result
    }


}
