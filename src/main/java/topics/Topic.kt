/*
 * Holds one topic as its taxonomy version, model version and code, with equality, hashing and text
 * all based on those three fields.
 */
package topics

class Topic(
    /** Version of taxonomy  */
    val taxonomyVersion: Long,
    /** Version of model  */
    val modelVersion: Long,
    /** Topic code  */
    val topicCode: Int,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Topic) return false

        return (taxonomyVersion == other.taxonomyVersion) &&
                (modelVersion == other.modelVersion) &&
                (topicCode == other.topicCode)
    }

    /**
     * Each step multiplies by 31 and adds the next field; for versions 1 and 2 and code 3, this
     * gives 31 * (31 * 1 + 2) + 3 = 1026.
     */
    override fun hashCode(): Int {
        var result = taxonomyVersion.hashCode()
        result = 31 * result + modelVersion.hashCode()
        result = 31 * result + topicCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "Topic { " +
                "TaxonomyVersion=" + taxonomyVersion + ", " +
                "ModelVersion=" + modelVersion + ", " +
                "TopicCode=" + topicCode + " }"
    }

}
