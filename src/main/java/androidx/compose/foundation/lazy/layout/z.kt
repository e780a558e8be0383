// Roles of z that nothing builds or calls, set aside unchanged (out of the build).
package androidx.compose.foundation.lazy.layout

import android.os.Bundle

import androidx.compose.runtime.t2_2

import app.analytics.ApiResponse
import app.minigame.loading.DeferredTask
import app.minigame.loading.DfmModuleInstaller

import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.internal.ads.hl0
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.obsator.booster.AccRequestActivity
import com.obsator.booster.pb.pz_config.nano.PzConfigRsp
import com.obsator.page.vip.VipRechargeActivity
import com.obsator.swtich.SwitchConfigManager
import com.unity3d.ads.adplayer.AndroidFullscreenWebViewAdPlayer
import com.unity3d.ads.core.data.datasource.AndroidAppSetIdDataSource
import com.unity3d.ads.core.data.datasource.CachedFIdDataSource
import com.unity3d.ads.core.data.datasource.MaxAdRevenueListener
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.events.AdRevenueObserver
import com.unity3d.ads.core.domain.events.LifecycleEventObserver
import com.unity3d.services.core.di.UnityAdsModule

import kotlin.math.roundToInt

import kotlinx.coroutines.CancellationException

import thread.MainThread

import yads.aa5
import yads.aq4
import yads.d70_2
import yads.ff_2
import yads.fm2
import yads.gp
import yads.h70_2
import yads.i91
import yads.p94
import yads.t95

/**
 * The cases of z that nothing builds (all but 17, the result callback that AccRequestActivity.resultCallback holds),
 * with the constructor of case 16.
 */
class zRoles {
    @JvmField val target: Any?
    @JvmField val caseId: Int

    /**
     * Private so that a target is only paired with a case number here; the one public constructor
     * below can build case 16 and no other case.
     */
    private constructor(target: Any?, caseId: Int) {
        this.target = target
        this.caseId = caseId
    }

    /**
     * Stores the given edit command as the marked entry for case 16; the second argument is not
     * kept anywhere.
     */
    constructor(command: d5.g, l1: t2.l) : this(command, 16)

