/*
 * Serves two unrelated roles chosen by kind. Kind 0 draws a mini-game tab page. It keeps two event
 * callbacks with the composer, one from f3_2(onEvent, 5) and one that turns a game, icon flag and
 * index into a PlayEvent, and passes both to tabContent with 8 dp top padding. Any other kind
 * reports a system DNS lookup for a booster request through NetworkEventUtil, but only for sampled
 * requests.
 */
package app.launch

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.f3_2
import androidx.compose.runtime.o
import androidx.compose.runtime.u
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home.sections.MiniGameItemUiModel
import app.home.sections.MiniGameTabUiModel
import app.report.GameSection
import app.booster.metrics.BoosterPhaseTracker
import app.booster.metrics.NetworkEventUtil
import app.booster.metrics.RequestState
import app.screen.tabContent
import java.io.IOException

class MiniGameHandler(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                val viewModel = first as MiniGameViewModel
                val onEvent = second as (Any?) -> Any?
                val page = p2 as MiniGameTabUiModel
                val composer = p3 as u
                val changed = p4 as Int
                val modifier = Modifier.padding(top = 8.dp)
                val empty = o.a
                // Each callback is replaced only when composer.f(onEvent) is true or composer.L()
                // returned o.a; otherwise the stored one is reused.
                val changedFirst = composer.f(onEvent)
                var pairCallback = composer.L()
                if (changedFirst || pairCallback === empty) {
                    pairCallback = f3_2(onEvent, 5)
                    composer.h0(pairCallback)
                }
                val pairHandler = pairCallback as (Any?, Any?) -> Any?
                val changedSecond = composer.f(onEvent)
                var tripleCallback = composer.L()
                if (changedSecond || tripleCallback === empty) {
                    // Every PlayEvent from this page is tagged GameSection.WHAT_PLAYING; s is the
                    // icon flag and i the card index.
                    tripleCallback = { g: Any?, s: Any?, i: Any? -> onEvent(PlayEvent(g as MiniGameItemUiModel, GameSection.WHAT_PLAYING, s as Boolean, i as Int)) }
                    composer.h0(tripleCallback)
                }
                tabContent(
                    page,
                    modifier,
                    viewModel,
                    pairHandler,
                    tripleCallback as (Any?, Any?, Any?) -> Any?,
                    composer,
                    (changed shr 3 and 0xe) or 0x30
                )
                return Unit
            }

            else -> {
                val state = first as RequestState
                val phase = second as BoosterPhaseTracker
                val name = p1 as String
                val duration = p2 as Long
                // The captured IPs and the IOException may each be null.
                val capturedIps = p3 as List<*>?
                val ex = p4 as IOException?
                if (state.isSampled) {
                    val baseAttrs = state.baseAttrs
                    NetworkEventUtil.report(
                        name, "system_dns", duration, capturedIps, ex, baseAttrs, RequestState.phaseAttrs(phase) + mapOf(
                            "booster_request_id" to state.requestId,
                            "booster_request_cmd" to state.cmd,
                            "booster_sample_rate" to state.sampleRate
                        ), null, state.eventContext, 384
                    )
                }
                return Unit
            }
        }
    }
}
