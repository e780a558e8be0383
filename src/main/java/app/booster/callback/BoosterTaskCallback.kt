/*
 * One function object serves two unrelated callbacks, chosen by which public constructor built it.
 * The ping form forwards its stored flag, day string, sequence and PingInfo to the
 * IPingResultListener it is invoked with. The activity form applies a GetAdsTaskRsp to
 * MyBoostTimeActivity. It drops responses that are stale or that arrive after the activity ends,
 * and reloads if the business day has rolled over. Otherwise it fills the milestone chips and
 * labels, stores the watched count, and, when flag is set, may show a TaskCompleteDialog for the
 * tier just reached.
 */
package app.booster.callback

import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import com.google.android.gms.internal.measurement.g4_2
import com.seldenia.booster.api.IPingResultListener
import com.seldenia.booster.dto.PingInfo
import com.obsator.R
import com.obsator.booster.pb.obsator_game_booster.obsator_game_booster.nano.GetAdsTaskRsp
import com.obsator.page.motivate.MyBoostTimeActivity
import app.boost.dialog.TaskCompleteDialog
import app.boost.dialog.TaskCompleteModel
import app.boost.dialog.WatchAdFinishShowListener
import app.boosttime.BoostTimeClickListener
import app.boost2.BoostTimeUtils
import app.text.BuilderAppender
import androidx.core.math.MathUtils
import androidx.core.text.BidiFormatter

/**
 * kind is fixed by the constructor used, 1 for the activity form and 0 for the ping form, and
 * invoke casts target back to MyBoostTimeActivity or PingInfo to match.
 */
