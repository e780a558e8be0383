/*
 * Holds a major.minor.patch version with an optional pre-release label. Ordering goes through a
 * lazily computed BigInteger, while equality and hashing use only the three numbers.
 */
package app.window.compat

import app.booster2.ActionDispatcher
import java.math.BigInteger
import util.LazyFactory

internal class SemanticVersion(val major: Int, val minor: Int, val patch: Int, private val preRelease: String) : Comparable<SemanticVersion> {
    /**
     * Computed once, on first use in compareTo, which casts the result to BigInteger.
     */
    private val numericValue: Lazy<*> = LazyFactory.create(ActionDispatcher(this, 15))

    override fun compareTo(other: SemanticVersion): Int {
        return (this.numericValue.value as BigInteger).compareTo(other.numericValue.value as BigInteger)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is SemanticVersion) {
            return false
        }
        // preRelease is ignored, so 1.0.0-beta equals 1.0.0.
        return this.major == other.major && this.minor == other.minor && this.patch == other.patch
    }

    override fun hashCode(): Int {
        // For 1.2.3: (527+1)*31 = 16368, +2 = 16370, *31 = 507470, +3 = 507473.
        return (((527 + this.major) * 31 + this.minor) * 31) + this.patch
    }

    override fun toString(): String {
        val s: String
        // A blank label adds nothing: (1, 2, 3, "beta") prints 1.2.3-beta, while (1, 2, 3, "")
        // prints 1.2.3.
        if (!this.preRelease.isBlank()) {
            s = "-" + this.preRelease
        } else {
            s = ""
        }
        return "${this.major}.${this.minor}.${this.patch}$s"
    }

    companion object {
        init {
            SemanticVersion(0, 0, 0, "")
        }

        val V_0_1_0 = SemanticVersion(0, 1, 0, "")

        init {
            SemanticVersion(1, 0, 0, "")
        }
    }
}
