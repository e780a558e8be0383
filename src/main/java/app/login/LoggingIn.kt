/*
 * Login state that holds the in-progress LoginTask; two instances are equal exactly when their
 * tasks are equal, and the hash is the task's hash.
 */
package app.login

import com.renrinex.android.asdk.core.login.task.LoginTask

class LoggingIn(val loginTask: LoginTask) : CommonUtils() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoggingIn) return false

        if (loginTask != other.loginTask) return false

        return true
    }

    override fun hashCode(): Int {
        return loginTask.hashCode()
    }

    override fun toString(): String {
        return "Logging(loginTask=$loginTask)"
    }
}
