/*
 * Wraps a signed-in UserInfo2 as an AuthOutcome. Equality and hash depend only on the user, and
 * the object prints as Success(user=…).
 */
package app.auth2

import app.account.UserInfo2

class LoginSuccess(
    val user: UserInfo2,
) : AuthOutcome() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginSuccess) return false
        if (user != other.user) return false
        return true
    }

    override fun hashCode(): Int {
        return user.hashCode()
    }

    override fun toString(): String {
        return "Success(user=$user)"
    }
}
