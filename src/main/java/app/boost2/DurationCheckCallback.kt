package app.boost2

import com.seldenia.booster.api.GameDurationDetailCallback
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The duration check's answer (BoostTask type 2): reported once, shared [reported] with the
 * fallback that reports a thrown query instead.
 */
class DurationCheckCallback(
    private val reported: AtomicBoolean,
    private val checkType: String,
    private val triggerId: String,
) : GameDurationDetailCallback {

    override fun onResult(success: Boolean, accelerated: Long, total: Long, error: String?) {
        if (!reported.compareAndSet(false, true)) {
            DurationCheckReporter.LOG.logWithArgs(checkType, "duration check already reported, type={} triggerId={}", 4, triggerId)
            return
        }
        DurationCheckReporter.report(
            type = checkType,
            success = success,
            durationSec = accelerated,
            memberDurationSec = total,
            errorMsg = error,
            triggerId = triggerId,
            throwable = null,
        )
    }
}
