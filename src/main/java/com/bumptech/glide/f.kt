/*
 * Static helpers callable from Java through @JvmStatic: report-map builders, boost admission and
 * connection-switch entry points, heartbeat and interruption reporting, a {} placeholder message
 * formatter, and trace-file pruning and capped writing. The admission helpers n, t, r and p share
 * state held on AccelerateResultActivity: pendingAttempts keyed by usage, currentPendingKey,
 * loadingDialog, and loadingTimeoutRunnable posted on mainHandler. n records an attempt and shows
 * the loading dialog only after t finds no live duplicate; r and p undo that state. a formats a
 * message by calling b once per consumed argument, and e deletes the files whose name-embedded
 * timestamp c parses as old enough.
 */
package com.bumptech.glide

import app.launch.TaskLambda as ActivityAction
import admission.AdmissionLifecycleObserver
import admission.AdmissionStopGuard
import accelerate.ObserverRemover
import admission.PendingAttempt
import admission.SwitchLifecycleObserver
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import androidx.compose.runtime.x1_2
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.accelerate.result.AccelerateLaunchCallback
import app.core.AppContext
import app.core.PZActivityManager
import app.booster2.SolteZoManager
import app.booster2.AdmissionCondition as BoosterProvider
import admissionresult.AdmissionUnavailable as CloseReason
import com.google.android.gms.internal.play_billing.s1_2
import com.seldenia.booster.HuHuSolteZo
import com.seldenia.booster.utils.BoosterExecutors
import com.seldenia.booster.utils.BoosterGlobals
import com.obsator.R
import com.obsator.booster.AccRequestActivity
import com.obsator.booster.SolteZoStatus
import com.obsator.booster.ServiceGameInfo
import com.obsator.page.accelerate.AccelerateResultActivity
import com.brilano.sdk.core.api.ATAdInfo
import booster.GameInfoParser as GameInfoKeys
import app.task.TaskRunnable as SessionTask
import kotlin.jvm.internal.Ref
import loading.LoadingDialogs
import logging.MessageTuple
import app.booster.metrics.SessionTracker
import pagewatch.SubtitleHelper
import app.report.BannerSource
import app.report.DialogTags
import app.report.EventAction
import app.booster5.BoosterSettings
import app.toast.ToastCompat
import app.monitor5.PrefixSuffixFilter
import booster.request.NetworkManager
import booster.request.NetworkSnapshot
import booster.request.ReportDispatcher
import booster.request.SocketBindReportManager
import java.io.BufferedWriter
import java.io.Closeable
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Holds no state except the configuration-store cache used by j.
 */
object f {

    /**
     * Builds the report parameters as a LinkedHashMap, so the keys keep the order listed here when
     * the map is iterated.
     */
    @JvmStatic
    fun A(
        curPage: String,
        reportElement: DialogTags,
        event: EventAction,
        page: BannerSource,
        curLocation: String,
    ): LinkedHashMap<String, String> {
        // An empty curLocation falls back to the element's own value. For example, curLocation ""
        // with reportElement.value "btn" gives curlocation "btn", while "home" is kept as it is.
        val location = curLocation.ifEmpty { reportElement.value }
        return linkedMapOf(
            "curpage" to curPage,
            "report_element" to reportElement.value,
            "curlocation" to location,
            "event_code" to event.code,
            "scene" to page.scene.toString(),
            "pg_id" to page.pageId,
        )
    }

    /**
     * [B] under the name the Java callers use (NodeSelectCallback, BoostButtonClickListener: the
     * left-out Java copy of this class named it z).
     */
    @JvmStatic
    fun z(context: Context, gameInfo: ServiceGameInfo, checkOthers: Boolean) = B(context, gameInfo, checkOthers)

    /** stringResource(id): the string in the composition's context (LocalContext). Composables call it so. */
    @JvmStatic
    fun B(composer: androidx.compose.runtime.Composer, id: Int): String =
        composer.consume(androidx.compose.ui.platform.LocalContext).getString(id)