class BoosterTaskCallback private constructor(
    val kind: Int,
    val sequence: Int,
    val requestDay: String,
    val flag: Boolean,
    val target: Any,
) : (Any?) -> Any? {

    /**
     * invoke compares sequence with the activity's adsTaskRequestCount, so it must hold that count
     * as it was when the request was sent.
     */
    constructor(
        sequence: Int,
        target: MyBoostTimeActivity,
        requestDay: String,
        flag: Boolean,
    ) : this(1, sequence, requestDay, flag, target)

    /**
     * The argument later passed to invoke must be an IPingResultListener, or the cast throws
     * ClassCastException.
     */
    constructor(
        flag: Boolean,
        requestDay: String,
        sequence: Int,
        target: PingInfo,
    ) : this(0, sequence, requestDay, flag, target)

    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                val pingInfo = target as PingInfo
                val pingResultListener = arg as IPingResultListener
                // The listener receives the stored values unchanged, in the order flag, day
                // string, sequence, PingInfo.
                pingResultListener.onResultCallback(
                    flag,
                    requestDay,
                    sequence,
                    pingInfo
                )
            }

            else -> {
                val boostTimeActivity = target as MyBoostTimeActivity
                val adsTaskRsp = arg as GetAdsTaskRsp
                val loggerInstance = boostTimeActivity.adsTaskRequestCount
                val threadLogger = boostTimeActivity.logger
                // A response is applied only if adsTaskRequestCount still equals the sequence
                // captured for this request and the activity is neither finishing nor destroyed;
                // otherwise it is dropped without logging.
                if (sequence == loggerInstance && !boostTimeActivity.isFinishing && !boostTimeActivity.isDestroyed) {
                    // requestedDay is cleared for both branches below, including the reload.
                    boostTimeActivity.requestedDay = null
                    // If the business date has changed since the request, the response belongs to
                    // the earlier day, so it is discarded and loadAdsTask runs again with the same
                    // flag.
                    if (BoostTimeUtils.getBusinessDate() != requestDay) {
                        threadLogger.logFormatted(
                            4,
                            "discard ads task response across business day reset, requestDay={}",
                            requestDay
                        )
                        boostTimeActivity.loadAdsTask(flag)
                    } else {
                        val boostSectionInstance = boostTimeActivity.boostSection
                        val addTaskInfoArray = adsTaskRsp.addTaskInfos
                        val adsThresholds = boostSectionInstance.milestoneAdsThresholds
                        if (addTaskInfoArray != null && addTaskInfoArray.size != 0) {
                            // Only indexes present in both the response and milestoneAdsThresholds
                            // are touched: 5 task infos against 4 thresholds update chips and
                            // labels 0 to 3 and ignore the fifth.
                            val minSize = minOf(addTaskInfoArray.size, adsThresholds.size)
                            var index = 0
                            while (index < minSize) {
                                val addTaskInfo = addTaskInfoArray[index]
                                // A null entry leaves both the chip and the label at that index as
                                // they were.
                                if (addTaskInfo != null) {
                                    val ai_display = addTaskInfo.addAccelerateTime
                                    // Emptiness is checked on the raw text, which is then trimmed,
                                    // so a whitespace-only value passes and sets the chip to an
                                    // empty string.
                                    if (ai_display.length > 0) {
                                        val boostProgressChip = boostSectionInstance.rewardChipLabels[index]
                                        val addAccelerateText = addTaskInfo.addAccelerateTime
                                        val addAccelerateTimes = addAccelerateText.trim().toString()
                                        var chipText: CharSequence = addAccelerateTimes
                                        if (addAccelerateTimes.length != 0) {
                                            // A leading plus sign is added if missing: "30m"
                                            // becomes "+30m", and " +5m " becomes "+5m".
                                            val formattedText = if (addAccelerateTimes.startsWith("+")) addAccelerateTimes else "+$addAccelerateTimes"
                                            val spannableStringBuilder = SpannableStringBuilder(formattedText)
                                            // Only the first character, the plus sign, is shrunk
                                            // to 0.8333 of the text size; 33 is
                                            // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                                            spannableStringBuilder.setSpan(RelativeSizeSpan(0.8333333f), 0, 1, 33)
                                            // Layout direction 1 means right-to-left, and
                                            // BidiFormatter for that direction wraps the text with
                                            // directional marks wherever its own direction differs
                                            // from the context.
                                            val themeSelector = BidiFormatter.getInstance(boostSectionInstance.resources.configuration.layoutDirection == 1)
                                            chipText = themeSelector.unicodeWrap(spannableStringBuilder)
                                        }
                                        boostProgressChip.text = chipText
                                    }
                                    val boostMilestoneLabels = boostSectionInstance.requirementLabels[index]
                                    val requiredAdsInfos = addTaskInfo.watchAdTimes
                                    // The server's watchAdTimes text is used when present; if it
                                    // is empty, the label shows the formatted string filled with
                                    // the local threshold for that milestone.
                                    val milestoneAdsInfos = if (requiredAdsInfos.length > 0) addTaskInfo.watchAdTimes else boostSectionInstance.context.getString(
                                        R.string.boost_milestone_ads_format,
                                        adsThresholds[index]
                                    )
                                    boostMilestoneLabels.text = milestoneAdsInfos
                                }
                                index++
                            }
                        }
                        // The long watchTime is clamped to 0..Int.MAX_VALUE before narrowing, so a
                        // negative value becomes 0 and a huge one becomes 2147483647 instead of
                        // wrapping; this runs even when no task infos came back.
                        val softwareSectionInstance = MathUtils.clamp(adsTaskRsp.watchTime, 0L, 2147483647L).toInt()
                        val softwareMainActivity = boostTimeActivity.boostSection
                        softwareMainActivity.adsWatched = softwareSectionInstance
                        // adsTaskDay records the business day the displayed data belongs to.
                        boostTimeActivity.adsTaskDay = requestDay
                        if (flag) {
                            val addTaskInfos = adsTaskRsp.addTaskInfos
                            if (!boostTimeActivity.isFinishing && !boostTimeActivity.isDestroyed) {
                                // before is the count saved when watching started, but only if
                                // that start was on the current business day; otherwise it is 0.
                                val minSize = if (boostTimeActivity.watchStartDay == BoostTimeUtils.getBusinessDate()) boostTimeActivity.adsWatchedAtStart else 0
                                // after is at least before + 1, so before 2 with server 2 gives 3,
                                // while server 5 gives 5; if before were Int.MAX_VALUE the sum
                                // would wrap negative, after would equal the server count, and the
                                // check below would fail.
                                val minSize_ = maxOf(softwareSectionInstance, minSize + 1)
                                var taskCompleteDialog: TaskCompleteDialog? = null
                                if (minSize_ > minSize) {
                                    // A dialog is considered only when after lies from 1 to 9.
                                    val percentage = if (minSize_ in 1..9) 1 else 0
                                    if (percentage != 0) {
                                        var adsWatchCounts = TaskCompleteDialog.TIERS
                                        // Tiers come from the response: a positive times value is
                                        // used directly, otherwise a number is taken from the
                                        // first capture group of a match on watchAdTimes, and
                                        // null, blank or unparsable entries are skipped.
                                        if (addTaskInfos != null && addTaskInfos.size != 0) {
                                            val parsedNumbersList = ArrayList<Int>()
                                            for (moduleInfo in addTaskInfos) {
                                                val performanceMode_ = moduleInfo.times
                                                val numbersList:Int? = if (performanceMode_ > 0L) {
                                                    performanceMode_.toInt()
                                                } else {
                                                    val logInstance = TaskCompleteDialog.TIERS
                                                    val dataLoaderInstance = moduleInfo.watchAdTimes
                                                    val performanceModeInfo = dataLoaderInstance ?: continue
                                                    val bodyData = if (performanceModeInfo.isBlank()) continue else performanceModeInfo
                                                    val regexPerformanceMode = Regex("").find(bodyData)
                                                    regexPerformanceMode?.groups?.get(1)?.value?.toIntOrNull()
                                                }
                                                if (numbersList != null) {
                                                    parsedNumbersList.add(numbersList)
                                                }
                                            }
                                            val modeOperation = parsedNumbersList.size
                                            val subActivity = TaskCompleteDialog.TIERS
                                            // At least four parsed tiers are needed and only the
                                            // first four are kept; with fewer, or with no task
                                            // infos, TaskCompleteDialog.TIERS is used.
                                            adsWatchCounts = if (modeOperation >= 4) parsedNumbersList.take(4).toIntArray() else subActivity
                                        } else {
                                            adsWatchCounts = TaskCompleteDialog.TIERS
                                        }
                                        // Reaching 9 builds the final model from the task info at
                                        // the last tier index, with no next-step text or next
                                        // reward and the boolean set to true.
                                        val taskUnit = if (minSize_ == 9) {
                                            TaskCompleteModel(
                                                g4_2.o(
                                                    boostTimeActivity,
                                                    addTaskInfos?.getOrNull(adsWatchCounts.size - 1)
                                                ),
                                                null,
                                                null,
                                                true
                                            )
                                        } else {
                                            // The current reward is shown only if after exactly
                                            // equals a tier, and the next tier is the first one
                                            // above it. With tiers 2, 4, 6, 9, an after of 4 gives
                                            // current index 1 and next index 2, needing 6 - 4 = 2
                                            // more watches. An after of 3 gives no current reward
                                            // and next index 1, needing 1 more.
                                            var currentIndex:Int? = adsWatchCounts.indexOf(minSize_).takeIf { it >= 0 }
                                            val currentBoostInfo = currentIndex?.let { g4_2.o(boostTimeActivity, addTaskInfos?.getOrNull(it)) }
                                            var nextTierIndex = adsWatchCounts.indexOfFirst { it > minSize_ }.takeIf { it >= 0 }
                                            // If no tier exceeds after, no model is built and no
                                            // dialog appears.
                                            if (nextTierIndex == null) {
                                                null
                                            } else {
                                                val nextRequiredWatch = adsWatchCounts[nextTierIndex] - minSize_
                                                val nextWatchCount = boostTimeActivity.getString(
                                                    R.string.boost_task_next_watch_count_format,
                                                    nextRequiredWatch
                                                )
                                                // getOrNull stops a task info index that is out of
                                                // range, or a null list, from throwing; the lookup
                                                // receives null instead.
                                                val nextBoostInfo = g4_2.o(boostTimeActivity, addTaskInfos?.getOrNull(nextTierIndex))
                                                TaskCompleteModel(currentBoostInfo, nextWatchCount, nextBoostInfo, false)
                                            }
                                        }
                                        if (taskUnit != null) {
                                            // The show listener is attached before show(), so it
                                            // is in place for this showing.
                                            taskCompleteDialog = TaskCompleteDialog(
                                                boostTimeActivity,
                                                taskUnit,
                                                BoostTimeClickListener(boostTimeActivity, 0)
                                            )
                                            taskCompleteDialog.setOnShowListener(WatchAdFinishShowListener(taskCompleteDialog))
                                            taskCompleteDialog.show()
                                        }
                                    }
                                }
                                // The log lists before, after and the server's watchTime, and is
                                // written only when a dialog was actually shown.
                                if (taskCompleteDialog != null) {
                                    threadLogger.logRaw(
                                        4,
                                        BuilderAppender.buildMessage(
                                            minSize,
                                            minSize_,
                                            "task complete dialog shown, before=",
                                            ", after=",
                                            ", server="
                                        ).append(softwareSectionInstance).toString()
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        return Unit
    }
}
