/*
 * Converts values between sp and dp by looking them up in two parallel tables, which the
 * constructor checks are of equal, nonzero length. Both directions call the same Logging.lookup
 * with the two tables swapped. Equality, hashing and the text form all follow the table contents
 * rather than array identity.
 */
package app.font.scale

import app.util.Logging

class FontScaleConverter(
    val fromSpValues: FloatArray,
    val toDpValues: FloatArray
) : ScaleConverter {

    init {
        // Empty tables are rejected as well, so every lookup has at least one sample; lengths such
        // as 3 and 4 throw here.
        if (fromSpValues.size != toDpValues.size || fromSpValues.isEmpty()) {
            throw IllegalArgumentException("Array lengths must match and be nonzero")
        }
    }

    override fun toDp(sp: Float): Float =
        Logging.lookup(sp, toDpValues, fromSpValues)

    override fun toSp(dp: Float): Float =
        Logging.lookup(dp, fromSpValues, toDpValues)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is FontScaleConverter) return false
        return fromSpValues.contentEquals(other.fromSpValues) &&
                toDpValues.contentEquals(other.toDpValues)
    }

    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        // Mixing with 31 gives two converters with equal table contents the same hash, which
        // matches equals.
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
                "fromSpValues=${fromSpValues.contentToString()}" +
                ", toDpValues=${toDpValues.contentToString()}}"
    }
}
