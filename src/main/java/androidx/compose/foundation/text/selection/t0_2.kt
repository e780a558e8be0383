package androidx.compose.foundation.text.selection

import android.graphics.Typeface
import android.text.Spannable

import androidx.compose.animation.core.AnimationState
import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationInstance
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.material3.`TabRowKt$ScrollableTabRowImpl$1$scope$1$1`
import androidx.compose.material3.`TabRowKt$TabRowImpl$1$scope$1$1`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics

import model.CardItem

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

    /**
     * Stores colors in first and content in second, matching how kind 3 reads them back.
     */
    constructor(content: Function1<Any?, Any?>, colors: t.c_2) : this(3, colors, content)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val empty = Composer.Empty
        return when (kind) {
            0 -> {
                val target = first as Function0<Any?>
                val wrap = second as Function1<Any?, Any?>
                arg1 as Modifier?
                val composer = arg2 as Composer
                arg3 as Int
                // Each remember call below reads the next slot in this group, so their order must
                // stay fixed across recompositions.
                composer.startReplaceGroup(759876635)
                var stateValue = composer.rememberedValue()
                if (stateValue === empty) {
                    stateValue = androidx.compose.runtime.j_2.k(target)
                    composer.updateRememberedValue(stateValue)
                }
                val state = stateValue as State<*>
                var animatableValue = composer.rememberedValue()
                if (animatableValue === empty) {
                    val current = (state.value as w1.b).a
                    // The animatable starts at the current state value, so the first frame shows
                    // no jump.
                    animatableValue = o.d_2(w1.b(current), x0_2.b, w1.b(x0_2.c), 8)
                    composer.updateRememberedValue(animatableValue)
                }
                val animatable = animatableValue as o.d_2
                val changedInstance = composer.changedInstance(animatable)
                var effect = composer.rememberedValue()
                // The effect is rebuilt when the animatable instance changes, so a new animatable
                // never keeps an effect bound to the old one.
                if (changedInstance || effect === empty) {
                    effect = androidx.compose.foundation.lazy.layout.r_2(state, animatable, null, 1)
                    composer.updateRememberedValue(effect)
                }
                androidx.compose.runtime.j_2.d(composer, Unit, effect as Function2<Any?, Any?, Any?>)
                val animationState: AnimationState<*, *> = animatable.c
                val changed = composer.changed(animationState)
                var position = composer.rememberedValue()
                // The position lambda is recreated whenever the animation state object changes,
                // keeping the lambda passed to wrap reading the live state.
                if (changed || position === empty) {
                    position = u0_2(animationState, 0)
                    composer.updateRememberedValue(position)
                }
                val modifier = wrap(position as Function0<Any?>) as Modifier
                composer.endReplaceGroup()
                modifier
            }
            1 -> {
                val spannable = first as Spannable
                val owner = second as f3.c_2
                val style = arg1 as SpanStyle
                val start = arg2 as Int
                val end = arg3 as Int
                val fontFamily = style.f
                val weight = style.c ?: b3.l_2.g
                val fontStyle = style.d?.a ?: 0
                // Absent style fields fall back to defaults: weight to a shared constant, font
                // style to 0, synthesis to 65535.
                val synthesis = style.e?.a ?: 65535
                val intrinsics = owner.c as AndroidParagraphIntrinsics
                val resolved: State<Any> = intrinsics.e.resolve_DPcqOEQ(fontFamily, weight, fontStyle, synthesis)
                val typeface: Typeface
                // A result that is not immutable may still change, so it is wrapped in a tracker
                // stored on the intrinsics; the typeface comes from that tracker rather than the
                // raw result.
                if (resolved !is TypefaceResult.Immutable) {
                    val tracker = el.j9_2(resolved, intrinsics.j)
                    intrinsics.j = tracker
                    typeface = tracker.e as Typeface
                } else {
                    typeface = resolved.b as Typeface
                }
                // The span covers start to end; flag 33 is passed straight to setSpan.
                spannable.setSpan(a3.b(typeface, 1), start, end, 33)
                Unit
            }
            2 -> {
                val indication = first as Indication
                val source = second as InteractionSource
                arg1 as Modifier?
                val composer = arg2 as Composer
                arg3 as Int
                composer.startReplaceGroup(-353972293)
                // The instance is re-remembered by this composer; a change of instance rebuilds
                // the wrapped value below.
                val instance: IndicationInstance = indication.rememberUpdatedInstance(source, composer, 0)
                val changed = composer.changed(instance)
                var value = composer.rememberedValue()
                if (changed || value === empty) {
                    value = q.t0_2(instance)
                    composer.updateRememberedValue(value)
                }
                val result = value as q.t0_2
                composer.endReplaceGroup()
                result
            }
            3 -> {
                val content = second as Function1<Any?, Any?>
                val colors = first as t.c_2
                arg1 as ColumnScope?
                val composer = arg2 as Composer
                val flags = arg3 as Int
                // The lambda body runs only when the low change bits are not exactly 16 or the
                // composer decides it must execute; otherwise the group is skipped whole.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    var value = composer.rememberedValue()
                    if (value === empty) {
                        value = t.e_2()
                        composer.updateRememberedValue(value)
                    }
                    val scope = value as t.e_2
                    // The remembered scope outlives recompositions, so its collected entries are
                    // cleared before content refills them; without this, entries from earlier
                    // passes would pile up.
                    scope.a.clear()
                    // Content must fill the scope before the scope is drawn with colors on the
                    // next line.
                    content(scope)
                    scope.a(colors, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val tabScope = second as `TabRowKt$ScrollableTabRowImpl$1$scope$1$1`?
                arg1 as MeasureScope?
                arg2 as Measurable?
                arg3 as l3.a_2?
                tabScope!!
                // Both tab row kinds only assert the captured scope is non-null and then throw, so
                // this branch never returns a value.
                throw NullPointerException()
            }
            5 -> {
                val tabScope = second as `TabRowKt$TabRowImpl$1$scope$1$1`?
                arg1 as MeasureScope?
                arg2 as Measurable?
                arg3 as l3.a_2?
                tabScope!!
                throw NullPointerException()
            }
            6 -> {
                val items = first as List<*>
                val onClick = second as Function1<Any?, Any?>
                arg1 as BoxScope
                val composer = arg2 as Composer
                val flags = arg3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val fill = androidx.compose.foundation.layout.k1_2.c
                    val padding = 16f
                    // Equal 16 padding on all four sides, with an 8 gap between entries.
                    val paddingValues = PaddingValuesImpl(padding, padding, padding, padding)
                    val spacing = androidx.compose.foundation.layout.e_2.g(8f)
                    // The item list is compared by instance and the click handler by equality; a
                    // change in either rebuilds the list content.
                    val changed = composer.changedInstance(items) or composer.changed(onClick)
                    var content = composer.rememberedValue()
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
                    // Folds the 64-bit composite key hash into an Int by XOR of its high and low
                    // halves; the same folding is repeated for the Column and the Row nodes.
                    val boxHash = (boxKeyHash xor (boxKeyHash ushr 32)).toInt()
                    val boxLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                    val boxModifier = androidx.compose.ui.h_2.c(composer, fillMax)
                    val factory = o2.h_2.b
                    // Node emission needs an applier; when it is null the helper is called and the
                    // branch then throws, so nothing below runs without one.
                    if (composer.applier == null) {
                        androidx.compose.runtime.j_2.q()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    // While inserting, a new node is created with the factory; on recomposition
                    // the existing node at this slot is reused instead.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = o2.h_2.e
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
                    val background = item.background()
                    val title = item.title()
                    val fillParent = boxScope.matchParentSize(companion)
                    val gap = 8f
                    // The background fills the Box, offset 8 from the top, with the 8 shape
                    // applied; the image below uses the same offset and shape but fills the
                    // maximum size.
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
                    // The logo is aligned inside the Box and sized 128 by 64.
                    t6.q_2.a(
                        item.logo(), null,
                        androidx.compose.foundation.layout.k1_2.f(
                            boxScope.align(companion, androidx.compose.ui.b.d), 128f, 64f
                        ),
                        fillBounds, composer, 1572912
                    )
                    val columnSpacing = androidx.compose.foundation.layout.e_2.g(16f)
                    val columnPadding = androidx.compose.foundation.layout.g_2.l(fillMax, gap, 0f, 2)
                    val top = 24f
                    // The column has horizontal padding of 8, then 24 at the top and 8 at the
                    // bottom.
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
                    // The icon is 24 by 24, reusing the top value as its size.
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
                    // The title shows at size 14 with line height 18 and the given weight.
                    m2_2.b(
                        text, fillMax, color, fontSize, weight, gb.g_2.k(0), i3.k_2(5), lineHeight,
                        2, false, 1, 0, null, composer,
                        102261168, 25008, 238248
                    )
                    composer.endNode()
                    // The caller's content runs after the Row is closed but before the Column is,
                    // so it is laid out as later children of the Column under the title row.
                    content.invoke(composer, 0)
                    composer.endNode()
                    // The third endNode closes the outer Box node; the first two close the Row and
                    // the Column, so the three calls must mirror the three startReusableNode calls
                    // in reverse order.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