    /**
     * With needJump2Accelerate false, it only requests access through AccRequestActivity. With
     * true, it runs the admission path. That path gives up silently when another game is
     * preparing. It shows the retry toast when there is no booster client or no activity that is a
     * LifecycleOwner. It drops a repeated tap for the same key. Otherwise it bumps the admission
     * generation, checks stopGuard, records the attempt through n, watches the lifecycle, and
     * hands a result callback to booster.e.
     */
    @JvmStatic
    fun B(
        context: Context,
        gameInfo: ServiceGameInfo,
        needJump2Accelerate: Boolean,
    ) {
        if (needJump2Accelerate) {
            // This game's own key is excluded from the Prepare scan, so a game re-tapping its own
            // boost is not blocked here.
            val gameKey = GameInfoKeys.attemptKey(gameInfo)
            // another game is still preparing its boost
            val others = SolteZoManager.managers.toMap().entries.lastOrNull {
                it.key != gameKey && it.value.statusHolder.status is SolteZoStatus.Prepare
            }
            // Any other game in Prepare ends the call with no toast, no recorded attempt and no
            // dialog.
            if (others != null) {
                return
            }
            val booster = BoosterProvider.client
            var activity: Activity? = context as? Activity
            // The context may be an application context. The top activity is then used instead,
            // and it can still be null, which leads to the retry toast.
            if (activity == null) {
                activity = PZActivityManager.getTopActivity()
            }
            val owner = activity as? LifecycleOwner
            if (booster != null && activity != null && owner != null) {
                val attemptKey = GameInfoKeys.attemptKey(gameInfo)
                // A same-key attempt under usage "checkBeforeOpeningBoost" that started less than
                // 15 s ago counts as a repeated tap. This check runs before the generation is
                // incremented, so a repeated tap leaves admissionGeneration unchanged.
                if (t("checkBeforeOpeningBoost", attemptKey)) {
                    AccelerateResultActivity.LOG.log(
                        5,
                        "checkBeforeOpeningBoost 入口拦截: 准入在途，忽略重复点击 attemptKey=$attemptKey",
                    )
                    return
                }
                // Pre-increment: this attempt takes the new value, and stopGuard captures it. Any
                // later admission bumps the counter again.
                val generation = ++AccelerateResultActivity.admissionGeneration
                // The flags are Ref objects, so stopGuard, the lifecycle observer and the result
                // callback all share one mutable value. localActive starts true and finished
                // starts false.
                val localActive = Ref.BooleanRef()
                localActive.element = true
                val finished = Ref.BooleanRef()
                val pageWatcher = SubtitleHelper(activity)
                val stopGuard = AdmissionStopGuard(
                    localActive,
                    pageWatcher,
                    generation,
                    activity,
                    owner,
                    booster,
                )
                // stopGuard is checked before anything is registered. At this point no pending
                // attempt, dialog or observer exists yet, so the page watcher is the only thing to
                // release.
                if (!(stopGuard.invoke() as Boolean)) {
                    pageWatcher.close()
                    AccelerateResultActivity.LOG.log(
                        5,
                        "checkBeforeOpeningBoost 入口放弃: 页面状态失效 attemptKey=$attemptKey",
                    )
                    return
                }
                // n stores the pending attempt, shows the loading dialog and arms the 15-second
                // timeout. Its result is not checked, because t was evaluated for the same usage
                // and key just above.
                n(activity, "checkBeforeOpeningBoost", attemptKey)
                // The Ref is created before the observer and passed into it. The observer and the
                // result callback therefore reach the same registered instance through it.
                val sourceObserver = Ref.ObjectRef<LifecycleObserver>()
                sourceObserver.element = AdmissionLifecycleObserver(
                    localActive,
                    pageWatcher,
                    owner,
                    sourceObserver,
                    attemptKey,
                )
                // The observer is added before the request starts, so lifecycle changes during the
                // request are observed.
                owner.lifecycle.addObserver(sourceObserver.element)
                val resultCallback = x1_2(
                    finished,
                    attemptKey,
                    owner,
                    sourceObserver,
                    stopGuard,
                    pageWatcher,
                    context,
                    gameInfo,
                    booster,
                    2,
                )
                // An exception thrown synchronously by booster.e is routed into the same result
                // callback with CloseReason. A failure therefore takes the callback's path, like
                // any other result.
                try {
                    booster.e(gameInfo.gameId, resultCallback, stopGuard)
                } catch (e: Exception) {
                    resultCallback.invoke(CloseReason)
                }
                return
            }
            ToastCompat.show(context, context.getString(R.string.boost_admission_retry))
            return
        }
        // The application context goes to requestAccess, while the caller's context and flag go to
        // the callback.
        AccRequestActivity.requestAccess(
            AppContext.getContext(),
            gameInfo.packageName,
            AccelerateLaunchCallback(context, gameInfo, needJump2Accelerate),
        )
    }

