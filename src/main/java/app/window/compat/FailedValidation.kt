/*
 * Models a failed validation: the WindowStrictModeException is built at construction from
 * s1_2.l(value, tag), and k() throws it in STRICT mode, logs the same message under tag and
 * returns null in LOG mode, or returns null in QUIET mode. y() returns this, so later checks in a
 * chain are not evaluated.
 */
package app.window.compat

import android.util.Log
import androidx.window.core.WindowStrictModeException
import com.google.android.gms.internal.play_billing.s1_2

internal class FailedValidation(private val value: Any, private val tag: String, alternative: Alternative, private val verificationMode2: VerificationMode) : s1_2() {
    private val exception = WindowStrictModeException(s1_2.l(value, tag)).apply {
        // Drop the two innermost frames from the trace.
        stackTrace = stackTrace.drop(2).toTypedArray()
    }

    override fun k(): Any? {
        return when (verificationMode2) {
            VerificationMode.STRICT -> throw exception
            VerificationMode.LOG -> {
                Log.d(tag, s1_2.l(value, tag))
                null
            }

            VerificationMode.QUIET -> null
        }
    }

    override fun y(tag: String, predicate: (Any) -> Boolean): s1_2 {
        return this
    }
}