    // branches of the kind switch
    fun invoke(value: Any?): Any? {
        // Each branch casts target and value to the types its case expects, so a mismatched pair
        // throws ClassCastException. No branch handles 17; 17 and every number outside 0..28 fall
        // to the final else, which casts the target to d70_2.
        when (caseId) {
            0 -> {
                val owner = this.target as b0
                return a0(owner, 0)
            }

            1 -> {
                val owner = this.target as q0
                return a0(owner, 2)
            }

            2 -> {
                // A null condition counts as satisfied, so case 2 returns true; otherwise the
                // answer is whatever b returns for the value.
                val condition = this.target as l3.f?
                if (condition != null) {
                    return condition.b(value)
                } else {
                    return true
                }

            }

            3 -> {
                (this.target as androidx.compose.runtime.b0).z(value)
                return Unit
            }

            4 -> {
                // Case 4 takes the completion cause as its value and wraps it in a
                // CancellationException. If an effect job exists, the state moves to ShuttingDown,
                // the job is cancelled, r is cleared and a c_2 handler of kind 4 is attached. With
                // no job, the exception is kept in e and the state goes straight to ShutDown.
                val recomposer = this.target as androidx.compose.runtime.z1_2
                val cause = value as Throwable?
                val completionCause = CancellationException("Recomposer effect job completed", cause)
                // The state change and the field writes happen together under the lock on c, so
                // other code that locks the same object sees them all or none.
                synchronized(recomposer.c) {
                    val effectJob = recomposer.d
                    if (effectJob != null) {
                        recomposer.u_2.k(null, androidx.compose.runtime.u1_2.ShuttingDown)
                        effectJob.cancel(completionCause)
                        recomposer.r = null
                        effectJob.invokeOnCompletion(
                            c_2(
                                4,
                                recomposer,
                                cause
                            )
                        )
                    } else {
                        recomposer.e = completionCause
                        recomposer.u_2.k(null, androidx.compose.runtime.u1_2.ShutDown)
                    }
                }

                return Unit
            }

            5 -> {
                val sink = this.target as s1.h0
                // Values of type m3.u get g(4) before they reach the sink; every other value is
                // forwarded unchanged.
                if (value is m3.u) {
                    value.g(4)
                }

                sink.a(value)
                return Unit
            }

            6 -> {
                val resolver = this.target as c5.e
                // The request is copied with its first field set to null and the other four kept,
                // then resolved; only the b part of the resolver's result is returned.
                val typefaceRequest = value as c5.q
                return resolver.a(
                    c5.q(
                        null,
                        typefaceRequest.b,
                        typefaceRequest.c,
                        typefaceRequest.d,
                        typefaceRequest.e
                    )
                ).b
            }

            7 -> {
                // In case 7 the target is the request start time in milliseconds, and each failure
                // report carries the elapsed time; a start of 1000 and a current time of 1350
                // report 350.
                val startTime = this.target as Long
                val apiResponse = value as ApiResponse
                val logger = SwitchConfigManager.logger
                var url = apiResponse.request.url
                if (url == null) {
                    // A missing URL is replaced by an empty string, so the failure reports below
                    // always get a non-null URL.
                    url = ""
                }

                val data = apiResponse.data
                // Missing response data is reported with code -1111; when data is present but its
                // values map is null, the code is -2222.
                if (data == null) {
                    logger.log(4, "\u8bf7\u6c42\u5168\u90e8\u914d\u7f6e\u65f6\u6210\u529f, \u56de\u5305\u4e3a\u7a7a")
                    SwitchConfigManager.reportFailure(
                        "-1111",
                        "response.getData is null.",
                        System.currentTimeMillis() - startTime,
                        url
                    )
                } else {
                    val values: Map<String, String>? = (data as PzConfigRsp).values
                    if (values == null) {
                        logger.log(4, "\u8bf7\u6c42\u5168\u90e8\u914d\u7f6e\u65f6\u6210\u529f, \u56de\u5305\u8be6\u7ec6\u4e3a\u7a7a")
                        SwitchConfigManager.reportFailure(
                            "-2222",
                            "response.getData.data is null.",
                            System.currentTimeMillis() - startTime,
                            url
                        )
                    } else {
                        // Only a non-null values map reaches the main thread, posted together with
                        // the start time as an hl0 of kind 20; case 7 returns null on every path.
                        MainThread.handler().post(hl0(20, values, startTime))
                    }
                }

                return null
            }

            8 -> {
                // Cases 8 to 14 do no work of their own: each passes its target and value to a
                // static helper of the target's class and returns that helper's result.
                return AndroidFullscreenWebViewAdPlayer.b(
                    this.target as AndroidFullscreenWebViewAdPlayer,
                    value as Throwable?
                )
            }

            9 -> {
                return AndroidAppSetIdDataSource.b(
                    this.target as AndroidAppSetIdDataSource,
                    value as AppSetIdInfo
                )
            }

            10 -> {
                return CachedFIdDataSource.a(this.target as CachedFIdDataSource, value as Throwable?)
            }

            11 -> {
                return MaxAdRevenueListener.a(this.target as Bundle, value as String)
            }

            12 -> {
                return AdRevenueObserver.a(this.target as AdRevenueObserver, value as Throwable?)
            }

            13 -> {
                return LifecycleEventObserver.a(
                    this.target as LifecycleEventObserver,
                    value as Throwable?
                )
            }

            14 -> {
                return UnityAdsModule.b(
                    this.target as DiagnosticEventRepository,
                    value as Throwable?
                )
            }

            15 -> {
                // Case 15 does nothing while backState.blocking is true, so the back press is
                // swallowed. Otherwise the callback's a flag is cleared and its c listener told,
                // the dispatcher's b() runs, and the finally block sets a back and tells c again,
                // even if b() throws.
                val activity = this.target as VipRechargeActivity
                val callback = value as androidx.activity.v
                if (!(activity.getViewModel().backState.blocking.value as Boolean)) {
                    callback.a = false
                    val changedBefore = callback.c
                    if (changedBefore != null) {
                        (changedBefore as Function0<*>).invoke()
                    }

                    try {
                        activity.getOnBackPressedDispatcher().b()
                    } finally {
                        callback.a = true
                        val changedAfter = callback.c
                        if (changedAfter != null) {
                            (changedAfter as Function0<*>).invoke()
                        }

                    }

                }

                return Unit
            }

            16 -> {
                // Case 16 formats one line of a command list: the marked command gets " > " and
                // any other gets three spaces, so the names line up. A marked commit of five
                // characters with cursor 1 gives " > CommitTextCommand(text.length=5,
                // newCursorPosition=1)".
                val marked = this.target as d5.g
                val command = value as d5.g
                val stringBuilder = StringBuilder()
                if (marked === command) {
                    stringBuilder.append(" > ")
                } else {
                    stringBuilder.append("   ")
                }

                when (command) {
                    is d5.a_2 -> {
                        // Only the length of the text is written, never the text itself.
                        stringBuilder.append("CommitTextCommand(text.length=${command.a_5.c.length}, newCursorPosition=${command.b})")
                        return stringBuilder.toString()
                    }

                    is d5.r -> {
                        stringBuilder.append("SetComposingTextCommand(text.length=${command.a_5.c.length}, newCursorPosition=${command.b})")
                        return stringBuilder.toString()
                    }

                    is d5.q -> {
                        stringBuilder.append(command.toString())
                        return stringBuilder.toString()
                    }

                    is d5.e -> {
                        stringBuilder.append(command.toString())
                        return stringBuilder.toString()
                    }

                    is d5.f -> {
                        stringBuilder.append(command.toString())
                        return stringBuilder.toString()
                    }

                    is d5.s -> {
                        stringBuilder.append(command.toString())
                        return stringBuilder.toString()
                    }

                    is d5.h -> {
                        stringBuilder.append("FinishComposingTextCommand()")
                        return stringBuilder.toString()
                    }

                    is d5.d_2 -> {
                        stringBuilder.append("DeleteAllCommand()")
                        return stringBuilder.toString()
                    }

                    else -> {
                        // Classes not matched above print their simple name, and anonymous
                        // classes, which have none, print the placeholder in braces.
                        stringBuilder.append("Unknown EditCommand: ${command::class.simpleName ?: "{anonymous EditCommand}"}")
                        return stringBuilder.toString()
                    }

                }
            }

            18 -> {
                return (this.target as ef0.i).c(value as Int)
            }

            19 -> {
                val listState = this.target as f2.n
                // The value is used as an index and passed to Q together with the state's f field.
                return listState.Q(value as Int, listState.f)
            }

            20 -> {
                val listState = this.target as f2.a0
                // The value is negated here and the amount consumed is negated again on return, so
                // the caller gets the result in its own sign. A delta is only applied when c()
                // allows a negative move or e() allows a positive one; otherwise 0 is returned.
                var delta = -(value as Float)
                var consumed = 0.0f
                if ((!(delta < 0.0f) || listState.c()) && (!(delta > 0.0f) || listState.e())) {
                    // The pending amount in h_2 should be within half a pixel of zero when a drag
                    // starts; if not, c2.a_2.c is called with the message.
                    if (!(Math.abs(listState.h_2) <= 0.5f)) {
                        c2.a_2.c("entered drag with non-zero pending scroll")
                    }

                    listState.d = true
                    // Deltas build up in h_2, and nothing is applied until more than half a pixel
                    // is pending. With 0.3 pending nothing moves, yet all 0.3 is returned as
                    // consumed because it is held for the next call.
                    listState.h_2 += delta
                    if (Math.abs(listState.h_2) > 0.5f) {
                        val pending = listState.h_2
                        val roundToInt = Math.round(pending)
                        var result: f2.q? = null
                        // Applies the whole-pixel shift (2.7 pending rounds to 3) to the current
                        // result held in f. If c holds a previous result, it must accept the same
                        // shift too. When either shift gives null, result stays null and the code
                        // falls back to remeasuring.
                        val next = ((listState.f as t2_2).value as f2.q).d(roundToInt, !listState.b)
                        if (next != null) {
                            val previous = listState.c
                            if (previous != null) {
                                val previousNext = previous.d(roundToInt, true)
                                if (previousNext != null) {
                                    listState.c = previousNext
                                    result = next
                                }
                            } else {
                                result = next
                            }
                        } else {
                            result = next
                        }

                        if (result != null) {
                            // On this path the shifted result is used directly, with no remeasure,
                            // and writing Unit to v signals the change.
                            listState.f(result, listState.b, true)
                            listState.v.value = Unit
                            listState.h(pending - listState.h_2, result)
                        } else {
                            // When no shifted result could be made, a remeasure is requested
                            // through k_2 if it is set, and h is called with the current g().
                            val remeasurement = listState.k_2
                            if (remeasurement != null) {
                                remeasurement.k()
                            }

                            listState.h(pending - listState.h_2, listState.g())
                        }

                    }

                    // Whatever still exceeds half a pixel after the shift is treated as not
                    // consumed and taken off delta. h_2 is then cleared, which is what the check
                    // at the start of the next drag expects.
                    if (!(Math.abs(listState.h_2) <= 0.5f)) {
                        delta -= listState.h_2
                        listState.h_2 = 0.0f
                    }

                    consumed = delta
                }

                return -consumed
            }

            21 -> {
                // Case 21 handles a split-install session update. With no pending module it only
                // cancels the timeout. Updates for other modules produce no callback but still
                // reach the polling decision at the end.
                val retryRunnable = this.target as androidx.viewpager2.widget.o
                val splitInstallSessionState = value as SplitInstallSessionState
                if (DfmModuleInstaller.pendingModule == null) {
                    DfmModuleInstaller.cancelTimeout()
                } else {
                    val module = DfmModuleInstaller.pendingModule
                    if (module != null && splitInstallSessionState.moduleNames().contains(module)) {
                        when (splitInstallSessionState.status()) {
                            1 -> {
                                val callback = DfmModuleInstaller.pendingCallback
                                if (callback != null) {
                                    DfmModuleInstaller.runOnMain(
                                        DeferredTask(
                                            callback,
                                            0,
                                            "Pending download...",
                                            0
                                        )
                                    )
                                }

                            }

                            2 -> {
                                val totalBytesToDownload = splitInstallSessionState.totalBytesToDownload()
                                val bytesDownloaded = splitInstallSessionState.bytesDownloaded()
                                // Progress is a whole percent: 512000 of 1024000 bytes gives 50
                                // and the message "Downloading: 500KB/1000KB". A total of zero
                                // gives 0, which avoids dividing by zero.
                                val progress = if (totalBytesToDownload > 0L) (100 * bytesDownloaded / totalBytesToDownload).toInt() else 0
                                val message =
                                    "Downloading: ${bytesDownloaded / 1024L}KB/${totalBytesToDownload / 1024L}KB"
                                val callback = DfmModuleInstaller.pendingCallback
                                if (callback != null) {
                                    DfmModuleInstaller.runOnMain(
                                        DeferredTask(
                                            callback,
                                            progress,
                                            message,
                                            0
                                        )
                                    )
                                }

                            }

                            // Both this state and the next report 99, so the progress shown only
                            // reaches the end once recordResult is called.
                            3 -> {
                                val callback = DfmModuleInstaller.pendingCallback
                                if (callback != null) {
                                    DfmModuleInstaller.runOnMain(
                                        DeferredTask(
                                            callback,
                                            99,
                                            "Downloaded, installing...",
                                            0
                                        )
                                    )
                                }

                            }

                            4 -> {
                                val callback = DfmModuleInstaller.pendingCallback
                                if (callback != null) {
                                    DfmModuleInstaller.runOnMain(
                                        DeferredTask(
                                            callback,
                                            99,
                                            "Installing...",
                                            0
                                        )
                                    )
                                }

                            }

                            5 -> {
                                // Status 5 records success; 6 records the session's error code; 7
                                // and 9 both record "canceled".
                                DfmModuleInstaller.recordResult(module, null, true)
                            }

                            6 -> {
                                DfmModuleInstaller.recordResult(
                                    module,
                                    "errorCode=${splitInstallSessionState.errorCode()}",
                                    false
                                )
                            }

                            7, 9 -> {
                                DfmModuleInstaller.recordResult(module, "canceled", false)
                            }

                            8 -> {
                                val confirmModule = DfmModuleInstaller.pendingModule
                                // The installing flag lets only one confirmation dialog start,
                                // however many status-8 updates arrive. It is reset below only
                                // when the dialog fails to start.
                                if (confirmModule != null && !DfmModuleInstaller.installing) {
                                    val activity = DfmModuleInstaller.activity
                                    if (activity == null) {
                                        DfmModuleInstaller.recordResult(
                                            confirmModule,
                                            "requires user confirmation (no activity)",
                                            false
                                        )
                                    } else {
                                        DfmModuleInstaller.installing = true
                                        // runCatching turns a failure to launch the dialog into a
                                        // recorded failure result instead of an exception thrown
                                        // out of the listener.
                                        val confirmError = runCatching {
                                            DfmModuleInstaller.getSplitInstallManager(
                                                activity
                                            ).startConfirmationDialogForResult(
                                                splitInstallSessionState,
                                                activity,
                                                1492
                                            )
                                        }.exceptionOrNull()
                                        if (confirmError != null) {
                                            DfmModuleInstaller.installing = false
                                            DfmModuleInstaller.LOG.warn("install $confirmModule: confirm dialog failed, ${confirmError.message}")
                                            DfmModuleInstaller.recordResult(
                                                confirmModule,
                                                "confirm dialog failed: ${confirmError.message}",
                                                false
                                            )
                                        }

                                    }

                                }

                            }

                            else -> {
                            }

                        }
                    }

                    // Keep polling until the session reaches a terminal state.
                    val status = splitInstallSessionState.status()
                    // Only 5, 6 and 7 stop polling and cancel the timeout. Every other status,
                    // including 8 and 9, posts retryRunnable again after 500 ms.
                    if (status != 5 && status != 6 && status != 7) {
                        DfmModuleInstaller.HANDLER.postDelayed(retryRunnable, 500L)
                    } else {
                        DfmModuleInstaller.cancelTimeout()
                    }

                }

                return Unit
            }

            22 -> {
                return (this.target as g2.t).c(value as Int)
            }

            23 -> {
                // Case 23 runs the same accumulate, round and shift steps as case 20. Here g holds
                // the pending amount, e holds the current result, r is the change signal and j the
                // remeasurement. Unlike case 20, it sets no flag before accumulating.
                val gridState = this.target as g2.w
                var delta = -(value as Float)
                var consumed = 0.0f
                if ((!(delta < 0.0f) || gridState.c()) && (!(delta > 0.0f) || gridState.e())) {
                    if (!(Math.abs(gridState.g) <= 0.5f)) {
                        c2.a_2.c("entered drag with non-zero pending scroll")
                    }

                    gridState.g += delta
                    if (Math.abs(gridState.g) > 0.5f) {
                        val pending = gridState.g
                        val roundToInt = pending.roundToInt()
                        var result: g2.m? = null
                        val next = ((gridState.e as t2_2).value as g2.m).d(roundToInt, !gridState.b)
                        if (next != null) {
                            val previous = gridState.c
                            if (previous != null) {
                                val previousNext = previous.d(roundToInt, true)
                                if (previousNext != null) {
                                    gridState.c = previousNext
                                    result = next
                                }
                            } else {
                                result = next
                            }
                        } else {
                            result = next
                        }

                        if (result != null) {
                            gridState.f(result, gridState.b, true)
                            gridState.r.value = Unit
                            gridState.h(pending - gridState.g, result)
                        } else {
                            val remeasurement = gridState.j
                            if (remeasurement != null) {
                                remeasurement.k()
                            }

                            gridState.h(pending - gridState.g, gridState.g())
                        }

                    }

                    if (!(Math.abs(gridState.g) <= 0.5f)) {
                        delta -= gridState.g
                        gridState.g = 0.0f
                    }

                    consumed = delta
                }

                return -consumed
            }

            24 -> {
                // Cases 24 to 28 and the final else each pass their target and value to a static a
                // of a matching class and return its result.
                return aa5.a(this.target as aa5, value as t95)
            }

            25 -> {
                return aq4.a(this.target as aq4, value as p94)
            }

            26 -> {
                return ff_2.a(this.target as ff_2, value as Throwable?)
            }

            27 -> {
                return fm2.a(this.target as fm2, value as i91)
            }

            28 -> {
                return gp.a(this.target as gp, value as Throwable?)
            }

            else -> {
                return h70_2.a(this.target as d70_2, value as Throwable?)
            }

        }
        return Unit
    }
}
