/*
 * Failed-login state holding the login id and an optional error; equality compares both fields.
 */
package app.login


class LoginFail(val loginId: String, val error: Throwable?) : CommonUtils() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginFail) return false

        if (loginId != other.loginId) return false
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        var result = loginId.hashCode()
        // A null error adds 0, so loginId hash 7 with no error gives 31 * 7 + 0 = 217.
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LoginFail(loginId=$loginId, error=$error)"
    }
}
