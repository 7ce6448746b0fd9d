/*
 * Gson model for a directions reply, holding the routes list and the error_message text, with
 * equality and hashing over both fields.
 */
package jalveren.joystick.fakelocation.gamelocation.locationspoofer.ui.route.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/*
 * Response of a directions request
 */
class DirectionResponseModel : Serializable {
    @SerializedName("routes")
    var directionRouteModels: List<DirectionRouteModel>? = null  // List of direction route objects
        private set
    /**
     * Private with no getter, so the error text shows up only through toString, equals and
     * hashCode.
     */
    @SerializedName("error_message")
    private val error: kotlin.String? = null
    override fun toString(): kotlin.String {
        return StringBuilder().append("DirectionResponseModel(directionRouteModels=").append(
            directionRouteModels
        ).append(", error=").append(error).append(
            ")"
        ).toString()
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) {
            return true
        }
        if (other !is DirectionResponseModel) {
            return false
        }
        if (directionRouteModels != other.directionRouteModels) {
            return false
        }
        if (error != other.error) {
            return false
        }
        return true
    }

    override fun hashCode(): kotlin.Int {
        // Combines routes then error with the factor 31; with a routes hash of 7 and a null error
        // the result is 7 * 31 + 0 = 217.
        var result = directionRouteModels?.hashCode() ?: 0
        result = result * 31 + (error?.hashCode() ?: 0)
        return result
    }
}