    /**
     * Switches to gameInfo's connection from a lifecycle-aware activity. It returns without doing
     * anything when the activity is not a LifecycleOwner or when pageCheck fails. Because of the
     * &&, n is reached only after pageCheck passes; it then refuses a live duplicate
     * "startConfirmedSwitch" attempt. After that, a lifecycle observer is registered, switchCheck
     * is evaluated, and only a passing check starts the switch.
     */
    @JvmStatic
    fun C(
        activity: Activity,
        gameInfo: ServiceGameInfo,
        expectedConnection: SolteZoManager,
    ) {
        val lifecycleOwner = activity as? LifecycleOwner ?: return
        val connection = SolteZoManager.obtain(gameInfo)
        val pageCheck = ActivityAction(3, activity, lifecycleOwner)
        if ((pageCheck.invoke() as Boolean) &&
            n(activity, "startConfirmedSwitch", GameInfoKeys.attemptKey(gameInfo))
        ) {
            val guard = Ref.ObjectRef<LifecycleObserver>()
            guard.element = SwitchLifecycleObserver(0, connection, lifecycleOwner, guard)
            lifecycleOwner.lifecycle.addObserver(guard.element)

            // dispose is built from the same owner and observer Ref that were registered just
            // above. It is invoked on the failed-check path and also handed to startSwitch.
            val dispose = ObserverRemover(lifecycleOwner, guard, 0)
            val openResult = ActivityAction(4, activity, gameInfo)
            val switchCheck = androidx.compose.runtime.p(9, pageCheck, expectedConnection, connection)
            // When switchCheck fails, dispose runs before returning, and startSwitch is never
            // called.
            if (!(switchCheck.invoke() as Boolean)) {
                dispose.invoke()
                return
            }
            // The same switchCheck and dispose objects go to startSwitch. The onSwitched action is
            // built from both connections and openResult.
            connection.startSwitch(
                switchCheck,
                dispose,
                expectedConnection,
                onSwitched = androidx.compose.runtime.p(10, expectedConnection, connection, openResult),
            )
        }
    }

    /**
     * Restarts the session heartbeat. The message goes to logCallback when it is set, and also to
     * logger or, without a logger, to Log.i. The old health task is stopped before the new future
     * is stored. SessionTask then runs 5 s later and 60 s after each run finishes, so a slow run
     * delays the next one. With no scheduler, healthTaskFuture becomes null.
     */
    @JvmStatic
    fun D(sessionId: String) {
        val message = "startGameHeartbeat $sessionId"
        BoosterGlobals.logCallback?.invoke(4, "HuHuSolteZo", message)
        if (BoosterGlobals.logger != null) {
            BoosterGlobals.logger!!.i("HuHuSolteZo", message)
        } else {
            Log.i("HuHuSolteZo", message)
        }
        ReportDispatcher.stopHealthTask()
        ReportDispatcher.healthStarted.set(true)
        ReportDispatcher.healthTaskFuture = BoosterExecutors.scheduler?.scheduleWithFixedDelay(
            SessionTask(sessionId, 14),
            5L,
            60L,
            TimeUnit.SECONDS,
        )
    }

    /**
     * Flattens ad info into strings. A null info gives an empty map. Null text fields and a null
     * publisherRevenue become "", and the remaining numeric fields use toString.
     */
    @JvmStatic
    fun E(info: ATAdInfo?): Map<String, String> = if (info == null) emptyMap() else mapOf(
        "networkName" to (info.networkName ?: ""),
        "placementId" to (info.placementId ?: ""),
        "networkFirmId" to info.networkFirmId.toString(),
        "adsourceId" to (info.adsourceId ?: ""),
        "ecpm" to info.ecpm.toString(),
        "currency" to (info.currency ?: ""),
        "publisherRevenue" to (info.publisherRevenue?.toString() ?: ""),
        "scenarioId" to (info.scenarioId ?: ""),
        "segmentId" to info.segmentId.toString(),
    )

