/*
 * Value key around a string. Two OpaqueKeys are equal exactly when their strings are equal, and
 * the hash is the string's hash, so they work as map keys.
 */
package androidx.compose.runtime

class OpaqueKey(
    val key: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpaqueKey) return false

        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }

    override fun toString(): String {
        return "OpaqueKey(key=$key)"
    }
}
