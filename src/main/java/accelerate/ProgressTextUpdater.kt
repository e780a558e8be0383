package accelerate

import boost.BoostListener
import com.obsator.view.NormalGameBoostView

/**
 * BoostTimer listener of a boost view; kind 1 (the one built) is NormalGameBoostView, which shows
 * the elapsed boost time on its button.
 */
class ProgressTextUpdater(val target: Any, val kind: Int) : BoostListener {
    override fun onTick(seconds: Int) {
        (target as NormalGameBoostView).onBoostTick(seconds)
    }
}
