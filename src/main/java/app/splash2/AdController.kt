package app.splash2

import android.graphics.Rect
import kotlin.coroutines.Continuation

/**
 * The show queue that ActionRunnable kind 0 drains: requests wait until their bounds fit in the
 * visible area, then resume. Nothing in the program creates one yet (see notes/ads.md).
 */
class AdController(val visibleArea: Rect, val pendingProvider: () -> Rect?) {
    val queue = AdRequestQueue()

    /** Set while the bounds from pendingProvider still wait to be shown. */
    var flag = false

    /** Whether bounds lie wholly in the visible area. */
    fun tryShow(bounds: Rect): Boolean = visibleArea.contains(bounds)

    /** The result after a drain: the requests still waiting, and whether decision allows more. */
    fun computeState(decision: AdDecision, delayMs: Long): Int =
        if (decision.allowed && delayMs >= 0L) queue.requests.size else 0
}

class AdRequestQueue {
    val requests = ArrayList<AdRequest>()
}

class AdRequest(private val bounds: () -> Rect?, val continuation: Continuation<Unit>) {
    fun currentBounds(): Rect? = bounds()
}

class AdDecision(val allowed: Boolean)

class AdResultHolder {
    var value: Any? = null
}
