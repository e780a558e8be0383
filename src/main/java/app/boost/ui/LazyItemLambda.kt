// Roles of LazyItemLambda that nothing builds or calls, set aside unchanged (out of the build).
package app.boost.ui

import android.content.SharedPreferences
import androidx.compose.runtime.u
import com.obsator.page.motivate.MyBoostTimeActivity
import app.appgrid.BoostComposablesKt
import minigame.MiniGameBridge

/**
 * itemIndex means something different in each body: a global list position, an id passed to
 * MiniGameBridge, composer flags, or a request count to compare.
 */
class LazyItemLambdaRoles(
    val captured: Any?,
    val itemIndex: Int,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Takes itemIndex before captured, but fills the same fields as the primary constructor.
     */
    constructor(itemIndex: Int, captured: Any?, kind: Int) : this(captured, itemIndex, kind)

    override fun invoke(
        a: Any?,
        b: Any?,
    ): Any? = when (kind) {
        // list item
        0 -> {
            val boostItemProvider = captured as BoostItemProvider
            val composer = a as u
            var flags = b as Int
            // (flags and 0x3) != 0x2 is false only when the low two bits are 0b10, as in flags
            // 0x2.
            if (composer.O(flags and 0x1, (flags and 0x3) != 0x2)) {
                val interval = boostItemProvider.itemList.intervals.b(itemIndex)
                // interval.a is subtracted from the global index. With interval.a = 10 and
                // itemIndex 13, the content receives localIndex 3.
                val localIndex = itemIndex - interval.a
                val item = interval.c as BoostItemInterval
                // Passes the provider's lazyScope and 0x0, while the grid body passes g2.i.a and
                // 0x6.
                item.content.invoke(boostItemProvider.lazyScope, localIndex, composer, 0x0)
            } else {
                composer.R()
            }
            Unit
        }
        // grid item
        1 -> {
            val viewHolder = captured as g2.h
            val composer = a as u
            var flags = b as Int
            if (composer.O(flags and 0x1, (flags and 0x3) != 0x2)) {
                val interval = viewHolder.b.c.b(itemIndex)
                val localIndex = itemIndex - interval.a
                val item = interval.c as g2.f
                item.b.invoke(g2.i.a, localIndex, composer, 0x6)
            } else {
                composer.R()
            }
            Unit
        }
        // staggered grid item
        2 -> {
            val items = captured as h2.t
            val composer = a as u
            var flags = b as Int
            if (composer.O(flags and 0x1, (flags and 0x3) != 0x2)) {
                val interval = items.b.k().b(itemIndex)
                val localIndex = itemIndex - interval.a
                val item = interval.c as h2.o
                item.b.invoke(h2.x.a, localIndex, composer, 0x0)
            } else {
                composer.R()
            }
            Unit
        }
        // result of clearing a stale mini game auth; "not authed" counts as cleared
        3 -> {
            val cachePath = captured as SharedPreferences
            val success = a as Boolean
            // The regex accepts exactly "clearAuth failed. code:NotAuthed", or that text plus
            // whitespace and any trailing text, which may span lines under DOT_MATCHES_ALL.
            // "code:NotAuthedX" does not match.
            val message = b as String?
            if (success ||
                (
                    message != null &&
                        Regex("^clearAuth failed\\. code:NotAuthed(?:\\s.*)?$", RegexOption.DOT_MATCHES_ALL).matches(
                            message,
                        )
                    )
            ) {
                // The posted task gets the preferences, itemIndex and 14.
                MiniGameBridge.mainHandler.post(com.applovin.impl.adview.p(cachePath, itemIndex, 14))
            } else {
                // A null message on failure is replaced by the fixed text, and the result is
                // posted as false.
                MiniGameBridge.postResult(itemIndex, message ?: "Clear stale mini game auth failed", false)
            }
            Unit
        }
        // restarts the input field composable
        4 -> {
            val callback = captured as Function1<*, *>
            val composer = a as u
            // itemIndex serves as the flags here, with bit 0 forced on before k.J.
            BoostComposablesKt.inputField(callback, composer, androidx.compose.runtime.k.J(itemIndex or 0x1))
            Unit
        }
        // getAdsTask failed
        else -> {
            val task = captured as MyBoostTimeActivity
            val failedCode = a as Int?
            val failedMessage = b as String?
            if (itemIndex == task.adsTaskRequestCount) {
                task.requestedDay = null
            }
            task.logger.e(5, "getAdsTask failed, code=$failedCode, message=$failedMessage")
            Unit
        }
    }
}