    /**
     * Replaces each "{}" in the pattern with the next argument, rendered by b. A trailing
     * Throwable is separated out and returned beside the message. For example, the pattern "a {} b
     * {}" with args ["x", ex] gives "a x b {}" plus ex: the first {} consumes "x", and the second
     * {} stays literal because no argument is left.
     */
    @JvmStatic
    fun a(
        messagePattern: String?,
        arguments: Array<out Any?>?,
    ): MessageTuple {
        var argArray: Array<out Any?>? = arguments
        val lastArgument = if (argArray != null && argArray.isNotEmpty()) argArray[argArray.size - 1] else null
        val throwable: Throwable? = lastArgument as? Throwable

        // a trailing Throwable is not a format argument
        if (throwable != null) {
            if (argArray == null || argArray.isEmpty()) {
                throw IllegalStateException("non-sensical empty or null argument array")
            }
            // A lone Throwable leaves an empty array. The loop then never runs, and "oops {}" with
            // [ex] comes back as "oops {}" plus ex.
            val trimmedLen = argArray.size - 1
            val trimmed = arrayOfNulls<Any>(trimmedLen)
            if (trimmedLen > 0) {
                System.arraycopy(argArray, 0, trimmed, 0, trimmedLen)
            }
            argArray = trimmed
        }

        // A null pattern yields a null message, but any Throwable is still returned.
        if (messagePattern == null) {
            return MessageTuple(null, throwable)
        }

        // argArray is null only when arguments was null, because the Throwable branch always
        // assigns an array. The pattern comes back unchanged.
        if (argArray == null) {
            return MessageTuple(messagePattern, null)
        }

        val sbuf = StringBuilder(messagePattern.length + 50)
        var start = 0
        var i = 0
        while (i < argArray.size) {
            var j = messagePattern.indexOf("{}", start)

            // no more {} pairs to consume
            if (j == -1) {
                // start is 0 only when no placeholder has been consumed yet. The original pattern
                // is then returned without copying it.
                if (start == 0) {
                    return MessageTuple(messagePattern, throwable)
                }
                sbuf.append(messagePattern, start, messagePattern.length)
                return MessageTuple(sbuf.toString(), throwable)
            }

            // 判断 {} 是否被转义
            val isEscaped = j != 0 && messagePattern[j - 1] == '\\'

            // A single backslash makes "{}" literal without consuming an argument: i-- keeps the
            // argument for the next placeholder. For example, "a \{} {}" with ["x"] first appends
            // "a " and "{". The search then resumes at "}", and the result is "a {} x".
            if (isEscaped) {
                if (j >= 2 && messagePattern[j - 2] == '\\') {
                    // 反斜杠被转义
                    sbuf.append(messagePattern, start, j - 1)
                    b(sbuf, argArray[i], HashMap())
                    j += 2
                } else {
                    // the argument is kept for the next placeholder
                    i--
                    sbuf.append(messagePattern, start, j - 1)
                    sbuf.append('{')
                    j++
                }
            } else {
                sbuf.append(messagePattern, start, j)
                b(sbuf, argArray[i], HashMap())
                j += 2
            }
            start = j
            i++
        }

        // The text after the last consumed placeholder is copied as it is. Placeholders beyond the
        // number of arguments stay as literal "{}".
        sbuf.append(messagePattern, start, messagePattern.length)

        return MessageTuple(sbuf.toString(), throwable)
    }

    /**
     * Appends one value. null becomes "null". Non-arrays use toString, with a placeholder if
     * toString fails. The eight primitive array kinds print as "[a, b]". Object arrays recurse,
     * and seenMap holds the arrays currently being printed.
     */
    @JvmStatic
    fun b(
        sbuf: StringBuilder,
        o: Any?,
        seenMap: HashMap<Any, Any?>,
    ) {
        if (o == null) {
            sbuf.append("null")
            return
        }

        if (!o.javaClass.isArray) {
            try {
                sbuf.append(o.toString())
            } catch (t: Throwable) {
                sbuf.append("[FAILED toString()]")
            }
        } else {
            when (o) {
                is BooleanArray -> {
                    sbuf.append('[')
                    for (i in o.indices) {
                        sbuf.append(o[i])
                        if (i != o.size - 1) sbuf.append(", ")
                    }
                    sbuf.append(']')
                }

                is ByteArray -> {
                    sbuf.append('[')
                    for (i in o.indices) {
                        sbuf.append(o[i])
                        if (i != o.size - 1) sbuf.append(", ")
                    }
                    sbuf.append(']')
                }

                is CharArray -> {
                    sbuf.append('[')
                    for (i in o.indices) {
                        sbuf.append(o[i])
                        if (i != o.size - 1) sbuf.append(", ")
                    }
                    sbuf.append(']')
                }

                is ShortArray -> {
                    sbuf.append('[')
                    for (i in o.indices) {
                        sbuf.append(o[i])
                        if (i != o.size - 1) sbuf.append(", ")
                    }
                    sbuf.append(']')
                }

                is IntArray -> {
                    sbuf.append('[')
                    for (i in o.indices) {
                        sbuf.append(o[i])
                        if (i != o.size - 1) sbuf.append(", ")
                    }
                    sbuf.append(']')
                }

                is LongArray -> {
                    sbuf.append('[')
                    for (i in o.indices) {
                        sbuf.append(o[i])
                        if (i != o.size - 1) sbuf.append(", ")
                    }
                    sbuf.append(']')
                }

                is FloatArray -> {
                    sbuf.append('[')
                    for (i in o.indices) {
                        sbuf.append(o[i])
                        if (i != o.size - 1) sbuf.append(", ")
                    }
                    sbuf.append(']')
                }

                is DoubleArray -> {
                    sbuf.append('[')
                    for (i in o.indices) {
                        sbuf.append(o[i])
                        if (i != o.size - 1) sbuf.append(", ")
                    }
                    sbuf.append(']')
                }

                else -> {
                    // The cast holds because all eight primitive array kinds are handled above, so
                    // only object arrays reach here.
                    val array = o as Array<*>
                    sbuf.append('[')

                    // an array already being printed is shown as "..." to stop cycles
                    if (!seenMap.containsKey(array)) {
                        // Arrays do not override equals, so the HashMap matches them by identity.
                        // An array that contains itself prints as "[[...]]".
                        seenMap[array] = null

                        for (i in array.indices) {
                            b(sbuf, array[i], seenMap)
                            if (i != array.size - 1) sbuf.append(", ")
                        }
                        // The array is removed after printing, so the same array appearing twice
                        // side by side prints in full both times. For example, with x = [1], the
                        // array [x, x] prints as "[[1], [1]]".
                        seenMap.remove(array)
                    } else {
                        sbuf.append("...")
                    }

                    sbuf.append(']')
                }
            }
        }
    }

