/*
 * Models a passing validation: k() returns the held value, and y() stays on this object when
 * predicate accepts the value, otherwise switching to a FailedValidation with the given tag, same
 * alternative and mode.
 */
package app.window.compat

import com.google.android.gms.internal.play_billing.s1_2

internal class SucceededValidation(private val value: Any, private val verificationMode: VerificationMode, private val alternative: Alternative) : s1_2() {
    override fun k(): Any {
        return value
    }

    override fun y(tag: String, predicate: (Any) -> Boolean): s1_2 {
        return if (predicate(value)) {
            this
        } else {
            FailedValidation(value, tag, alternative, verificationMode)
        }
    }
}
