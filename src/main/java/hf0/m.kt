/*
 * Adapts a one-argument callback c into a three-argument function whose behaviour is fixed at
 * construction by the selector b. Selector 0 forwards the first argument as a throwable, while 1
 * and 2 build a PlayEvent for a game tile with different report sections. Any other value runs a
 * composable body that remembers a scope, a state holder, an effect and a pointer handler, then
 * passes the handler on. Every branch except the last returns Unit.
 */
package hf0

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import effects.StateEffect
import app.launch.PlayEvent
import app.home.sections.MiniGameItemUiModel
import pointer.SuspendPointerHandler
import app.report.GameSection as ReportType
import kotlinx.coroutines.CoroutineScope

// Shared three-argument callback; the selector chooses which behaviour runs.
class m(private val c: (Any?) -> Unit, private val b: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        return when (b) {
            0 -> {
                // The cast allows null, so a null cause reaches c.
                val cause = first as Throwable?
                c(cause)
                Unit
            }
            1 -> {
                val game = first as MiniGameItemUiModel
                val selected = second as Boolean
                // These casts throw ClassCastException if a caller passes the arguments in another
                // order or of another type.
                val position = third as Int
                c(PlayEvent(game, ReportType.ALSO_LIKE, selected, position))
                Unit
            }
            2 -> {
                val game = first as MiniGameItemUiModel
                val selected = second as Boolean
                val position = third as Int
                c(PlayEvent(game, ReportType.WHAT_PLAYING, selected, position))
                Unit
            }
            else -> {
                // In this branch the second argument is the composer; the first and third are not
                // read.
                val composer = second as androidx.compose.runtime.u
                composer.W(-102778667)
                // Each composer.L() result is compared with the shared empty marker; only on that
                // marker is a new value made and passed to h0, otherwise the returned value is
                // reused.
                var scopeHolder = composer.L()
                val empty = androidx.compose.runtime.o.a
                if (scopeHolder === empty) {
                    scopeHolder = androidx.compose.runtime.k.n(composer)
                    composer.h0(scopeHolder)
                }
                val scope = scopeHolder as CoroutineScope
                var stateHolder = composer.L()
                if (stateHolder === empty) {
                    stateHolder = androidx.compose.runtime.k.A(null)
                    composer.h0(stateHolder)
                }
                val state = stateHolder as androidx.compose.runtime.b1
                val currentCallback = androidx.compose.runtime.k.E(c, composer)
                val keyChanged = composer.f(null)
                var effectHolder = composer.L()
                // The effect is rebuilt when composer.f(null) returns true or when no value is
                // stored yet.
                if (keyChanged || effectHolder === empty) {
                    effectHolder = StateEffect(state, 3)
                    composer.h0(effectHolder)
                }
                @Suppress("UNCHECKED_CAST")
                androidx.compose.runtime.k.d(null, effectHolder as (Any?) -> Any?, composer)
                // Uses non-short-circuit or, so h and both f calls run on every pass; a fresh
                // handler is built when any of them returns true or when none is stored.
                val inputsChanged = composer.h(scope) or composer.f(null) or composer.f(currentCallback)
                var handlerHolder = composer.L()
                if (inputsChanged || handlerHolder === empty) {
                    handlerHolder = SuspendPointerHandler(scope, state, currentCallback)
                    composer.h0(handlerHolder)
                }
                val handler = handlerHolder as PointerInputEventHandler
                val result = h4.e0(null, null, handler, 6)
                composer.p(false)
                result
            }
        }
    }
}