    /**
     * Returns the number between prefix and the first occurrence of suffix, or -1. For example,
     * "log_42.txt" with prefix "log_" and suffix ".txt" gives 42. A null name, a name without the
     * prefix and suffix, or non-digit text all give -1.
     */
    @JvmStatic
    fun c(name: String?, prefix: String, suffix: String): Long {
        if (name == null) {
            s1_2.o("File name is null.")
            return -1L
        }

        try {
            return if (name.startsWith(prefix) && name.endsWith(suffix)) {
                // indexOf finds the first suffix occurrence. If that occurrence lies inside the
                // prefix, substring throws, and the catch turns the result into -1.
                name.substring(prefix.length, name.indexOf(suffix)).toLong()
            } else {
                -1L
            }
        } catch (t: Throwable) {
            s1_2.g(t)
            return -1L
        }
    }

    /**
     * Plain concatenation: "a" and 3 give "a3".
     */
    @JvmStatic
    fun d(value: String, index: Int): String =
        value + index

    /**
     * Deletes the files in dirPath that match prefix and suffix and whose parsed timestamp lies
     * between 0 and now minus maxAgeMillis. For example, with now 10000 and maxAge 3000 the
     * deadline is 7000. A file stamped 6500 is deleted, while files stamped 8000 or unparsable
     * (-1) are kept.
     */
    @JvmStatic
    fun e(
        maxAgeMillis: Long,
        dirPath: String,
        prefix: String,
        suffix: String,
    ) {
        // The list starts empty, so a missing directory or a listing error still reaches the
        // delete loop, which then reports a count of 0.
        var overdueFiles: List<File> = ArrayList()

        val current = System.currentTimeMillis()
        val directory = File(dirPath)

        if (directory.exists() && directory.isDirectory) {
            try {
                val files = directory.listFiles(PrefixSuffixFilter(prefix, suffix))

                // listFiles returns null on an I/O error, and isNullOrEmpty treats that the same
                // as an empty directory.
                if (!files.isNullOrEmpty()) {
                    val deadline = current - maxAgeMillis
                    val matched = ArrayList<File>()

                    for (file in files) {
                        val timestamp = c(file.name, prefix, suffix)
                        // If maxAgeMillis exceeds the current time, the deadline is negative, the
                        // range is empty and nothing is deleted.
                        if (timestamp in 0..deadline) {
                            matched.add(file)
                        }
                    }
                    overdueFiles = matched
                }
            } catch (t: Throwable) {
                s1_2.g(t)
            }
        }

        try {
            var deleteCount = 0
            for (file in overdueFiles) {
                s1_2.b("File %s is to be deleted.", file.name)
                // Only files whose delete call succeeds are counted. A failed delete is skipped
                // without an error.
                if (file.delete()) {
                    deleteCount++
                }
            }

            s1_2.b("Number of overdue trace files that has deleted: $deleteCount")
        } catch (t: Throwable) {
            s1_2.g(t)
        }
    }

