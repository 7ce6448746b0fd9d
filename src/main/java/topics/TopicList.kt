package topics

import java.util.HashSet
import java.util.Objects

/**
 * Equality ignores topic order, so [a, b] equals [b, a].
 */
class TopicList (
    val topics: List<Topic>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopicList) return false
        // Lists of different length are rejected before any sets are built.
        if (topics.size != other.topics.size) return false
        // Compare as sets so the order of the topics does not matter
        return HashSet(topics) == HashSet(other.topics)
    }

    override fun toString(): String {
        return "Topics=$topics"
    }

    override fun hashCode(): Int {
        var result = HashSet(topics).hashCode()
        return result
    }

}
