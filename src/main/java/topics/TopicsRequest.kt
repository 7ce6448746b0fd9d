package topics

class TopicsRequest (
    /** Name of the ads SDK making the request.  */
    val adsSdkName: String = "",

    /**
     * Whether the request should be recorded as an observation.
     */
    val shouldRecordObservation: Boolean = false,
) {
    /**
     * Equality and hashCode both use exactly adsSdkName and shouldRecordObservation, so equal
     * requests hash alike; a new field must join both.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopicsRequest) return false
        return (adsSdkName == other.adsSdkName) &&
                (shouldRecordObservation == other.shouldRecordObservation)
    }

    override fun hashCode(): Int {
        var result = adsSdkName.hashCode()
        result = 31 * result + shouldRecordObservation.hashCode()
        return result
    }

    override fun toString(): String {
        return "GetTopicsRequest: adsSdkName=$adsSdkName, shouldRecordObservation=$shouldRecordObservation"
    }


}