    /**
     * Throws IllegalArgumentException when value is null. The message string is already built when
     * it is passed in.
     */
    @JvmStatic
    fun f(value: Any?, lazyMessage: String) {
        if (value == null) {
            throw java.lang.IllegalArgumentException(lazyMessage)
        }
    }

    /**
     * Writes the report with a size cap that charges two bytes per char, and returns true only
     * when a write and flush succeed. For example, with maxLength 100, a file length of 90 and a
     * 10-char report, 20 + 90 exceeds 100, so only (100 - 90) / 2 = 5 chars are written.
     */
    @JvmStatic
    fun h(reportFile: File, jsonReport: String, maxLength: Long, append: Boolean): Boolean {
        try {
            // The FileWriter is opened before the length is read. With append false, opening it
            // truncates the file, so fileLength reads 0.
            val jsonFileWriter = BufferedWriter(FileWriter(reportFile, append))
            val fileLength = reportFile.length()
            val globalDataChars = jsonReport.toCharArray()
            val globalDataCharsLength = jsonReport.length
            val written: Boolean

            // A file already at or above maxLength gets nothing written, and the result is false.
            if (fileLength < maxLength) {
                written = try {
                    // each char is counted as two bytes against the limit
                    if (globalDataCharsLength * 2 + fileLength <= maxLength) {
                        jsonFileWriter.write(globalDataChars, 0, globalDataCharsLength)
                    } else {
                        jsonFileWriter.write(
                            globalDataChars,
                            0,
                            ((maxLength - fileLength) / 2L).toInt(),
                        )
                    }
                    jsonFileWriter.flush()
                    true
                } catch (e: IOException) {
                    s1_2.g(e)
                    false
                }
            } else {
                written = false
            }
            // The outer catch also covers close, so a close failure returns false even after a
            // successful write.
            jsonFileWriter.close()
            return written
        } catch (t: Throwable) {
            s1_2.g(t)

            return false
        }
    }

    /**
     * Closes the stream; a failure while closing is added as suppressed to the pending error
     * (the f.java copy's i, which its Java callers use).
     */
    @JvmStatic
    fun i(closeable: Closeable?, cause: Throwable?) {
        if (closeable == null) return
        // With no pending error, a failure in close propagates to the caller.
        if (cause == null) {
            closeable.close()
            return
        }
        try {
            closeable.close()
        } catch (closeError: Throwable) {
            cause.addSuppressed(closeError)
        }
    }

    /**
     * Returns false with no side effects when t reports a live duplicate. Otherwise it records the
     * attempt under usage, shows the loading dialog and posts the 15-second timeout. p runs before
     * the new dialog and key are set, because p clears loadingDialog and currentPendingKey and
     * removes the timeout. Running it afterwards would wipe the new state.
     */
    @JvmStatic
    fun n(activity: Activity, usage: String, attemptKey: String): Boolean {
        if (t(usage, attemptKey)) {
            AccelerateResultActivity.LOG.log(5, "$usage 准入拦截: 在途，忽略重复请求 attemptKey=$attemptKey")
            return false
        }
        // elapsedRealtime is monotonic and not affected by wall-clock changes, so t's 15-second
        // window measures real elapsed time.
        AccelerateResultActivity.pendingAttempts[usage] = PendingAttempt(
            attemptKey,
            SystemClock.elapsedRealtime(),
        )
        AccelerateResultActivity.LOG.log(4, "$usage 准入放行: 开始准入 attemptKey=$attemptKey")
        p()
        AccelerateResultActivity.loadingDialog = LoadingDialogs.show(activity, R.string.loading)
        AccelerateResultActivity.currentPendingKey = usage
        AccelerateResultActivity.mainHandler.postDelayed(
            AccelerateResultActivity.loadingTimeoutRunnable,
            15000L,
        )
        return true
    }

