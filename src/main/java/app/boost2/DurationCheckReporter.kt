/*
 * Schedules one duration check 6 seconds after a trigger and sends each check result as a
 * SolteZoReport event. scheduleCheck dedupes on the key type:triggerId in a lock-guarded set
 * capped at 2000 entries and posts a BoostTask on the main looper. A key stays in the set after a
 * successful post, so the same pair is not scheduled again until it is evicted as the oldest
 * entry. report builds string parameters, adds order and SDK failure fields only for the vip type,
 * logs a summary and hands the event to ObsaTorReporter.
 */
package app.boost2

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.boost.BoostTask
import app.log.VerificationLogger
import app.callback.PayErrorReporter
import app.report.ObsaTorReporter
import app.vip.VipReportHelper
import com.google.android.gms.internal.measurement.e5_2
import com.seldenia.booster.utils.SessionStore

/**
 * 单例：延迟执行一次时长校验并上报。
 */
object DurationCheckReporter {

    val LOG = VerificationLogger("BoostDurationCheckReporterLog")
    private val MAIN_HANDLER = Handler(Looper.getMainLooper())
    private val LOCK = Any()
    /**
     * The set is insertion-ordered so the eviction loop drops the oldest keys first; every read
     * and write of it goes through LOCK.
     */
    private val PENDING_CHECKS = LinkedHashSet<String>()
    private const val CHECK_DELAY_MS = 6_000L

    fun scheduleCheck(type: String, triggerId: String) {
        // Trimming makes " 42 " and "42" share one key, and an id that is blank after trimming is
        // rejected before any key is built.
        val normalizedTriggerId = triggerId.trim()
        if (normalizedTriggerId.isEmpty()) {
            LOG.logFormatted(Log.ERROR, "skip duration check: empty trigger id, type={}", type)
            return
        }

        // Example: type vip with trigger id " 42 " gives the key vip:42.
        val scheduleKey = "$type:$normalizedTriggerId"
        val shouldSchedule = synchronized(LOCK) {
            // add returns false when the key is already present, which marks the call as a
            // duplicate.
            if (!PENDING_CHECKS.add(scheduleKey)) {
                false
            } else {
                // The newly added key sits at the end of the set, so trimming from the front back
                // to 2000 entries never removes it.
                while (PENDING_CHECKS.size > 2000) {
                    val iterator = PENDING_CHECKS.iterator()
                    if (iterator.hasNext()) {
                        iterator.next()
                        iterator.remove()
                    }
                }
                true
            }
        }
        if (!shouldSchedule) {
            LOG.logWithArgs(type, "skip duplicate duration check, type={} triggerId={}", Log.INFO, normalizedTriggerId)
            return
        }

        LOG.logWithArgs(type, "schedule duration check, type={} triggerId={}", Log.INFO, normalizedTriggerId)
        // postDelayed returns false when the main looper is quitting, and then the task will not
        // run.
        val scheduled = MAIN_HANDLER.postDelayed(
            BoostTask(type, normalizedTriggerId, 2),
            CHECK_DELAY_MS,
        )
        // Removing the key after a failed post lets a later call with the same type and id try
        // again.
        if (!scheduled) {
            synchronized(LOCK) {
                PENDING_CHECKS.remove(scheduleKey)
            }
            LOG.logWithArgs(
                type,
                "post duration check failed, type={} triggerId={}",
                Log.ERROR,
                normalizedTriggerId,
            )
        }
    }

    fun report(
        type: String,
        success: Boolean,
        durationSec: Long,
        memberDurationSec: Long,
        errorMsg: String?,
        triggerId: String,
        throwable: Throwable?,
    ) {
        val isVipCheck = type == "vip"
        // has_exception is true only when both durations are exactly 0, whatever the success flag
        // says.
        val hasException = durationSec == 0L && memberDurationSec == 0L
        // A null errorMsg becomes an empty string; for the vip type it also passes through
        // PayErrorReporter.sanitizeMessage before it is stored.
        val params: MutableMap<String, String> = mutableMapOf(
            "event_code" to "SolteZoReport",
            "sub_event_name" to "check_booset_time_real",
            "check_type" to type,
            "has_exception" to hasException.toString(),
            "success" to success.toString(),
            "durationSec" to durationSec.toString(),
            "memberDurationSec" to memberDurationSec.toString(),
            "errorMsg" to if (isVipCheck) PayErrorReporter.sanitizeMessage(errorMsg.orEmpty()) else errorMsg.orEmpty(),
            "getHyUid" to SessionStore.getUid().toString(),
            "getUserId" to SessionStore.getUserId(),
        )
        if (isVipCheck) {
            params["report_source"] = "BoostDurationCheckReporter.check.getGameAccelerateDuration"
            // A blank trigger id is left out entirely; otherwise the same value fills both
            // trigger_id and order_id.
            if (!triggerId.isBlank()) {
                params["trigger_id"] = triggerId
                params["order_id"] = triggerId
            }
            // On a failed vip check, a blank message becomes a fixed text when there is no
            // throwable and an empty string when there is one, before the fields from e5_2.s are
            // merged in.
            if (!success) {
                val errorField = errorMsg?.takeIf { !it.isBlank() }
                    ?: if (throwable == null) "SDK duration query returned success=false without an error message" else ""
                params.putAll(e5_2.s("sdk_duration_query_failed", "BoostDurationCheckReporter.check.getGameAccelerateDuration", errorField, throwable))
            }
        }
        // The vip log line carries the trigger id and the sanitized message, while the other
        // branch logs only whether any message was present.
        if (isVipCheck) {
            LOG.logFormattedArgs(
                Log.INFO,
                "report duration_check checkType={} triggerId={} success={} durationSec={} memberDurationSec={} hasException={} errorMsg={} getHyUid={} getUserId={}",
                *arrayOf<Any?>(
                    type,
                    triggerId,
                    success,
                    durationSec,
                    memberDurationSec,
                    hasException,
                    PayErrorReporter.sanitizeMessage(errorMsg.orEmpty()),
                    SessionStore.getUid(),
                    SessionStore.getUserId(),
                ),
            )
        } else {
            LOG.logFormattedArgs(
                Log.INFO,
                "duration_check type={} success={} durationSec={} memberDurationSec={} hasException={} errorPresent={} getHyUid={} getUserId={}",
                *arrayOf<Any?>(
                    type,
                    success,
                    durationSec,
                    memberDurationSec,
                    hasException,
                    !errorMsg.isNullOrBlank(),
                    SessionStore.getUid(),
                    SessionStore.getUserId(),
                ),
            )
        }
        // A failure while sending is caught and logged instead of being thrown to the caller; vip
        // failures are logged through VipReportHelper.
        try {
            ObsaTorReporter.reportEvent("SolteZoReport", emptyMap(), params)
        } catch (e: Throwable) {
            if (isVipCheck) {
                VipReportHelper.logFormatted(
                    "BoostDurationCheckReporter",
                    "report failed: checkType={}, triggerId={}, msg={}",
                    type,
                    triggerId,
                    e.message.orEmpty(),
                    e,
                )
            } else {
                LOG.logErrorWithStack("report duration check failed, type=$type", e)
            }
        }
    }
}
