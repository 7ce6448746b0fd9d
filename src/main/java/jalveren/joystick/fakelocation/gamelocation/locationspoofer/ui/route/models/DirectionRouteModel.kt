/*
 * Gson model for one route of a directions reply: its summary text, its raw legs list and its
 * overview polyline, with equality, hashing and toString over all three.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class DirectionRouteModel : Serializable {
    @SerializedName("summary")
    var summary: String? = null
        private set

    @SerializedName("legs")
    private var legs: MutableList<Any>? = null

    @SerializedName("overview_polyline")
    var polylineModel: DirectionPolylineModel? = null
        private set

    override fun toString(): kotlin.String {
        return StringBuilder().append("DirectionRouteModel(legs=").append(
            legs
        )
            .append(", polylineModel=").append(polylineModel).append(
                ", summary="
            )
            .append(summary).append(")").toString()
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) {
            return true
        }
        if (other !is DirectionRouteModel) {
            return false
        }
        if (legs != other.legs) {
            return false
        }
        if (polylineModel != other.polylineModel) {
            return false
        }
        if (summary != other.summary) {
            return false
        }
        return true
    }

    override fun hashCode(): kotlin.Int {
        // Fields are folded in the order legs, polyline, summary with factor 31; all three null
        // gives 0, and a lone summary hash of 5 gives 5.
        var result = legs?.hashCode() ?: 0
        result = result * 31 + (polylineModel?.hashCode() ?: 0)
        result = result * 31 + (summary?.hashCode() ?: 0)
        return result
    }
}
