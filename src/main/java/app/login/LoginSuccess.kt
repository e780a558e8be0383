/*
 * Successful-login state pairing the login id with the returned LoginUserInfo; two successes are
 * equal only when both the id and the user info are equal.
 */
package app.login

import com.renrinex.android.asdk.base.LoginUserInfo

class LoginSuccess(val loginId: String, val userInfo: LoginUserInfo) : CommonUtils() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginSuccess) return false

        if (loginId != other.loginId) return false
        if (userInfo != other.userInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = loginId.hashCode()
        // The hash is 31 times the id hash plus the user info hash; an id hash of 2 and a user
        // info hash of 5 give 67.
        result = 31 * result + userInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoginSuccess(loginId=$loginId, userInfo=$userInfo)"
    }
}
