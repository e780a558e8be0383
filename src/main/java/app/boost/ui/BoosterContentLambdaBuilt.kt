package app.boost.ui

import com.seldenia.booster.HuHuSolteZo
import com.seldenia.booster.api.SupportGamesCallback

/**
 * One Function4 class whose behaviour is picked by kind. Each branch casts captured and the
 * arguments to its own types, so a kind paired with the wrong captured value fails with
 * ClassCastException.
 */
class BoosterContentLambda(
    val captured: Any?,
    val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(
        a: Any?,
        b: Any?,
        c: Any?,
        d: Any?,
    ): Any? =
        when (kind) {
            else -> HuHuSolteZo.onSupportGamesAnswer(captured as SupportGamesCallback, a as Boolean?, b as String?, c as List<*>?, d as Int?)
        }

    /** Hands one answer (success, message, games, code) to the lambda, as its caller does. */
    fun submit(success: Boolean?, message: String?, games: List<*>?, code: Int?): Any? = invoke(success, message, games, code)
}
