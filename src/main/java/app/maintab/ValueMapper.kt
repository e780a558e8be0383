// Roles of ValueMapper that nothing builds or calls, set aside unchanged (out of the build).
package app.maintab

import android.util.Log
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.datastore.core.CorruptionException
import androidx.lifecycle.x0
import app.banner5.BannerStore
import com.obsator.R
import app.provider.SingletonProvider
import app.boost.state.StatusViewModel
import util.AppContext
import wf0.a1
import kotlin.reflect.KClass

/**
 * Picks one conversion per kind. Each branch first casts o to the type it expects, so a value of
 * any other type throws ClassCastException before any work is done.
 */
class ValueMapperRoles(val kind: Int) : (Any?) -> Any? {

    /**
     * The serializer argument is not stored; this form only sets kind to 5.
     */
    constructor(serializer: sf0.a_2) : this(5)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(o: Any?): Any? = when (kind) {
        // Kinds 0 to 2 check that o is a Boolean but return the same string whatever its value.
        0 -> {
            o as Boolean
            AppContext.getString(R.string.games)
        }

        1 -> {
            o as Boolean
            AppContext.getString(R.string.me_title)
        }

        2 -> {
            o as Boolean
            AppContext.getString(R.string.tools)
        }

        3 -> {
            o as Boolean
            // Kind 3 is the only one that reads the flag: true selects mini_title and false
            // selects mini_tab.
            AppContext.getString(if (o) R.string.mini_title else R.string.mini_tab)
        }

        5 -> {
            o as uf0.a_2
            // Replaces o.b with an empty list in place and returns Unit.
            o.b = emptyList()
            Unit
        }

        6 -> {
            o as KClass<Any>

            // Tries zk.r.D first. Only when that gives null and a1.h(o) is true does sf0.d_2 build
            // the result; otherwise the result is null.
            zk.r.D(o) ?: if (a1.h(o)) sf0.d_2(o) else null
        }

        7 -> {
            o as KClass<Any>

            val serializer = zk.r.D(o) ?: if (a1.h(o))
                sf0.d_2(o) else null

            // Resolves the same way as kind 6, then passes a non-null result to pk.w.V. A null
            // result stays null.
            serializer?.let { pk.w.V(it) }
        }

        8 -> {
            // Kinds 8, 9 and 12 only type-check o and return Unit.
            o as List<*>
            Unit
        }

        9 -> {
            o as d5.i
            Unit
        }

        10 -> {
            o as CorruptionException
            Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", o)
            // Logs the exception with its stack trace under the FirebaseSessions tag and returns
            // wm.h.b instead of rethrowing.
            wm.h.b
        }

        12 -> {
            o as v1.h
            Unit
        }

        14 -> {
            o as Float
            v1.k(o)
        }

        15 -> {
            o as Int
            // The Int is widened to Float before wrapping, so 3 becomes v1.k(3.0f).
            v1.k(o.toFloat())
        }

        16 -> {
            o as v1.k
            // toInt truncates toward zero, so 2.9f gives 2 and -2.9f gives -2.
            o.a.toInt()
        }

        17 -> {
            o as k5.f
            v1.k(o.b)
        }

        18 -> {
            o as v1.k
            k5.f(o.a)
        }

        19 -> {
            o as k5.g
            // The high 32 bits hold the first float's raw bits and the low 32 bits hold the
            // second. Kinds 21 and 23 use the same split.
            v1.l(
                java.lang.Float.intBitsToFloat((o.a shr 32).toInt()),
                java.lang.Float.intBitsToFloat((o.a and 0xffffffffL).toInt())
            )
        }

        20 -> {
            o as v1.l
            // floatToRawIntBits keeps each bit pattern exactly. Masking the low half with
            // 0xffffffffL stops a negative second value's sign extension from overwriting the high
            // half.
            k5.g(
                (java.lang.Float.floatToRawIntBits(o.a).toLong() shl 32) or
                        (java.lang.Float
                            .floatToRawIntBits(o.b)
                            .toLong() and 0xffffffffL)
            )
        }

        21 -> {
            o as u3.e
            v1.l(
                java.lang.Float.intBitsToFloat((o.a shr 32).toInt()),
                java.lang.Float.intBitsToFloat((o.a and 0xffffffffL).toInt())
            )
        }

        22 -> {
            o as v1.l
            u3.e(
                (java.lang.Float.floatToRawIntBits(o.a).toLong() shl 32) or
                        (java.lang.Float
                            .floatToRawIntBits(o.b)
                            .toLong() and 0xffffffffL)
            )
        }

        23 -> {
            o as Offset
            v1.l(
                java.lang.Float.intBitsToFloat((o.a shr 32).toInt()),
                java.lang.Float.intBitsToFloat((o.a and 0xffffffffL).toInt())
            )
        }

        24 -> {
            o as v1.l
            Offset(
                (java.lang.Float.floatToRawIntBits(o.a).toLong() shl 32) or
                        (java.lang.Float
                            .floatToRawIntBits(o.b)
                            .toLong() and 0xffffffffL)
            )
        }

        25 -> {
            o as k5.j
            val packed = o.a_5
            // Unpacks two signed Ints rather than float bits and then converts them, so packed
            // 0x00000002_FFFFFFFE yields (2.0f, -2.0f).
            v1.l((packed shr 32).toInt().toFloat(), (packed and 0xffffffffL).toInt().toFloat())
        }

        26 -> {
            o as v1.l
            // Rounds each float to the nearest Int before packing, so (1.6f, -2.4f) rounds to (2,
            // -2) and packs to 0x00000002_FFFFFFFE.
            k5.j(
                (Math.round(o.a).toLong() shl 32) or
                        (Math.round(o.b).toLong() and 0xffffffffL)
            )
        }

        27 -> {
            o as k5.l
            val packed = o.a
            v1.l((packed shr 32).toInt().toFloat(), (packed and 0xffffffffL).toInt().toFloat())
        }

        28 -> {
            o as v1.l
            // Both components are rounded and clamped to be non-negative, then packed high/low
            val width = maxOf(Math.round(o.a), 0)
            val height = maxOf(Math.round(o.b), 0)
            // For (-3.2f, 4.5f), width clamps to 0 and height rounds to 5, giving 5L.
            k5.l((height.toLong() and 0xffffffffL) or (width.toLong() shl 32))
        }

        else -> {
            // Kinds with no branch of their own, such as 4, 11 and 13, land here and require a
            // Rect. Its four fields pass to v1.n in order.
            o as Rect
            v1.n(o.a, o.b, o.c, o.d)
        }
    }
}
