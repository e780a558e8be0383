// Roles of ValueMapper that nothing builds or calls, set aside unchanged (out of the build).
package app.dispatch4

import io.appmetrica.analytics.impl.po_2
import io.appmetrica.analytics.impl.tf
import kotlin.coroutines.CoroutineContext

import yads.k52
import yads.z02
import yads.z31
import yads.z42
import yads.zf1
import yads.zj1
import yads.zm0
import yads.zw0
import yads.zw2

/**
 * The other roles of the merged ValueMapper (opcodes other than 11, 18 and 20), set aside unchanged:
 * nothing in the program constructs an app.dispatch4.ValueMapper with them (built: 11 in
 * OmidAttestationBridge, 18 in HistoryComposable, 20 in BoosterAccStatusListener). Most call
 * minified library helpers that are missing.
 */
class ValueMapperRoles(@JvmField val opcode: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (opcode) {
        0 -> z02.c(p1 as Throwable)
        1 -> z31.a(p1 as String)
        2 -> z42.d(p1 as k52)
        3 -> zf1.a(p1 as String)
        4 -> zj1.a(p1)
        5 -> zj1.b(p1)
        6 -> zj1.c(p1)
        7 -> zm0.a(p1)
        8 -> zw0.a(p1 as String)
        9 -> zw2.a(p1 as xf0.i)
        10 -> {
            // Four parts in a fixed order: time, type, code, message. They are then joined with
            // "|".
            val parts = arrayOfNulls<String>(4)
            val record = p1 as gt.i
            parts[0] = record.atMs.toString()
            parts[1] = oc0.a_2.g(record.type)
            parts[2] = oc0.a_2.g(record.code)
            parts[3] = oc0.a_2.g(record.message)
            (listOf(*parts) as Iterable<*>).joinToString("|")
        }
        12 -> {
            val values = p1 as List<*>
            // The list must hold an Int at index 0 and a Float at index 1.
            val intValue = values[0] as Int
            val floatValue = values[1] as Float
            h2.c_2(intValue, floatValue, h2.b_2(values, 0))
        }
        // A CoroutineContext.Element that is not a CoroutineDispatcher gives null. Any other input throws.
        13 -> (p1 as CoroutineContext.Element) as? kotlinx.coroutines.CoroutineDispatcher
        14 -> po_2.a(p1 as String)
        15 -> po_2.a(p1 as ByteArray)
        16 -> tf.a(p1 as String)
        17 -> tf.a(p1 as ByteArray)
        19 -> {
            iv.n.b(p1 as Boolean)
            Unit
        }
        // This branch and the two after it only check the argument's type and return Unit.
        21 -> {
            p1 as Boolean
            Unit
        }
        22 -> {
            p1 as y4.j0
            Unit
        }
        23 -> {
            p1 as d5.t
            Unit
        }
        24 -> {
            val selection = p1 as v2.n0
            val text = selection.g.c
            // The cursor is the low 32 bits of f. For example, f = 0x0000000500000003 gives 3.
            val cursor = (selection.f and 0xffffffffL).toInt()
            // Falls back to the previous code point when no boundary is reported.
            val previous = if (cursor > 0) {
                // When q() returns null or reports a negative start, the step goes back one code
                // point instead. A surrogate pair moves as a unit.
                val start = k2.j0.q()?.b(cursor - 1, text) ?: -1
                if (start >= 0) start else Character.offsetByCodePoints(text, cursor, -1)
            } else {
                -1
            }
            if (previous != -1) {
                // The first value is the distance back. A cursor of 7 and a previous boundary of 5
                // give d5.e(2, 0).
                d5.e((selection.f and 0xffffffffL).toInt() - previous, 0)
            } else {
                null
            }
        }
        25 -> {
            val selection = p1 as v2.n0
            val text = selection.g.c
            // -1 means there is no next position, so the result is null.
            val next = k2.j0.m((selection.f and 0xffffffffL).toInt(), text)
            if (next != -1) {
                d5.e(0, next - (selection.f and 0xffffffffL).toInt())
            } else {
                null
            }
        }
        26 -> {
            val selection = p1 as v2.n0
            selection.e()?.let { d5.e((selection.f and 0xffffffffL).toInt() - it.toInt(), 0) }
        }
        27 -> {
            val selection = p1 as v2.n0
            selection.d()?.let { d5.e(0, it.toInt() - (selection.f and 0xffffffffL).toInt()) }
        }
        28 -> {
            val selection = p1 as v2.n0
            selection.c()?.let { d5.e((selection.f and 0xffffffffL).toInt() - it.toInt(), 0) }
        }
        else -> null
    }

    fun role29(p1: Any?): Any? = when (opcode) {
        else -> {
            // This branch serves opcode 29 and any unlisted value.
            val selection = p1 as v2.n0
            selection.b()?.let { d5.e(0, it.toInt() - (selection.f and 0xffffffffL).toInt()) }
        }
    }
}
