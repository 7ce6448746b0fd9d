/*
 * Pairs a nullable title with a nullable message, comparing and hashing by both values. Both are
 * var, so changing one after adding the object to a hash set changes its hash.
 */
package app.map.model

class ExpandModel(var title:String?, var msg:String?) {

    override fun toString(): String {
        return "ExpandModel(title=$title, msg=$msg)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExpandModel) return false

        if (title != other.title) return false
        if (msg != other.msg) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (msg?.hashCode() ?: 0)
        return result
    }


}
