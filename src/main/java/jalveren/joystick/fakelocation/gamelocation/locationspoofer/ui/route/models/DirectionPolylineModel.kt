/*
 * Gson model holding the encoded points string of a route's overview polyline, with value equality
 * and a readable toString over that single field.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class DirectionPolylineModel : Serializable {
    @SerializedName("points")
    var points: String? = null
        /**
         * Setter is private, so outside code can only read the value Gson fills in.
         */
        private set
    override fun toString(): kotlin.String {
        return StringBuilder().append("DirectionPolylineModel(points=").append(
            points
        ).append(
            ")"
        )
            .toString()
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) {
            return true
        }
        if (other !is DirectionPolylineModel) {
            return false
        }
        if (points != other.points) {
            return false
        }
        return true
    }

    override fun hashCode(): kotlin.Int {
        // A null points string hashes to 0, so two empty models are equal and hash alike.
        return points?.hashCode() ?: 0
    }
}
