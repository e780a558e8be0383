@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.appcompat.app

import android.app.Activity
import android.app.AlertDialog
import com.obsator.R

/**
 * Shared helpers under one minified name: Kotlin's Result helpers that the suspend code calls (q, f)
 * and the switch-game notice (p).
 */
object a_2 {
    /** The app's versionName as the booster monitor reports it; read once, "none" when unknown. */
    @JvmField
    @Volatile
    var a: String? = null

    /** The process name as the monitors' database is named by; null until found. */
    @JvmField
    @Volatile
    var b: String? = null

    /** Throws what a failed result holds (the raw result value that a continuation is resumed with). */
    @JvmStatic
    fun q(result: Any?) {
        if (result is Result.Failure) throw result.exception
    }

    @JvmStatic
    @JvmName("qResult")
    fun q(result: Result<*>) {
        result.getOrThrow()
    }

    /** A failed result holding [exception]. */
    @JvmStatic
    @JvmName("f")
    fun f(exception: Throwable): Result<Nothing> = Result.failure(exception)

    /**
     * Asks whether to switch the boost to another game: [message] with a confirm button that runs
     * [confirm] and a cancel button that runs [cancel].
     */
    @JvmStatic
    fun p(message: String, activity: Activity, confirm: Function0<*>, cancel: Function0<*>) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(R.string.confirm) { _, _ -> confirm.invoke() }
            .setNegativeButton(R.string.cancel) { _, _ -> cancel.invoke() }
            .show()
    }
}
