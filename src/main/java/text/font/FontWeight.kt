/*
 * Models a font weight as an integer checked at construction, with ordering, equality and hashing
 * all based on that integer alone. Named constants cover the common weights, and each alias points
 * at the same instance as its constant.
 */
package text.font

class FontWeight(val value: Int) : Comparable<FontWeight> {

    init {
        // Both ends are inclusive: 1 and 1000 pass, while 0 and 1001 throw.
        if (!(1 <= value && value < 1001)) {
            throw IllegalArgumentException("Font weight can be in range [1, 1000]. Current value: $value")
        }
    }

    override operator fun compareTo(other: FontWeight): Int {
        return value.compareTo(other.value)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FontWeight) {
            return false
        }
        return value == other.value
    }

    /**
     * Returning the weight itself keeps the hash consistent with equals, which compares only
     * value.
     */
    override fun hashCode(): Int {
        return value
    }

    companion object {
        val Normal: FontWeight = FontWeight(400)
        val Medium: FontWeight = FontWeight(500)
        val SemiBold: FontWeight = FontWeight(600)
        val Bold: FontWeight = FontWeight(700)
        val Black: FontWeight = FontWeight(900)
        /**
         * Each alias is the same object as its constant, so Normal === NormalAlias.
         */
        val NormalAlias: FontWeight = Normal
        val MediumAlias: FontWeight = Medium
        val SemiBoldAlias: FontWeight = SemiBold
        val BoldAlias: FontWeight = Bold

        // Every weight from 100 to 900 in steps of 100.
        val allWeights: List<FontWeight> =
            listOf(
                FontWeight(100),
                FontWeight(200),
                FontWeight(300),
                NormalAlias,
                MediumAlias,
                SemiBoldAlias,
                BoldAlias,
                FontWeight(800),
                Black
            )
    }

    override fun toString(): String {
        return "FontWeight(weight=$value)"
    }
}