    /**
     * Cancels the timeout, clears currentPendingKey, then takes the dialog and nulls the field
     * before dismissing it, so a second call finds nothing to dismiss. It leaves pendingAttempts
     * alone, so t keeps blocking duplicates until r runs or 15 s pass.
     */
    @JvmStatic
    fun p() {
        val handler: Handler = AccelerateResultActivity.mainHandler
        handler.removeCallbacks(AccelerateResultActivity.loadingTimeoutRunnable)
        AccelerateResultActivity.currentPendingKey = null

        val loadingDialog = AccelerateResultActivity.loadingDialog ?: return
        AccelerateResultActivity.loadingDialog = null

        // Off the main thread, the dismiss is posted to mainHandler. The captured local dialog is
        // still dismissed even though the field is already null.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post {
                try {
                    if (loadingDialog.isShowing) loadingDialog.dismiss()
                } catch (e: Exception) {
                }
            }
            return
        }

        try {
            if (loadingDialog.isShowing) loadingDialog.dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * Only the dialog belonging to this usage is dismissed. Finishing one usage leaves another
     * usage's dialog and timeout in place.
     */
    @JvmStatic
    fun r(usage: String) {
        AccelerateResultActivity.pendingAttempts.remove(usage)
        if (AccelerateResultActivity.currentPendingKey == usage) {
            p()
        }
    }

    /**
     * Returns true only for the same usage and the same key, started less than 15000 ms ago. For
     * example, an attempt started at 1000 still blocks at 15999 and no longer blocks at 16000. A
     * different key is allowed, and n then overwrites the entry.
     */
    @JvmStatic
    fun t(usage: String, attemptKey: String): Boolean {
        val pending = AccelerateResultActivity.pendingAttempts[usage] as PendingAttempt?
        return pending != null &&
            attemptKey == pending.attemptKey &&
            SystemClock.elapsedRealtime() - pending.startedAt < 15000L
    }

    /**
     * True for every status outside 0..3, including negative values. For example, u(4) and u(-1)
     * are true, and u(2) is false.
     */
    @JvmStatic
    fun u(status: Int): Boolean =
        status != 0 && 1 != status && 2 != status && 3 != status

    @JvmStatic
    fun w(
        context: Context,
        gameInfo: ServiceGameInfo,
        requestStartBoost: Boolean,
    ) {
        // putExtra only accepts gameInfo because ServiceGameInfo is Parcelable or Serializable.
        // The flag travels as a boolean extra.
        val intent = Intent(context, AccelerateResultActivity::class.java)
        intent.putExtra("extra_game_info", gameInfo)
        intent.putExtra("extra_need_start_boost", requestStartBoost)
        context.startActivity(intent)
    }

    /**
     * Starts a non-terminal network interruption. It bumps both counters, with SessionTracker's
     * counter incremented under its lock, and stamps interruptStartedAt. It logs the same way as D
     * and reports with is_terminal 0, duration 0 and the current network fields.
     */
    @JvmStatic
    fun x() {
        ReportDispatcher.interruptCount++
        synchronized(SessionTracker.lock) {
            SessionTracker.interruptCount++
        }
        ReportDispatcher.interruptStartedAt = System.currentTimeMillis()
        val message = "[Interrupt] START cause=network_unavailable count=${ReportDispatcher.interruptCount}"
        BoosterGlobals.logCallback?.invoke(4, "HuHuSolteZo", message)
        if (BoosterGlobals.logger != null) {
            BoosterGlobals.logger!!.i("HuHuSolteZo", message)
        } else {
            Log.i("HuHuSolteZo", message)
        }
        // stateRef.get() is read separately for each of the three network fields.
        ReportDispatcher.report(
            "huhubooster.acc_interrupted",
            mapOf<String, Any?>(
                "booster_interrupt_cause" to "network_unavailable",
                "booster_interrupt_is_terminal" to 0,
                "booster_interrupt_duration_ms" to 0L,
                "booster_interrupt_count" to ReportDispatcher.interruptCount,
                "booster_acc_entry_ip" to BoosterSettings.entryIp,
                "booster_network_type" to (NetworkManager.stateRef.get() as NetworkSnapshot).type,
                "booster_wifi_rssi" to (NetworkManager.stateRef.get() as NetworkSnapshot).wifiRssi,
                "booster_downstream_kbps" to (NetworkManager.stateRef.get() as NetworkSnapshot).downstreamKbps,
            ),
        )
    }

    /**
     * Reports a terminal interruption with its cause and the session id. Nothing is counted or
     * reported when markSessionError returns false. Unlike x, it sends no network fields and
     * leaves interruptStartedAt unchanged.
     */
    @JvmStatic
    fun y(
        sessionGeneration: Long,
        id: String,
        cause: String,
    ) {
        if (!SessionTracker.markSessionError(sessionGeneration, id, cause, true)) return

        ReportDispatcher.interruptCount++
        ReportDispatcher.report(
            "huhubooster.acc_interrupted",
            ReportDispatcher.withSessionId(
                id,
                mapOf<String, Any?>(
                    "booster_interrupt_cause" to cause,
                    "booster_interrupt_is_terminal" to 1,
                    "booster_interrupt_duration_ms" to 0L,
                    "booster_interrupt_count" to ReportDispatcher.interruptCount,
                    "booster_acc_entry_ip" to BoosterSettings.entryIp,
                ),
            ),
        )
    }

    /**
     * Ends the session with the reason "unknown". Timing is updated only when sessionGeneration
     * still matches the current generation for sessionId, so ending an older session does not
     * touch the current timing. It then forces a socket bind summary when any bind stats exist.
     */
    @JvmStatic
    fun z(sessionGeneration: Long, sessionId: String) {
        SessionTracker.endSession(sessionId, "unknown", sessionGeneration)
        if (sessionGeneration == HuHuSolteZo.sessionGeneration(sessionId)) {
            // A mark of 0 means no start was recorded, and the duration is then left as it is. For
            // example, a mark of 5000 and a time of 12000 give 7000 ms. The mark is reset to 0 in
            // both cases.
            if (ReportDispatcher.lastSessionMarkMs > 0L) {
                ReportDispatcher.accSessionDurationMs = System.currentTimeMillis() - ReportDispatcher.lastSessionMarkMs
            }
            ReportDispatcher.lastSessionMarkMs = 0L
        }
        if (SocketBindReportManager.bindStats.isNotEmpty()) {
            BoosterGlobals.logCallback?.invoke(
                4,
                "SocketBindReportManager",
                "forceReportSocketBindSummary: Forcing socket bind summary report at session end",
            )
            if (BoosterGlobals.logger != null) {
                BoosterGlobals.logger!!.i(
                    "SocketBindReportManager",
                    "forceReportSocketBindSummary: Forcing socket bind summary report at session end",
                )
            } else {
                Log.i(
                    "SocketBindReportManager",
                    "forceReportSocketBindSummary: Forcing socket bind summary report at session end",
                )
            }
            SocketBindReportManager.reportSocketBindSummary()
        }
    }

    /** The per-process ".configuration" preference stores by file name (see [j]). */
    private val configurationStores = HashMap<String, app.prefs.PreferenceStore>()
    /**
     * Set once under the configurationStores lock, so the process name is looked up only on the
     * first call to j.
     */
    private var configurationName: String? = null

    /**
     * The store of this process's "<process name>.configuration" preferences (app.booster5.GameListStore
     * reads key_support_game_list from it). The name, the lookup and the creation all happen under
     * one lock, so concurrent callers share one store per name.
     */
    @JvmStatic
    fun j(): app.prefs.PreferenceStore {
        val context = AppContext.getContext()
        synchronized(configurationStores) {
            val name = configurationName
                ?: (app.device.PackageUtils.getProcessName(context) + ".configuration").also { configurationName = it }
            // getOrPut creates at most one store per name. Mode 0 is Context.MODE_PRIVATE.
            return configurationStores.getOrPut(name) {
                app.prefs.PreferenceStore().apply { preferences = context.getSharedPreferences(name, 0) }
            }
        }
    }

    /**
     * Walks the tree under [file] depth-first and adds every readable regular file to [entries],
     * each with the same [basePath] (diag.report.UploadManager's pack list). Unreadable paths and
     * paths that are neither files nor directories are logged and skipped.
     */
    @JvmStatic
    fun c(file: File, basePath: String, entries: ArrayList<diag.report.FileEntry>) {
        // canRead is tested first, so an unreadable directory is logged instead of walked.
        val problem = when {
            !file.canRead() -> "can not read " + file.absolutePath
            file.isFile -> {
                entries.add(diag.report.FileEntry(file, basePath))
                return
            }
            file.isDirectory -> {
                // listFiles returns null on an I/O error; such a directory adds nothing.
                file.listFiles()?.forEach { c(it, basePath, entries) }
                return
            }
            else -> "Invalid file type " + file.absolutePath
        }
        // Without a loggerAdapter, the problem goes to Log.i under the same tag.
        val logger = diag.report.DiagCore.loggerAdapter
        if (logger != null) {
            logger.printDiagnoseLog("tddiag.pack", problem, null)
        } else {
            Log.i("tddiag.pack", problem)
        }
    }

    /** The value URL-encoded as UTF-8; "" when it can't be encoded. */
    @JvmStatic
    fun l(value: String): String = try {
        // Form encoding: a space becomes "+" and "&" becomes "%26", so "a b&c" gives "a+b%26c".
        java.net.URLEncoder.encode(value, "UTF-8")
    } catch (error: Throwable) {
        ""
    }
}
