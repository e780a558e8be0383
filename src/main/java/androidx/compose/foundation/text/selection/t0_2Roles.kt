// Roles of t0_2 that nothing builds or calls, set aside unchanged (out of the build).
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
 * The kinds of t0_2 that nothing builds (all but 6 ToolsScreens and 7 (else) DialogHost; 3 is built by ChipDefaults,
 * which nothing references), with the constructor of kind 3.
 */
class t0_2Roles {
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val second: Any?

    /**
     * Stores colors in first and content in second, matching how kind 3 reads them back.
     */
    constructor(content: Function1<Any?, Any?>, colors: t.c_2) {
        kind = 3
        first = colors
        second = content
    }

    // branches of the kind switch
    fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val empty = Composer.Empty
        return when (kind) {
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
            else -> throw IllegalStateException()
        }
    }
}
