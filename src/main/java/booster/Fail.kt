/*
 * Carries a failure status as an error code plus message, with equality and hashing over both
 * fields.
 */
package booster

class Fail(val errorCode: Int, val errorMessage: String) : BoosterStatusBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fail) return false

        if (errorCode != other.errorCode) return false
        if (errorMessage != other.errorMessage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = errorCode
        // Standard 31-multiplier mix: code 5 with a message hash of 7 gives 31 * 5 + 7 = 162.
        result = 31 * result + errorMessage.hashCode()
        return result
    }

    override fun toString(): String {
        return "Fail(errorCde=$errorCode, errorMessage=$errorMessage)"
    }

}
