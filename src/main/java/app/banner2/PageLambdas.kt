/*
 * Composable lambdas picked by kind: kind 0 draws a mini-game lazy row, kind 1 builds a modifier
 * that draws a text cursor or returns o3.m.b, and other kinds render a labelled input. Kind 0 and
 * the last kind skip their work when composer.O reports nothing to redo. Kinds 0 and 1 cache
 * created objects in remembered slots, rebuilding them only when a compared input changed or the
 * slot still holds the empty marker.
 */
package app.banner2

import androidx.compose.foundation.lazy.layout.x0
import androidx.compose.runtime.t2_2
import androidx.compose.runtime.u
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import com.google.android.gms.internal.ads.d3_2
import com.seldenia.booster.utils.ContentLambdas
import app.dispatch4.f2_2
import listing.ListState
import minigame.MiniGameLazyRow
import app.compose.bridge.h1
import app.compose.bridge.t1_2

/**
 * 按 kind 分发的多个 Function3 lambda.
 */
class PageLambdas(
	val content: Any?,
	val data: Any?,
	val handler: Any?,
	val extra: Any?,
	val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

	override fun invoke(
		scope: Any?,
		composerArg: Any?,
		changed: Any?,
	): Any {
		when (kind) {
			0 -> {
				val hexColor = content as f2.a0
				val items = data as List<*>
				val itemContent = handler as (Any?, Any?, Any?) -> Any?
				val listState = extra as ListState
				val composer = composerArg as u
				val bits = changed as Int
				if (!composer.O((bits and 1), ((bits and 17) != 16))) {
					composer.R()
					return Unit
				}

				val colorInt = d2.i.g(2)
				val composer2 = (composer.h(items) or composer.f(itemContent)) or composer.h(listState)
				var rememberedValue = composer.L()
				// The row content is rebuilt only when items, itemContent or listState differ from
				// the last composition.
				if (composer2 || rememberedValue === androidx.compose.runtime.o.a) {
					rememberedValue = ContentLambdas(14, items, itemContent, listState)
					composer.h0(rememberedValue)
				}

				MiniGameLazyRow(
					null,
					hexColor,
					null,
					colorInt,
					null,
					null,
					false,
					null,
					rememberedValue as (Any?) -> Any?,
					composer,
					24576,
					493,
				)
			}
			1 -> {
				val brush = content as Brush
				val manager = data as k2.m0
				val textValue = handler as d5.t
				val selection = textValue.b
				val mapping = extra as d3_2
				val modifier = scope as o3.p
				val composer = composerArg as u
				// Every W group opened here is closed by a matching p(false): the inner one in
				// each branch and the outer one just before returning.
				composer.W(-84507373)
				val blinkEnabled = composer.j(h1.w) as Boolean
				val blinkChanged = composer.g(blinkEnabled)
				var cursorRemembered = composer.L()
				val empty = androidx.compose.runtime.o.a
				if (blinkChanged || cursorRemembered === empty) {
					cursorRemembered = t2.i(blinkEnabled)
					composer.h0(cursorRemembered)
				}
				val cursorState = cursorRemembered as t2.i
				// 画刷为未指定颜色时不绘制光标
				val drawsCursor = !(brush is SolidColor && brush.a == 16L)
				val result: o3.p
				// The cursor is drawn only when all four checks pass; otherwise the modifier is
				// o3.m.b.
				if (((composer.j(h1.t) as t1_2).b as t2_2).value as Boolean &&
					manager.b() &&
					y4.m0.c(selection) &&
					drawsCursor
				) {
					composer.W(-707487962)
					val text = textValue.a
					val range = y4.m0(selection)
					val stateChanged = composer.h(cursorState)
					var effect = composer.L()
					// The effect and draw lambdas are remembered separately, so a brush change
					// rebuilds the draw lambda without replacing the effect.
					if (stateChanged || effect === empty) {
						effect = x0(cursorState, null, 9)
						composer.h0(effect)
					}
					androidx.compose.runtime.k.g(text, range, effect as (Any?, Any?) -> Any?, composer)
					val drawChanged = composer.h(cursorState) or composer.h(mapping) or
						composer.f(textValue) or composer.h(manager) or composer.f(brush)
					var draw = composer.L()
					if (drawChanged || draw === empty) {
						draw = f2_2(cursorState, mapping, textValue, manager, brush, 16)
						composer.h0(draw)
					}
					result = s3.g.e(modifier, draw as (Any?) -> Any?)
					composer.p(false)
				} else {
					composer.W(-705473241)
					composer.p(false)
					result = o3.m.b
				}
				composer.p(false)
				return result
			}
			else -> {
				val name = content as (Any?, Any?) -> Any?
				val max = handler as (Any?, Any?, Any?) -> Any?
				val step = extra as () -> Any?
				val inputState = scope as y1.c_2
				val composer = composerArg as u
				var bits = changed as Int
				// When bits and 6 is 0, the inputState change bit is computed here: 4 if it
				// changed, 2 if not.
				if ((bits and 6) == 0) {
					bits = bits or if (composer.f(inputState)) 4 else 2
				}
				if (composer.O((bits and 1), ((bits and 19) != 18))) {
					val labelText = name.invoke(composer, 0) as String
					if (labelText.isBlank()) {
						c2.a_2.c("Label must not be blank")
					}
					// Example: bits 4 shifted left by 9 is 2048, which the 7168 mask keeps; bits 2
					// gives 1024.
					y1.b_2.a.a(labelText, true, inputState, max, step, composer, bits shl 9 and 7168)
					return Unit
				}
				composer.R()
			}
		}
		return Unit
	}
}
