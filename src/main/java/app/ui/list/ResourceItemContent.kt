/*
 * Supplies two four-argument callbacks chosen by kind: kind 0 resolves a typeface for the
 * AndroidParagraphIntrinsics held in captured, and any other kind emits one list cell for the
 * ResourceItem at the given index of the captured list. The captured value's type must match the
 * kind, since each branch casts it without checking. The cell branch drives the Composer by hand:
 * it opens a column node, emits the item's icon, opens a nested box node for the amount text, then
 * closes both nodes in reverse order.
 */
package app.ui.list

import android.graphics.Typeface
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.k1_2
import androidx.compose.foundation.layout.n_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.m_2
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import b3.l_2
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.ResourceItem
import app.monitor.j9_2
import java.util.ArrayList
import kotlin.jvm.functions.Function4
import o2.z_2
import q.s_2
import t6.q_2
import textstyle.TextAlignValue
import v0.m2_2
import x1.o_2

/**
 * kind is fixed at construction and picks the branch on every invoke; any value other than 0 takes
 * the list-cell branch.
 */
class ResourceItemContent(val captured: Any?, val kind: Int) :
    Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (this.kind) {
            // Resolves a typeface; results that are not immutable are tracked on the intrinsics
            0 -> {
                val intrinsics = this.captured as AndroidParagraphIntrinsics
                val fontFamily = p1 as b3.e_2
                val fontWeight = p2 as l_2
                val fontStyle = p3 as b3.i_2
                val fontSynthesis = p4 as b3.j_2
                // Family and weight are passed as they arrive, while style and synthesis are
                // passed as their a fields.
                val compositeTypefaceResult = intrinsics.e.resolve(
                    fontFamily,
                    fontWeight,
                    fontStyle.a,
                    fontSynthesis.a
                )
                // An Immutable result hands back its typeface directly and leaves intrinsics.j
                // untouched.
                if (compositeTypefaceResult is TypefaceResult.Immutable) {
                    compositeTypefaceResult.b as Typeface
                } else {
                    // Otherwise the result is wrapped together with the current intrinsics.j value
                    // and stored back, so each non-immutable resolution links onto the previously
                    // stored one; the returned typeface is read from the wrapper's e field.
                    val tracker = j9_2(
                        compositeTypefaceResult,
                        intrinsics.j
                    )
                    intrinsics.j = tracker
                    tracker.e as Typeface
                }
            }
            // One list cell: the resource icon above a box holding its amount
            else -> {
                // captured must be a list of ResourceItem in this branch; any other type fails the
                // cast with a ClassCastException.
                val list = this.captured as ArrayList<ResourceItem>
                val lazyItemScope = p1 as LazyItemScope
                val index = p2 as Int
                val composer = p3 as Composer
                var intValue = p4 as Int
                // When both bits of 48 are clear, the flag word gets 32 if index changed since the
                // last composition and 16 if not, so a word of 0 becomes 32 for a changed index.
                if (intValue and 48 == 0) {
                    intValue = intValue or if (composer.changed(index)) 32 else 16
                }
                // The first argument is false only when the bits of 145 in the word are exactly
                // 144; for example 32 and 145 gives 0 and 16 and 145 gives 16, so both still run
                // the body; bit 1 is handed to the composer as the second argument.
                if (composer.shouldExecute(intValue and 145 != 144, intValue and 1)) {
                    // index must lie inside the list's bounds, otherwise list[index] throws.
                    val resourceItem = list[index]
                    val arrangement = androidx.compose.foundation.layout.e_2.g(4)
                    val companion = Modifier.Companion
                    val color = o_2.c
                    val modifier: Modifier = k1_2.h(
                        androidx.compose.foundation.layout.g_2.k(
                            s_2.d(companion, o_2.b(0.1f, color), f0.e_2.a(8)),
                            12,
                            5
                        ),
                        66
                    )
                    val columnMeasurePolicy: ColumnMeasurePolicy = r_2.a(
                        arrangement,
                        androidx.compose.ui.b.o,
                        composer,
                        0x36
                    )
                    // The 64-bit key hash is folded into an Int by xoring its upper half into the
                    // lower half before truncation.
                    val keyHash = composer.compositeKeyHashCode
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap: CompositionLocalMap =
                        composer.currentCompositionLocalMap
                    val materialize = androidx.compose.ui.h_2.c(composer, modifier)
                    val nodeFactory: z_2 = o2.h_2.b
                    // A node can only be emitted when the composer has an applier
                    if (composer.applier == null) {
                        androidx.compose.runtime.j_2.q()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    // On first composition a fresh node is made from nodeFactory; on recomposition
                    // the existing node is reused, so the setters below only update it.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The column's measure policy, composition locals, key hash, update hook and
                    // materialized modifier are applied in this order; the same setter values are
                    // reused for the box node below.
                    val setMeasurePolicy: o2.g_2 = o2.h_2.e
                    androidx.compose.runtime.j_2.A(composer, columnMeasurePolicy, setMeasurePolicy)
                    val setCompositionLocalMap: o2.g_2 = o2.h_2.d
                    androidx.compose.runtime.j_2.A(composer, localMap, setCompositionLocalMap)
                    val setCompositeKeyHash: o2.g_2 = o2.h_2.f
                    androidx.compose.runtime.j_2.p(composer, hash, setCompositeKeyHash)
                    val nodeUpdate: o2.d_2 = o2.h_2.g
                    androidx.compose.runtime.j_2.x(composer, nodeUpdate)
                    val setModifier: o2.g_2 = o2.h_2.c
                    androidx.compose.runtime.j_2.A(composer, materialize, setModifier)
                    ColumnScopeInstance.a
                    // The icon is emitted while only the column node is open, so it becomes the
                    // column's first child, ahead of the box.
                    val iconUrl = resourceItem.iconUrl
                    val iconModifier = u1.f.b(k1_2.e(companion, 40), f0.e_2.a(6))
                    q_2.a(iconUrl, null, iconModifier, m_2.b, composer, 1572912)
                    val boxModifier = k1_2.b(companion, 24)
                    val boxMeasurePolicy: MeasurePolicy = n_2.d(androidx.compose.ui.b.f, false)
                    // The box reads its key hash and composition locals afresh here instead of
                    // reusing the column's values.
                    val keyHash2 = composer.compositeKeyHashCode
                    val hash2: Int = (keyHash2 xor (keyHash2 ushr 32)).toInt()
                    val localMap2: CompositionLocalMap =
                        composer.currentCompositionLocalMap
                    val materialize4 = androidx.compose.ui.h_2.c(composer, boxModifier)
                    if (composer.applier == null) {
                        androidx.compose.runtime.j_2.q()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.j_2.A(composer, boxMeasurePolicy, setMeasurePolicy)
                    androidx.compose.runtime.j_2.A(composer, localMap2, setCompositionLocalMap)
                    androidx.compose.runtime.j_2.p(composer, hash2, setCompositeKeyHash)
                    androidx.compose.runtime.j_2.x(composer, nodeUpdate)
                    androidx.compose.runtime.j_2.A(composer, materialize4, setModifier)
                    BoxScopeInstance.a
                    val amount = resourceItem.amount
                    // Font size and line height come from the same call with the same argument, so
                    // they are equal.
                    val fontSize = gb.g_2.k(10)
                    val lineHeight = gb.g_2.k(10)
                    m2_2.b(
                        amount,
                        null,
                        color,
                        fontSize,
                        l_2.d,
                        0L,
                        TextAlignValue(3),
                        lineHeight,
                        2,
                        false,
                        2,
                        0,
                        null,
                        composer,
                        1597824,
                        25008,
                        238506
                    )
                    // The first endNode closes the box and the second closes the column; together
                    // they must match the two startReusableNode calls, or the composer's node
                    // nesting is left unbalanced.
                    composer.endNode()
                    composer.endNode()
                } else {
                    // When the body is not executed, the composer skips to the end of the group
                    // and the cell from the last composition stays as it was.
                    composer.skipToGroupEnd()
                }
                // This branch returns Unit, whereas kind 0 returns a Typeface.
                Unit
            }
        }
    }
}
