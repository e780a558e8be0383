// Roles of ValueConverter that nothing builds or calls, set aside unchanged (out of the build).
package booster.request

import android.app.Activity
import android.os.ParcelFileDescriptor
import androidx.compose.material3.internal.ParentSemanticsNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import app.core.AppContext
import app.report.ObsaTorReporter
import app.reward.MaxRewardEngine
import app.reward.RewardAdController
import app.reward.RewardAdHelper
import app.reward.RewardRoute
import com.seldenia.booster.tuns.SocksTun
import com.brilano.sdk.rewardvideo.api.ATRewardVideoAutoAd

/**
 * switchingField is fixed at construction and selects one conversion that invoke applies to its
 * argument. Each branch casts obj to the type it expects, so a mismatched argument throws
 * ClassCastException. Values 1 and 2 have no branch of their own, so they fall to the else branch,
 * along with negatives and anything above 28.
 */
class ValueConverterRoles(@JvmField val switchingField: Int) {
    fun invoke(obj: Any?): Any? {
        when (this.switchingField) {
            0 -> {
                val descriptor = obj as ParcelFileDescriptor
                val handle = SocksTun.start(descriptor)
                // The handle that SocksTun.start returns is stored in
                // XrayLifecycleManager.tunHandle and also returned to the caller.
                XrayLifecycleManager.tunHandle = handle
                return handle
            }
            // Yields null when the throwable carries no cause.
            3 -> return (obj as Throwable).cause
            4 -> return Unit
            5 -> {
                val node = obj as ParentSemanticsNode
                // This branch always returns false, after clearing q and passing the node to
                // n4.k.l.
                node.q = false
                n4.k.l(node)
                return false
            }
            // Null counts as not y4.t, so it gives true.
            6 -> return obj !is y4.t
            7 -> {
                val range = obj as y4.q
                // Formats a half-open range: b=2 and c=5 give "[2, 5)".
                return "[${range.b}, ${range.c})"
            }
            8 -> {
                val list = obj as List<*>
                val restore = y4.c0.h.b
                // Each of the four slots is restored on its own. A false or null slot gives a null
                // style and skips restore. The list needs at least four entries, or indexing
                // throws.
                val first = list[0]
                val style = if (first == false || first == null) null else restore.invoke(first) as y4.e0
                val second = list[1]
                val focusedStyle = if (second == false || second == null) null else restore.invoke(second) as y4.e0
                val third = list[2]
                val hoveredStyle = if (third == false || third == null) null else restore.invoke(third) as y4.e0
                val fourth = list[3]
                val pressedStyle = if (fourth != false && fourth != null) restore.invoke(fourth) as y4.e0 else null
                return y4.k0(style, focusedStyle, hoveredStyle, pressedStyle)
            }
            9 -> {
                val list2 = obj as List<*>
                val annotationsValue = list2[1]
                val saver = y4.c0.a
                val annotations = if (annotationsValue == false || annotationsValue == null) null
                else saver.b.invoke(annotationsValue) as List<Nothing>
                // Text at index 0 is required, and text!! throws NullPointerException if it is
                // missing. Annotations that are false or null simply stay null.
                val text = list2[0] as String?
                return y4.g(annotations, text!!)
            }
            10 -> return j5.l(obj as Int)
            11 -> {
                val list4 = obj as List<*>
                val first = list4[0] as Float
                val second = list4[1] as Float
                return j5.p(first, second)
            }
            12 -> {
                val list = obj as List<*>
                val restore = y4.c0.v.b
                val firstValue = list[0]
                // Only null is skipped here, not false, and the !! then throws on it, so both
                // slots must hold restorable values.
                val firstLine = (if (firstValue != null) restore.invoke(firstValue) as k5.o else null)!!.a
                val restValue = list[1]
                val restLine = (if (restValue != null) restore.invoke(restValue) as k5.o else null)!!.a
                return j5.q(firstLine, restLine)
            }
            13 -> return c5.k(obj as Int)
            14 -> return j5.a_2(obj as Float)
            15 -> {
                val list5 = obj as List<*>
                // Both ends must be present, because a null in either slot fails at !!.
                val start = (list5[0] as Int?)!!
                val end = (list5[1] as Int?)!!
                val packed = y4.d0.b(start, end)
                return y4.m0(packed)
            }
            16 -> {
                val list = obj as List<*>
                val colorValue = list[0]
                val color = (
                    if (colorValue != null) {
                        // A null colour value fails at the !!, false selects Color.h_2, and an Int
                        // goes through v3.d0.c, so false and a missing value behave differently.
                        if (colorValue == false) {
                            Color(Color.h_2)
                        } else {
                            Color(v3.d0.c(colorValue as Int))
                        }
                    } else {
                        null
                    }
                    )!!.a_5
                val offsetValue = list[1]
                val offsetSaver = y4.c0.x
                val offset = (if (offsetValue != null) offsetSaver.b.invoke(offsetValue) as Offset else null)!!.a
                // The blur radius at index 2 must be non-null.
                val blurRadius = (list[2] as Float?)!!
                return v3.s0(color, offset, blurRadius)
            }
            17 -> return j5.k(obj as Int)
            18 -> {
                val list6 = obj as List<*>
                val url = (list6[0] as String?)!!
                val stylesValue = list6[1]
                val saver = y4.c0.i
                val styles = if (stylesValue != false && stylesValue != null) saver.b.invoke(stylesValue) as y4.k0 else null
                return y4.m(url, styles)
            }
            19 -> return j5.m(obj as Int)
            20 -> return j5.d_2(obj as Int)
            21 -> {
                val list = obj as List<*>
                // Every element must restore to a value. A false or null element makes value null,
                // and result.add(value!!) then throws. Capacity is preset to the list size.
                val result = ArrayList<y4.e>(list.size)
                for (i in 0 until list.size) {
                    val item = list[i]
                    val saver = y4.c0.b
                    val value = if (item == false || item == null) null else saver.b.invoke(item) as y4.e
                    result.add(value!!)
                }
                return result
            }
            22 -> return c5.i(obj as Int)
            23 -> return c5.j(obj as Int)
            24 -> {
                if (obj == false) {
                    // A bare false argument returns k5.o built from k5.o.c instead of being read
                    // as a list.
                    return k5.o(k5.o.c)
                }
                val list8 = obj as List<*>
                val value = (list8[0] as Float?)!!
                val typeValue = list8[1]
                val typeSaver = y4.c0.w
                // The type at index 1 is required. A missing type fails at !! before value is
                // combined with type.a.
                val type = (if (typeValue != null) typeSaver.b.invoke(typeValue) as k5.p else null)!!
                return k5.o(sx.u7_2.u(type.a, value))
            }
            // Maps a stored index to its packed unit type
            25 -> return if (obj == 0) k5.p(8589934592L) else if (obj == 1) k5.p(4294967296L) else k5.p(0L)
            26 -> {
                if (obj == false) {
                    // A bare false returns an Offset with a fixed constant and reads no
                    // coordinates.
                    return Offset(9205357640488583168L)
                }
                val list9 = obj as List<*>
                val x = (list9[0] as Float?)!!
                val y = (list9[1] as Float?)!!
                // Packs both float bit patterns into a single long
                val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                // x fills the high 32 bits and y the low 32 bits. The mask keeps a negative y bit
                // pattern from sign-extending over x. For x=1f and y=2f, the bits 0x3F800000 and
                // 0x40000000 give 0x3F80000040000000.
                return Offset(packed)
            }
            27 -> {
                val list = obj as List<*>
                val result = ArrayList<f5.b_2>(list.size)
                for (i in 0 until list.size) {
                    val item = list[i]
                    val saver = y4.c0.z_2
                    val value = if (item == false || item == null) null else saver.b.invoke(item) as f5.b_2
                    // As in branch 21, a false or null element throws here rather than being
                    // skipped.
                    result.add(value!!)
                }
                return f5.c_2(result)
            }
            28 -> {
                val languageTag = obj as String
                val locale = f5.e.a.d(languageTag)
                return f5.b_2(locale)
            }
            else -> {
                // Builds y4.l with the same shape as branch 18: the tag is required, and styles
                // that are false or null stay null.
                val list8 = obj as List<*>
                val tag = (list8[0] as String?)!!
                val stylesValue = list8[1]
                val saver = y4.c0.i
                val styles = if (stylesValue != false && stylesValue != null) saver.b.invoke(stylesValue) as y4.k0 else null
                return y4.l(tag, styles)
            }
        }
    }
}
