/*
 * Holds one type string as a value. Equality, hash and text come only from type, so two objects
 * with equal strings are equal.
 */
package app.auth2

class UtmData(val type: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UtmData) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        return "UtmData(type=$type)"
    }
}
