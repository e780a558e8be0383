/*
 * Supplies the composable bodies of several three-argument lambdas from one class, with the
 * integer kind choosing the body and two captured values feeding it. Each body reads the composer
 * and changed flags from the second and third arguments, runs only when the composer says it
 * should, and otherwise skips to the group end. Kind 3 reuses a remembered menu scope, kind 6
 * caches a content lambda keyed on its captured values, and every other kind emits a nested box,
 * column and row of layout nodes by hand, closing them in reverse order.
 */
package androidx.compose.foundation.text.selection


import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.align
import androidx.compose.foundation.layout.matchParentSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

import app.tools.ToolItem as CardItem

import textstyle.TextAlignValue
import v0.m2_2
import v0.x2_2

/**
 * Shared body for several three-argument lambdas; [kind] selects which one runs,
 * [first] and [second] hold the captured values.
 */
class t0_2(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /** Kind 3 (ChipDefaults' menu column content): [first] the menu's colours, [second] its content. */
    constructor(content: callbacks.ClickCallback, colors: app.ui.chip.ChipColors) : this(3, colors, content)

    /**
     * The first argument is the receiver scope, the second the Composer and the third the packed
     * changed flags; a wrong type in any of them fails the cast before anything is composed. Every
     * kind returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        // Composer.Empty marks a slot that holds no remembered value yet, so each comparison with
        // it below detects the first composition.
        val empty = Composer.Empty
        return when (kind) {
            3 -> {
                val content = second as Function1<Any?, Any?>
                val colors = first as app.ui.chip.ChipColors
                arg1 as ColumnScope?
                val composer = arg2 as Composer
                val flags = arg3 as Int
                // With flags of 16 the first argument is false and the low bit is 0, so the
                // composer may skip the body; any other combination under the 0x11 mask counts as
                // changed.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    var value = composer.rememberedValue()
                    // The scope is created once and stored, so later recompositions get the same
                    // instance back rather than a fresh one.
                    if (value === empty) {
                        value = app.ui.chip.ChipMenuScope()
                        composer.updateRememberedValue(value)
                    }
                    val scope = value as app.ui.chip.ChipMenuScope
                    // The remembered scope outlives recompositions: its rows are cleared before the
                    // content fills it again, then drawn in the menu's colours.
                    scope.a.clear()
                    // The content lambda runs with the remembered scope as its argument.
                    content(scope)
                    scope.a(colors, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                // Kind 6 takes the list from first and the click handler from second, the reverse
                // of the order kind 3 uses.
                val items = first as List<*>
                val onClick = second as Function1<Any?, Any?>
                arg1 as BoxScope
                val composer = arg2 as Composer
                val flags = arg3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val fill = androidx.compose.foundation.layout.k1_2.c
                    val padding = 16f
                    // All four sides get the same 16 padding.
                    val paddingValues = PaddingValuesImpl(padding, padding, padding, padding)
                    val spacing = androidx.compose.foundation.layout.e_2.g(8f)
                    // The bitwise or is used instead of the short-circuit operator so both checks
                    // always run and both values are recorded in the composer, even when the first
                    // already reports a change.
                    val changed = composer.changedInstance(items) or composer.changed(onClick)
                    var content = composer.rememberedValue()
                    // The cached content lambda is rebuilt only when the list instance or the
                    // handler changed, or when nothing is cached yet; otherwise the stored one is
                    // passed on.
                    if (changed || content === empty) {
                        content = x2_2(1, items, onClick)
                        composer.updateRememberedValue(content)
                    }
                    z.c_2.a(fill, null, paddingValues, spacing, null, null, false, null,
                        content as Function1<Any?, Any?>, composer, 24966)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Any kind other than 3 or 6 lands here, reading the card item from first and the
                // composable content from second.
                val item = first as CardItem
                val content = second as ComposableLambdaImpl
                arg1 as ColumnScope
                val composer = arg2 as Composer
                val flags = arg3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val companion: Modifier.Companion = Modifier
                    val fillMax = androidx.compose.foundation.layout.k1_2.a
                    val boxPolicy: MeasurePolicy =
                        androidx.compose.foundation.layout.n_2.d(androidx.compose.ui.b.b, false)
                    val boxKeyHash = composer.compositeKeyHashCode
                    // The 64-bit key hash is folded to an Int by xoring its high half into its low
                    // half, so a key of 0x1_0000_0002 gives 2 xor 1 = 3.
                    val boxHash = (boxKeyHash xor (boxKeyHash ushr 32)).toInt()
                    val boxLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                    val boxModifier = androidx.compose.ui.h_2.c(composer, fillMax)
                    val factory = o2.h_2.b
                    // Without an applier no node can be emitted, so this branch ends in a
                    // NullPointerException before any node is started.
                    if (composer.applier == null) {
                        androidx.compose.runtime.j_2.q()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    // While inserting, a new node is made with the factory; on recomposition the
                    // existing node at this position is reused instead.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = o2.h_2.e
                    // The measure policy, locals, key hash and modifier are written onto the
                    // current node in this order; the same setters are reused for the column and
                    // row nodes below.
                    androidx.compose.runtime.j_2.A(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = o2.h_2.d
                    androidx.compose.runtime.j_2.A(composer, boxLocals, setLocals)
                    val setHash = o2.h_2.f
                    androidx.compose.runtime.j_2.p(composer, boxHash, setHash)
                    val checkHash = o2.h_2.g
                    androidx.compose.runtime.j_2.x(composer, checkHash)
                    val setModifier = o2.h_2.c
                    androidx.compose.runtime.j_2.A(composer, boxModifier, setModifier)
                    val boxScope = BoxScopeInstance
                    // The item's background, image and logo are stacked as three layers inside the
                    // box, the first two labelled with the title and the logo with no label.
                    val background = item.background()
                    val title = item.title()
                    val fillParent = boxScope.matchParentSize(companion)
                    val gap = 8f
                    // The background layer matches the box's size rather than filling the maximum,
                    // so it follows whatever size the other children give the box.
                    val backgroundModifier = u1.f.b(
                        androidx.compose.foundation.layout.g_2.m(fillParent, 0f, gap, 0f, 0f, 13),
                        f0.e_2.a(gap)
                    )
                    val fillBounds = androidx.compose.ui.layout.m_2.g
                    t6.q_2.a(background, title, backgroundModifier, fillBounds, composer, 1572864)
                    t6.q_2.a(
                        item.image(), item.title(),
                        androidx.compose.foundation.layout.g_2.b(
                            u1.f.b(
                                androidx.compose.foundation.layout.g_2.m(fillMax, 0f, gap, 0f, 0f, 13),
                                f0.e_2.a(gap)
                            )
                        ),
                        fillBounds, composer, 1572864
                    )
                    // The logo gets the values 128 and 64 and is aligned within the box, so it
                    // does not stretch with the other layers.
                    t6.q_2.a(
                        item.logo(), null,
                        androidx.compose.foundation.layout.k1_2.f(
                            boxScope.align(companion, androidx.compose.ui.b.d), 128f, 64f
                        ),
                        fillBounds, composer, 1572912
                    )
                    // The column spaces its children by 16 and is given the 24 and gap values
                    // through its padding helpers before its node is emitted.
                    val columnSpacing = androidx.compose.foundation.layout.e_2.g(16f)
                    val columnPadding = androidx.compose.foundation.layout.g_2.l(fillMax, gap, 0f, 2)
                    val top = 24f
                    val columnModifier =
                        androidx.compose.foundation.layout.g_2.m(columnPadding, 0f, top, 0f, gap, 5)
                    val columnPolicy: ColumnMeasurePolicy = androidx.compose.foundation.layout.r_2.a(
                        columnSpacing, androidx.compose.ui.b.n, composer, 6
                    )
                    val columnKeyHash = composer.compositeKeyHashCode
                    val columnHash = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
                    val columnLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                    val columnNodeModifier = androidx.compose.ui.h_2.c(composer, columnModifier)
                    if (composer.applier == null) {
                        androidx.compose.runtime.j_2.q()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.j_2.A(composer, columnPolicy, setMeasurePolicy)
                    androidx.compose.runtime.j_2.A(composer, columnLocals, setLocals)
                    androidx.compose.runtime.j_2.p(composer, columnHash, setHash)
                    androidx.compose.runtime.j_2.x(composer, checkHash)
                    androidx.compose.runtime.j_2.A(composer, columnNodeModifier, setModifier)
                    // The row inside the column spaces its children by 4 and carries only the
                    // plain modifier, so it takes no padding of its own.
                    val rowPolicy: RowMeasurePolicy = androidx.compose.foundation.layout.e1_2.a(
                        androidx.compose.foundation.layout.e_2.g(4f), androidx.compose.ui.b.l, composer, 54
                    )
                    val rowKeyHash = composer.compositeKeyHashCode
                    val rowHash = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
                    val rowLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                    val rowModifier = androidx.compose.ui.h_2.c(composer, companion)
                    if (composer.applier == null) {
                        androidx.compose.runtime.j_2.q()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.j_2.A(composer, rowPolicy, setMeasurePolicy)
                    androidx.compose.runtime.j_2.A(composer, rowLocals, setLocals)
                    androidx.compose.runtime.j_2.p(composer, rowHash, setHash)
                    androidx.compose.runtime.j_2.x(composer, checkHash)
                    androidx.compose.runtime.j_2.A(composer, rowModifier, setModifier)
                    // The icon goes first in the row with no label, and the value 24 from top is
                    // passed to both size helpers wrapped around it.
                    t6.q_2.a(
                        item.icon(), null,
                        androidx.compose.foundation.layout.k1_2.b(
                            androidx.compose.foundation.layout.k1_2.h(companion, top), top
                        ),
                        androidx.compose.ui.layout.m_2.b, composer, 1573296
                    )
                    val text = item.title()
                    val color = x1.o_2.c
                    val fontSize = gb.g_2.k(14)
                    val weight = b3.l_2.f
                    val lineHeight = gb.g_2.k(18)
                    // The title text follows the icon in the same row, with font size 14, line
                    // height 18 and the fill-max modifier.
                    m2_2.b(
                        text, fillMax, color, fontSize, weight, gb.g_2.k(0), TextAlignValue(5), lineHeight,
                        2, false, 1, 0, null, composer,
                        102261168, 25008, 238248
                    )
                    // This closes the row node, so the content invoked next is composed as a child
                    // of the column, below the row.
                    composer.endNode()
                    // The caller's content runs with a zero changed mask, so it gets no change
                    // information from this body.
                    content.invoke(composer, 0)
                    // The column closes first and then the box, the reverse of the order in which
                    // they were opened; swapping them would attach nodes to the wrong parent.
                    composer.endNode()
                    composer.endNode()
                } else {
                    // When skipping, the composer keeps the nodes from the previous composition
                    // untouched.
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
