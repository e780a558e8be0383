// Roles of BoosterContentLambda that nothing builds or calls, set aside unchanged (out of the build).
package app.boost.ui

import android.graphics.Typeface
import androidx.compose.runtime.u
import androidx.compose.ui.graphics.Color
import com.seldenia.booster.HuHuSolteZo
import com.seldenia.booster.api.SupportGamesCallback
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.ResourceItem
import d2.k1_2
import app.monitor5.u7_2
import ads.bridge.fd_2
import app.ui.compose.x1_2
import yads.b9_2
import yads.fm2
import yads.pn_2
import yads.qb3
import yads.uo_2

/**
 * kind picks the body. Each body casts captured and the untyped arguments to the types it needs,
 * so a mismatched kind or argument fails with a ClassCastException at the cast.
 */
class BoosterContentLambdaRoles(
    val captured: Any?,
    val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    // branches of BoosterContentLambda set aside unchanged:
    override fun invoke(
        a: Any?,
        b: Any?,
        c: Any?,
        d: Any?,
    ): Any? {
        return when (kind) {
            // runs the wrapped item content with the item scope
            0 -> {
                val lambda = captured as i3.h
                val data = a as AdDecision
                val composer = c as u
                var flags = d as Int
                // The 0x4/0x2 bit is added only when the caller set neither: 0x4 if
                // composer.f(data) is true, otherwise 0x2.
                if ((flags and 0x6) == 0) {
                    flags = flags or if (composer.f(data)) 0x4 else 0x2
                }
                // 0x83 keeps bits 0x80, 0x2 and 0x1. For flags 0x82 the second argument is false
                // and composer.R() runs instead of the lambda.
                if (composer.O(flags and 0x1, (flags and 0x83) != 0x82)) {
                    // The 0xe mask forwards only bits 1 to 3, so bit 0 and 0x80 stay here.
                    lambda.invoke(data, composer, flags and 0xe)
                } else {
                    composer.R()
                }
                Unit
            }
            // resolves a typeface; results that are not immutable are kept in a tracking holder
            1 -> {
                val cache = captured as g5.c_2
                val source = a as c5.p?
                val weight = b as c5.k
                val style = c as c5.i
                val synthesis = d as c5.j
                // Resolution uses cache.f, cast to c5.e, with source, weight and the a fields of
                // style and synthesis. A c5.r result yields its b directly.
                when (val resolved = (cache.f as c5.e).b(source, weight, style.a, synthesis.a)) {
                    is c5.r -> resolved.b as Typeface
                    else -> {
                        // Each new holder takes the previous cache.k_2, so holders chain with the
                        // newest first. The returned typeface is read from the new holder's e_3.
                        val holder = fd_2(resolved, cache.k_2)
                        cache.k_2 = holder
                        holder.e_3 as Typeface
                    }
                }
            }
            // Passes all four arguments to fm2.a, with captured as the first.
            2 -> fm2.a(captured as fm2, a as pn_2, b as uo_2, c as b9_2, d as qb3)
            // one resource entry: icon above its amount
            3 -> {
                val items = captured as ArrayList<ResourceItem>
                val s2 = a as AdDecision
                val position = b as Int
                val c = c as u
                var a = d as Int
                // As in kind 0, the position bit is added only when absent: 0x20 if c.d(position)
                // is true, otherwise 0x10.
                if ((a and 0x30) == 0) {
                    a = a or if (c.d(position)) 0x20 else 0x10
                }

                // 0x91 keeps bits 0x80, 0x10 and 0x1. For a = 0x90 the second argument is false.
                if (login.O(a and 1, (a and 0x91) != 0x90)) {
                    // position indexes items directly, so it must be below items.size or an
                    // IndexOutOfBoundsException is thrown.
                    val item_ = items[position]
                    val alignment = o3.c_2.n
                    val arrangement = d2.i.g(4)
                    val textColor = Color.d
                    // The background comes from textColor with the factor 0.1f, so it follows the
                    // text colour.
                    val backgroundColor = Color.b(textColor, 0.1f)
                    val backgroundShape = j2.e.a(8)
                    val modifier = o3.m.b
                    // The modifier chain starts from modifier with the background and shape
                    // j2.e.a(8), then d2.d_2.o with 12 and 5, then k1_2.i with 66.
                    val columnModifier = k1_2.i(d2.d_2.o(x1.l.e(modifier, backgroundColor, backgroundShape), 12, 5), 66)
                    val columnPolicy = d2.x.a(arrangement, alignment, c, 54)
                    val columnKeyHash = login.T.hashCode()
                    val columnLocals = c.l()
                    val columnMaterialized = o3.a_2.c(c, columnModifier)
                    val nodeFactory = n4.f.b
                    // The column here and the box below each get this same a0 call, the node
                    // choice and five setter calls. Both share nodeFactory and the n4.f setters
                    // fetched for the column.
                    c.a0()
                    if (login.S) {
                        c.k(nodeFactory)
                    } else {
                        c.k0()
                    }
                    val setMeasurePolicy = n4.f.e_3
                    androidx.compose.runtime.k.G(c, columnPolicy, setMeasurePolicy)
                    val setLocals = n4.f.d
                    androidx.compose.runtime.k.G(c, columnLocals, setLocals)
                    val setKeyHash = n4.f.f
                    androidx.compose.runtime.k.u(c, columnKeyHash, setKeyHash)
                    val reconcile = n4.f.g
                    androidx.compose.runtime.k.C(c, reconcile)
                    val setModifier = n4.f.c
                    androidx.compose.runtime.k.G(c, columnMaterialized, setModifier)
                    // The icon comes from item_.iconUrl, with a modifier built from
                    // k1_2.f(modifier, 40) through s3.g.a and j2.e.a(6).
                    lc.l.c(item_.iconUrl, null, s3.g.a(k1_2.f(modifier, 40), j2.e.a(6)), l4.h.a, c, 1572912)
                    val boxModifier = k1_2.b(modifier, 24)
                    val boxPolicy = d2.p.d(o3.c_2.f, false)
                    val boxKeyHash = login.T.hashCode()
                    val boxLocals = c.l()
                    val boxMaterialized = o3.a_2.c(c, boxModifier)
                    c.a0()
                    if (login.S) {
                        c.k(nodeFactory)
                    } else {
                        c.k0()
                    }
                    androidx.compose.runtime.k.G(c, boxPolicy, setMeasurePolicy)
                    androidx.compose.runtime.k.G(c, boxLocals, setLocals)
                    androidx.compose.runtime.k.u(c, boxKeyHash, setKeyHash)
                    androidx.compose.runtime.k.C(c, reconcile)
                    androidx.compose.runtime.k.G(c, boxMaterialized, setModifier)
                    val amount: String = item_.amount
                    val fontSize = u7_2.q(10)
                    val lineHeight = u7_2.q(10)
                    // The amount text uses textColor, and both its font size and its line height
                    // come from u7_2.q(10).
                    x1_2.b(
                        amount, null, textColor, fontSize, c5.k.d, 0L, null, j5.k(3), lineHeight, 2, false, 2, 0, null, c,
                        1597824, 25008, 238506,
                    )
                    // There is one c.p(true) for each c.a0() above, the box's first and the
                    // column's second.
                    c.p(true)
                    c.p(true)
                } else {
                    login.R()
                }
                Unit
            }
            else -> Unit
        }
    }
}
