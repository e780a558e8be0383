/*
 * Runs one of 28 suspend blocks inside a single resumable coroutine body, with stateCase choosing
 * the block and four argument slots holding what it captured. A caller goes through invoke, which
 * asks create for a fresh runner carrying the same slots and starts it with invokeSuspend(Unit);
 * blocks that take a receiver get it in firstArg, or in secondArg for case 25. Most blocks are
 * label-driven state machines. Before a suspending call they store the next label, and any locals
 * they still need, in firstArg or secondArg, then return COROUTINE_SUSPENDED and branch on label
 * when resumed. The companion's resumeOnce lets only the first completion per flag resume the
 * recommendation fetch.
 */
package androidx.lifecycle

import account.Account
import admission.AdmissionCallbacks
import admission.AdmissionGate
import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.view.ScrollCaptureSession
import androidx.activity.ComponentActivity
import androidx.compose.runtime.b1
import androidx.compose.runtime.t2_2
import androidx.compose.runtime.v1_2
import androidx.compose.runtime.w1_2
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.NoCredentialException
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.workers.ConstraintTrackingWorker
import appcore.ActivityTracker
import app.result.ApiError
import app.result.BindResult
import app.result.ApiSuccess
import appcore.AppContext
import boost.BoostManager
import boost.QuotaState
import com.applovin.impl.r9_2
import com.google.android.gms.internal.ads.mk0
import com.google.android.gms.internal.ads.p41
import com.google.android.gms.internal.ads.pr_2
import com.obsator.R
import com.obsator.vip.pb.pc_member_svr.nano.GetEntryRecommendReq
import com.renrinex.android.asdk.base.ShowSelectDialogListener
import com.renrinex.android.asdk.core.ASDKManager
import com.renrinex.android.asdk.core.login.LoginActivity
import com.renrinex.android.asdk.core.net.entity.GetMiniGameProductReq
import com.renrinex.android.asdk.core.net.entity.GetProductRsp
import com.renrinex.android.asdk.core.net.entity.PayChannelInfo
import com.renrinex.android.asdk.core.net.entity.Product
import diagnostics.DiagnosticLog
import dialog.LowQuotaDialog
import feedback.Feedback
import toast.ToastType
import googlelogin.GoogleLoginHandler
import ids.ProductIds
import io.bidmachine.rendering.Repository
import io.bidmachine.rendering.model.UrlMediaSource
import io.bidmachine.util.cache.MediaFileCacheManager
import io.bidmachine.util.file.toUriSafely
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import javax.net.ssl.HttpsURLConnection
import netrequest.ApiRequest
import netrequest.RequestCall
import nettask.RequestTask
import org.json.JSONObject
import payapi.PayApi
import payreport.ProductReport
import report.ReportArea
import toast.Toasts
import toolsbind.BindCompleted
import toolsbind.BindReporter
import toolsbind.BindRepository
import toolsbind.BindStage
import toolsbind.GameProfileBinder
import vip.Admission
import vip.LowQuotaDialogs
import vip.LowQuotaTarget
import vip.NavigateWhenStartedAction
import vip.RecommendationErrorCallback
import vip.RecommendationResult
import vip.RecommendationSuccessCallback
import vip.RecommendationUnavailable
import vip.VipDiagnostics
import vip.VipEntry
import vip.VipMemberApi
import vip.VipNavigator
import vip.VipSession
import vip.VipSessionStore
import app.splash2.i2_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/**
 * Coroutine body shared by several suspend blocks; [stateCase] selects the block that runs and the
 * four argument slots hold the values it captured.
 */
class SuspendBlockRunner : dc0.i, (Any?, Any?) -> Any? {
    /**
     * Fixed at construction; selects the branch taken by create, invoke and invokeSuspend. Values
     * 0 to 26 have their own branches, and anything else falls to the else branches, such as the
     * 27 that create passes for the pointer-input block.
     */
    val stateCase: Int
    /**
     * Captured inputs that never change after construction; their meaning depends on stateCase,
     * for example the block in case 0 and the AtomicReference in case 21.
     */
    val thirdArg: Any?
    val fourthArg: Any?
    var secondArg: Any? = null
    /**
     * Receives the invoke receiver in the blocks whose create branch assigns it (cases 1, 2, 6,
     * 14, 17, 21, 22 and 27); other blocks use it as a captured input or as a spill slot for
     * locals.
     */
    var firstArg: Any? = null
    /**
     * Resume point of each state machine: 0 before the first step, then the number stored just
     * before each suspending call. Case 12 never suspends and uses it instead as the index passed
     * to its callback.
     */
    var label: Int = 0

    /**
     * Builds the case-25 runner; secondArg, which that block reads as its CoroutineScope, is
     * filled in later by create from the invoke receiver.
     */
    constructor(state: b1, animation: v1.d0, completion: Continuation?) : super(2, completion) {
        stateCase = 25
        thirdArg = state
        fourthArg = animation
    }

    companion object {
        /**
         * Completes a recommendation continuation at most once per done flag. The account is
         * checked again when this is called, so a result that comes in after the account stopped
         * being current is replaced: a success whose account no longer matches still resumes the
         * caller, but with RecommendationUnavailable.
         */
        @JvmStatic
        fun resumeOnce(
            done: AtomicBoolean,
            continuation: hf0.n,
            api: VipMemberApi,
            account: Account,
            accountKey: String,
            result: RecommendationResult,
        ) {
            // Only the call that flips done from false to true goes on; any later call with the
            // same flag returns without touching the continuation.
            if (!done.compareAndSet(false, true)) {
                return
            }
            // Logging sits in its own try so that an exception while building or writing the
            // message never keeps the continuation from being resumed below.
            try {
                DiagnosticLog.log(
                    4, "pz_VIPDiagnostic",
                    "VIPMemberApi.fetchRecommendation.complete account_matches=" +
                        VipMemberApi.isAccountCurrent(api, account, accountKey) + " result=" +
                        result.javaClass.simpleName,
                )
            } catch (e: Exception) {
                // Logging failures are ignored.
            }
            // isAccountCurrent is called again here instead of reusing the logged value, so the
            // choice between the result and RecommendationUnavailable reflects the account state
            // at the moment of resumption.
            continuation.resumeWith(
                if (!VipMemberApi.isAccountCurrent(api, account, accountKey)) RecommendationUnavailable else result,
            )
        }
    }

    /**
     * Case 19: navigates to the VIP entry once the session state passes the v1_2 predicate and the
     * activity's lifecycle is at least STARTED. A shared BooleanRef records whether navigation
     * happened. When a pass leaves it false (inline, that happens when admissionOf returns
     * Admission.WAIT), the block waits on the session state again, so it keeps making passes until
     * one navigates. Label 1 resumes after the session wait, label 2 after the lifecycle-bound
     * action.
     */
    private fun awaitLifecycleStarted(result: Any?): Any? {
        val activity = thirdArg as ComponentActivity
        val store = secondArg as VipSessionStore
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        lateinit var navigated: kotlin.jvm.internal.Ref.BooleanRef
        run awaitingSession@{
            // Both resume labels take the BooleanRef back from firstArg; label 1 goes straight to
            // the lifecycle check, while label 2 falls through to the navigated check below and
            // waits on the session again if it is still false.
            if (label != 0) {
                if (label == 1) {
                    navigated = firstArg as kotlin.jvm.internal.Ref.BooleanRef
                    androidx.appcompat.app.a_2.q(result)
                    return@awaitingSession
                }
                if (label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                navigated = firstArg as kotlin.jvm.internal.Ref.BooleanRef
                androidx.appcompat.app.a_2.q(result)
            } else {
                androidx.appcompat.app.a_2.q(result)
                // First run: the flag starts false, so the first pass always begins by waiting on
                // the session state.
                navigated = kotlin.jvm.internal.Ref.BooleanRef()
            }
            if (navigated.element) {
                return Unit
            }
            val sessions = store.sessionState
            val predicate = v1_2(2, null, 6)
            // The flag is parked in firstArg before suspending, because locals do not survive
            // returning COROUTINE_SUSPENDED and label 1 reads it back from there.
            firstArg = navigated
            label = 1
            if (kf0.k.p(sessions, predicate, this) == suspended) {
                return suspended
            }
        }
        // Each iteration is one pass: lifecycle check, then navigation or the action, then the
        // navigated test. The condition at the bottom starts the next session wait, and the loop
        // continues only when that wait completes without suspending.
        do {
            val lifecycle = activity.lifecycle
            val entry = fourthArg as VipEntry
            val minState = Lifecycle.State.STARTED
            val dispatcher = mf0.m.a.h
            // When dispatcher.o(context) returns false the lifecycle state is checked inline
            // below; when it returns true the inline check is skipped and the work always goes
            // through x0.n.
            val dispatchNeeded = dispatcher.o(context)
            run checked@{
                if (!dispatchNeeded) {
                    // DESTROYED is the final lifecycle state, so the block ends with
                    // LifecycleDestroyedException instead of waiting for STARTED.
                    if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                        throw LifecycleDestroyedException()
                    }
                    // Comparison follows the order of the Lifecycle.State enum, so STARTED and
                    // RESUMED both pass; CREATED, for example, fails here and the work goes to the
                    // action below.
                    if (lifecycle.currentState.compareTo(minState) >= 0) {
                        val session = store.sessionState.value as VipSession
                        // The session is read again from sessionState.value. With Admission.WAIT
                        // nothing is opened and navigated stays false, which sends the loop back
                        // to waiting on the session.
                        if (VipNavigator.admissionOf(session) != Admission.WAIT) {
                            VipNavigator.navigate(activity, entry, session)
                            navigated.element = true
                        }
                        return@checked
                    }
                }
                // Path taken when the state is below STARTED or the inline check was skipped:
                // NavigateWhenStartedAction gets the same store, activity, entry and flag, and
                // x0.n runs it against the lifecycle with STARTED as minimum.
                val action = NavigateWhenStartedAction(store, activity, entry, navigated, 0)
                firstArg = navigated
                label = 2
                if (x0.n(lifecycle, minState, dispatchNeeded, dispatcher, action, this) == suspended) {
                    return suspended
                }
            }
            // The inline path and the action path meet here; a set flag ends the block with Unit,
            // otherwise the next session wait starts a new pass.
            if (navigated.element) {
                return Unit
            }
            val sessions = store.sessionState
            val predicate = v1_2(2, null, 6)
            firstArg = navigated
            label = 1
        } while (kf0.k.p(sessions, predicate, this) != suspended)
        return suspended
    }

    /**
     * Case 20: turns the callback-based recommendation request into a suspending call. A
     * continuation is built from pn.a_2.n(this), and the success and error callbacks get it
     * together with the done flag and account data. The account-mismatch and exception paths below
     * resume it through resumeOnce. Label 1 resumes with the value the continuation delivered.
     */
    private fun fetchRecommendation(result: Any?): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            androidx.appcompat.app.a_2.q(result)
            // On resumption the delivered value is already the block's result, so it is returned
            // without further work.
            return result
        }
        androidx.appcompat.app.a_2.q(result)
        val api = firstArg as VipMemberApi
        val request = secondArg as GetEntryRecommendReq
        val account = thirdArg as Account
        val accountKey = fourthArg as String
        label = 1
        val continuation = hf0.n(1, pn.a_2.n(this))
        continuation.s()
        // done is shared by the object given to continuation.u, both callbacks and the two
        // resumeOnce calls below, so every completion path in this method checks the same flag.
        val done = AtomicBoolean(false)
        continuation.u(androidx.compose.runtime.f(done, 3))
        val accountMatches = VipMemberApi.isAccountCurrent(api, account, accountKey)
        val unavailable = RecommendationUnavailable
        // An account that is already not current cuts the request short: nothing is built or sent
        // and the caller gets RecommendationUnavailable.
        if (!accountMatches) {
            resumeOnce(done, continuation, api, account, accountKey, unavailable)
        } else {
            try {
                val headers = LinkedHashMap<String, String>()
                val client = api.client
                val parser = api.parser
                val successCallback = RecommendationSuccessCallback(account, continuation, accountKey, done, api)
                val onSuccess = f70.c_2(successCallback)
                val errorCallback = RecommendationErrorCallback(account, continuation, accountKey, done, api)
                val onError = vh.j(errorCallback)
                // This is a POST to the "obsator_get_entry_recommend" command. Each request takes
                // a fresh number from the shared ApiRequest.sequence counter.
                val apiRequest = ApiRequest(
                    client, null, null, headers, "obsator_get_entry_recommend", null, null, "POST",
                    request, parser, String::class.java, 4, "retcode", null, null,
                    ApiRequest.sequence.incrementAndGet(), true,
                )
                val call = RequestCall(apiRequest, null, onSuccess, onError, null)
                val task = RequestTask(call, apiRequest)
                sx.ea_2.g(task)
            } catch (e: Exception) {
                // A synchronous exception while building or submitting the request is reported
                // with the command name and resolves the call as RecommendationUnavailable instead
                // of propagating to the caller.
                VipDiagnostics.report(e, "VIPMemberApi.fetchRecommendation.request", "command=obsator_get_entry_recommend")
                resumeOnce(done, continuation, api, account, accountKey, unavailable)
            }
        }
        // If continuation.r() yields COROUTINE_SUSPENDED the block suspends at label 1; any other
        // value is returned as the block's result.
        val outcome = continuation.r()
        if (outcome == suspended) {
            return suspended
        }
        return outcome
    }

    /**
     * Case 21: installs a new o3.r entry in the AtomicReference, pairing this scope's job with
     * what the factory builds from the scope. Any previous entry's a is cancelled and joined
     * before the block runs with the new entry's b. However the block ends, the reference is
     * cleared only if it still holds this runner's entry, so a newer entry is left in place.
     */
    private fun replaceRunningJob(result: Any?): Any? {
        var value = result
        val jobs = thirdArg as AtomicReference<Any?>
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        lateinit var running: o3.r
        run completed@{
            lateinit var failure: Throwable
            run failed@{
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        running = firstArg as o3.r
                        try {
                            androidx.appcompat.app.a_2.q(value)
                            return@completed
                        } catch (e: Throwable) {
                            failure = e
                            return@failed
                        }
                    }
                    running = firstArg as o3.r
                    androidx.appcompat.app.a_2.q(value)
                } else {
                    androidx.appcompat.app.a_2.q(value)
                    val scope = firstArg as kotlinx.coroutines.CoroutineScope
                    running = o3.r(scope.coroutineContext.job, (secondArg as (Any?) -> Any?).invoke(scope))
                    // getAndSet publishes the new entry before the old one is stopped, so a later
                    // call that swaps in its own entry will find this one and cancel it in turn.
                    val previous = jobs.getAndSet(running) as o3.r?
                    if (previous != null) {
                        val job = previous.a
                        firstArg = running
                        label = 1
                        // The previous job is cancelled and then joined, so the block below starts
                        // only after that join has returned; with no previous entry this step is
                        // skipped and label 1 is never used.
                        job.cancel(null)
                        val joined = job.join(this)
                        if (joined == suspended) {
                            return suspended
                        }
                    }
                }
                try {
                    val block = fourthArg as (Any?, Any?) -> Any?
                    val state = running.b
                    firstArg = running
                    label = 2
                    // The block receives running.b, the value the factory built, and this runner
                    // as continuation; label 2 resumes with the block's result.
                    value = block.invoke(state, this)
                } catch (e: Throwable) {
                    failure = e
                    return@failed
                }
                if (value == suspended) {
                    return suspended
                }
                return@completed
            }
            // Failure path: the loop ends once the reference has been cleared or holds another
            // entry, for example one installed by a newer call, which is not touched; the original
            // failure is then rethrown.
            while (!jobs.compareAndSet(running, null) && jobs.get() === running) {
            }
            throw failure
        }
        // Success path runs the same conditional clear and then returns the block's value.
        while (!jobs.compareAndSet(running, null) && jobs.get() === running) {
        }
        return value
    }

    /**
     * Case 24: calls v1.b_2.c with the target in firstArg and the spec read from thirdArg's state,
     * then passes transition.d() to the optional listener held in fourthArg's state. When the
     * target already equals the current value of transition.e_3, the block returns Unit at once.
     */
    private fun notifyValueChanged(result: Any?): Any? {
        val transition = secondArg as v1.b_2
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            androidx.appcompat.app.a_2.q(result)
        } else {
            androidx.appcompat.app.a_2.q(result)
            // The target is compared with ==, so an equal but distinct object counts as already
            // current, and in that case the listener is not called either.
            if (firstArg == (transition.e_3 as t2_2).value) {
                return Unit
            }
            val target = firstArg
            val specState = thirdArg as b1
            val spec = specState.value as v1.i
            label = 1
            // Label 1 resumes after v1.b_2.c, skips the comparison and goes straight to the
            // listener.
            if (v1.b_2.c(transition, target, spec, null, this, 12) == suspended) {
                return suspended
            }
        }
        // The listener is read from its state only after the call above completes, so whichever
        // listener is current at that moment receives transition.d(); a null listener is skipped.
        val listenerState = fourthArg as b1
        val listener = listenerState.value as ((Any?) -> Any?)?
        if (listener != null) {
            listener.invoke(transition.d())
        }
        return Unit
    }

    /**
     * Case 25: an endless loop that builds a frame through au.a_2 from the state, animation, scale
     * holder and scope, and hands it to the value of androidx.compose.runtime.k.t(context).
     * Whenever scale.element is 0 after a frame, it also waits on the flow built from ow.g(scope,
     * 16) with the v1.c0 predicate before the next frame. It never produces a value: it only
     * returns COROUTINE_SUSPENDED or throws.
     */
    private fun collectWhileVisible(result: Any?): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val scale: kotlin.jvm.internal.Ref.FloatRef
        val scope: kotlinx.coroutines.CoroutineScope
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                scale = firstArg as kotlin.jvm.internal.Ref.FloatRef
                scope = secondArg as kotlinx.coroutines.CoroutineScope
                androidx.appcompat.app.a_2.q(result)
            } else {
                scale = firstArg as kotlin.jvm.internal.Ref.FloatRef
                scope = secondArg as kotlinx.coroutines.CoroutineScope
                androidx.appcompat.app.a_2.q(result)
                // Label 1 resumes after a frame; a scale of exactly 0.0 triggers the wait before
                // looping, any other value loops at once. Label 2 resumes after that wait and goes
                // straight to the next frame.
                if (scale.element == 0.0f) {
                    val flow = androidx.compose.runtime.k.H(ow.g(scope, 16))
                    val predicate = v1.c0(2, null)
                    secondArg = scope
                    firstArg = scale
                    label = 2
                    if (kf0.k.p(flow, predicate, this) == suspended) {
                        return suspended
                    }
                }
            }
        } else {
            androidx.appcompat.app.a_2.q(result)
            scope = secondArg as kotlinx.coroutines.CoroutineScope
            // The scale holder starts at 1.0, so the first frame is built without the zero-scale
            // wait.
            scale = kotlin.jvm.internal.Ref.FloatRef()
            scale.element = 1.0f
        }
        while (true) {
            val state = thirdArg as b1
            val animation = fourthArg as v1.d0
            val frame = au.a_2(state, animation, scale, scope, 27)
            // Scope and scale are parked in secondArg and firstArg before each suspension, because
            // both resume labels read them back from there.
            secondArg = scope
            firstArg = scale
            label = 1
            if (context.get(o4.q1_2.b) != null) {
                throw ClassCastException()
            }
            if (androidx.compose.runtime.k.t(context).a(frame, this) == suspended) {
                break
            }
            if (scale.element == 0.0f) {
                val flow = androidx.compose.runtime.k.H(ow.g(scope, 16))
                val predicate = v1.c0(2, null)
                secondArg = scope
                firstArg = scale
                label = 2
                if (kf0.k.p(flow, predicate, this) == suspended) {
                    break
                }
            }
        }
        return suspended
    }

    /**
     * Case 26: performs an HTTPS GET asking for JSON and reports through two suspending callbacks.
     * On HTTP 200 the whole body becomes a JSONObject passed to the rv.c_2 callback; any other
     * status, or any Exception, goes to the v1_2 callback as a message string. Labels 1 and 2
     * resume after the success or status callback, label 3 after the exception callback; the block
     * completes with Unit rather than a value.
     */
    private fun fetchJsonOverHttp(result: Any?): Any? {
        val onError = fourthArg as v1_2
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val unit = Unit
        lateinit var failure: Exception
        if (label != 0) {
            if (label != 1 && label != 2) {
                if (label != 3) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                androidx.appcompat.app.a_2.q(result)
                return unit
            }
            // If a callback resumes with an Exception, it is handed to onError at label 3, so a
            // failure raised by onSuccess is reported as an error as well.
            try {
                androidx.appcompat.app.a_2.q(result)
                return unit
            } catch (e: Exception) {
                failure = e
            }
        } else {
            androidx.appcompat.app.a_2.q(result)
            try {
                // wm.d_2.a gives the URL from firstArg; the cast to HttpsURLConnection means a
                // connection of another type fails here with ClassCastException and is reported
                // through the exception path.
                val connection = wm.d_2.a(firstArg as wm.d_2).openConnection() as HttpsURLConnection
                connection.requestMethod = "GET"
                connection.setRequestProperty("Accept", "application/json")
                // setRequestProperty replaces an earlier value of the same name, so a
                // caller-supplied Accept overrides the JSON default; a key or value that is not a
                // String fails the cast and ends up in onError.
                for (entry in (secondArg as Map<*, *>).entries) {
                    connection.setRequestProperty(entry.key as String, entry.value as String)
                }
                val responseCode = connection.responseCode
                if (responseCode == 200) {
                    val inputStream = connection.inputStream
                    val reader = BufferedReader(InputStreamReader(inputStream))
                    val builder = StringBuilder()
                    try {
                        while (true) {
                            // readLine drops line terminators, so the lines are joined without
                            // separators; the JSON still parses because whitespace between tokens
                            // carries no meaning.
                            val line = reader.readLine() ?: break
                            builder.append(line)
                        }
                    } finally {
                        reader.close()
                        inputStream.close()
                    }
                    // A body that is not a JSON object makes this constructor throw JSONException,
                    // which is also reported through onError.
                    val json = JSONObject(builder.toString())
                    val onSuccess = thirdArg as rv.c_2
                    label = 1
                    if (onSuccess.invoke(json, this) == suspended) {
                        return suspended
                    }
                    return unit
                }
                // Every status other than 200 counts as an error, including other 2xx codes such
                // as 204; for example a 404 produces the message Bad response code: 404.
                val message = "Bad response code: $responseCode"
                label = 2
                if (onError.invoke(message, this) == suspended) {
                    return suspended
                }
                return unit
            } catch (e: Exception) {
                failure = e
            }
        }
        // An exception with no message falls back to toString, which still gives at least the
        // class name.
        val message = failure.message
        val text = message ?: failure.toString()
        label = 3
        if (onError.invoke(text, this) == suspended) {
            return suspended
        }
        return unit
    }

    /**
     * Builds the runner that actually executes: every branch constructs a new SuspendBlockRunner
     * with the matching stateCase (27 for the else branch) and the captured slots, bound to
     * completion. Branches that assign copy.firstArg, or copy.secondArg for case 25, store the
     * invoke receiver there; the rest ignore value.
     */
    public override fun create(value: Any?, completion: Continuation): Continuation {
        return when (stateCase) {
            0 -> SuspendBlockRunner(fourthArg as qf0.c_2, thirdArg as (Any?, Any?) -> Any?, completion)
            1 -> {
                val copy = SuspendBlockRunner(thirdArg as Lifecycle, fourthArg as Lifecycle.State, secondArg as (Any?, Any?) -> Any?, completion)
                copy.firstArg = value
                copy
            }
            2 -> {
                val copy = SuspendBlockRunner(secondArg as WorkDatabase_Impl, thirdArg as Array<String>, fourthArg as bc.r, completion, 2)
                copy.firstArg = value
                copy
            }
            3 -> SuspendBlockRunner(
                firstArg as Context, secondArg as Product, thirdArg as List<*>,
                fourthArg as ShowSelectDialogListener, completion, 3,
            )
            4 -> SuspendBlockRunner(firstArg as PayApi, secondArg as String, thirdArg as PayChannelInfo, fourthArg as String, completion, 4)
            5 -> SuspendBlockRunner(firstArg as sb.u, secondArg as bc.p, thirdArg as cc.r, fourthArg as Context, completion, 5)
            6 -> {
                val copy = SuspendBlockRunner(fourthArg as mk0, thirdArg as (Any?, Any?) -> Any?, completion)
                copy.firstArg = value
                copy
            }
            7 -> SuspendBlockRunner(firstArg as vc.n, secondArg as bc.p, thirdArg as AtomicInteger, fourthArg as zk.x, completion, 7)
            8 -> SuspendBlockRunner(
                firstArg as ConstraintTrackingWorker, secondArg as sb.u, thirdArg as vc.n,
                fourthArg as bc.p, completion, 8,
            )
            9 -> SuspendBlockRunner(
                firstArg as GoogleLoginHandler, secondArg as hm.e, thirdArg as LoginActivity,
                fourthArg as r6.i, completion, 9,
            )
            10 -> {
                val repository = firstArg as io.bidmachine.rendering.internal.repository.a_2
                val source = secondArg as UrlMediaSource
                val callback = fourthArg as Repository.ResultCallback
                SuspendBlockRunner(repository, source, thirdArg, callback, completion, 10)
            }
            11 -> SuspendBlockRunner(
                secondArg as io.bidmachine.rendering.internal.repository.a_2, thirdArg as List<*>,
                fourthArg, completion, 11,
            )
            // Case 12 passes label through as the index, so the copy keeps the callback index
            // instead of starting from 0.
            12 -> SuspendBlockRunner(firstArg as Set<*>, secondArg as String, thirdArg as (Any?, Any?) -> Any?, fourthArg, label, completion)
            13 -> SuspendBlockRunner(firstArg as f2.a0, secondArg as List<*>, thirdArg as Set<*>, fourthArg as (Any?, Any?) -> Any?, completion, 13)
            14 -> {
                // The copy keeps the command received as value in firstArg, where case 14 reads it
                // as a kf0.z0_2 to pick the action.
                val copy = SuspendBlockRunner(secondArg as kf0.h, thirdArg as kf0.q0, fourthArg, completion)
                copy.firstArg = value
                copy
            }
            15 -> SuspendBlockRunner(firstArg as kf0.b1, secondArg as kf0.h, thirdArg as kf0.q0, fourthArg, completion)
            16 -> SuspendBlockRunner(secondArg as String, thirdArg as String, fourthArg as GameProfileBinder, completion, 16)
            17 -> {
                val copy = SuspendBlockRunner(
                    secondArg as pr_2, thirdArg as AdmissionCallbacks, fourthArg as ComponentActivity,
                    completion, 17,
                )
                copy.firstArg = value
                copy
            }
            18 -> SuspendBlockRunner(
                firstArg as VipSessionStore, secondArg as LowQuotaTarget, thirdArg as LowQuotaDialog,
                fourthArg as QuotaState, completion, 18,
            )
            19 -> SuspendBlockRunner(secondArg as VipSessionStore, thirdArg as ComponentActivity, fourthArg as VipEntry, completion, 19)
            20 -> SuspendBlockRunner(
                firstArg as VipMemberApi, secondArg as GetEntryRecommendReq, thirdArg as Account,
                fourthArg as String, completion, 20,
            )
            21 -> {
                val copy = SuspendBlockRunner(secondArg as (Any?) -> Any?, thirdArg as AtomicReference<Any?>, fourthArg as (Any?, Any?) -> Any?, completion)
                copy.firstArg = value
                copy
            }
            22 -> {
                val copy = SuspendBlockRunner(secondArg as (Any?) -> Any?, thirdArg as t2.b_2, fourthArg as t2.n, completion, 22)
                copy.firstArg = value
                copy
            }
            23 -> SuspendBlockRunner(
                firstArg as u4.d_2, secondArg as ScrollCaptureSession, thirdArg as Rect,
                fourthArg as Consumer<*>, completion, 23,
            )
            // Case 24 keeps its own firstArg as the target value instead of taking the receiver.
            24 -> SuspendBlockRunner(firstArg, secondArg as v1.b_2, thirdArg as b1, fourthArg as b1, completion, 24)
            25 -> {
                // Case 25 is the only branch that stores the receiver in secondArg, where
                // collectWhileVisible expects its CoroutineScope.
                val copy = SuspendBlockRunner(thirdArg as b1, fourthArg as v1.d0, completion)
                copy.secondArg = value
                copy
            }
            26 -> SuspendBlockRunner(firstArg as wm.d_2, secondArg, thirdArg as rv.c_2, fourthArg as v1_2, completion, 26)
            else -> {
                val copy = SuspendBlockRunner(secondArg as h4.v, thirdArg as (Any?, Any?, Any?) -> Any?, fourthArg as (Any?) -> Any?, completion, 27)
                copy.firstArg = value
                copy
            }
        }
    }

    /**
     * Creates the executing runner and starts it with Unit. Case 12 always returns Unit, whatever
     * the run gave; cases 22 and 25 always report COROUTINE_SUSPENDED, matching blocks with no
     * normal result, since 22 throws if its scope returns and 25 only ever returns
     * COROUTINE_SUSPENDED. Every other case passes invokeSuspend's result through.
     */
    override fun invoke(receiver: Any?, continuation: Any?): Any? {
        return when (stateCase) {
            12 -> {
                val next = create(receiver, continuation as Continuation) as SuspendBlockRunner
                val unit = Unit
                next.invokeSuspend(unit)
                unit
            }
            22, 25 -> {
                (create(receiver, continuation as Continuation) as SuspendBlockRunner).invokeSuspend(Unit)
                kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
            }
            else -> (create(receiver, continuation as Continuation) as SuspendBlockRunner).invokeSuspend(Unit)
        }
    }

    /**
     * Resumes the selected block. produced starts null; cases 4 and 11 put their result in it, and
     * case 4 returns it still null on failure. returned starts as Unit and is set to
     * COROUTINE_SUSPENDED where a block suspends through a shared exit.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        var produced: Any? = null
        var returned: Any? = Unit
        return when (stateCase) {
            // Acquires the lock with d(), runs the block in the scope built by coroutineScope, and calls
            // f(null) on every exit path, whether the block succeeds or fails.
            0 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                lateinit var mutex: qf0.a_2
                run locked@{
                    val block: (Any?, Any?) -> Any?
                    if (label != 0) {
                        if (label != 1) {
                            if (label != 2) {
                                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            }
                            mutex = firstArg as qf0.a_2
                            try {
                                androidx.appcompat.app.a_2.q(result)
                                return@locked
                            } catch (e: Throwable) {
                                (mutex as qf0.c_2).f(null)
                                throw e
                            }
                        }
                        block = secondArg as (Any?, Any?) -> Any?
                        mutex = firstArg as qf0.a_2
                        androidx.appcompat.app.a_2.q(result)
                    } else {
                        androidx.appcompat.app.a_2.q(result)
                        val lock = fourthArg as qf0.c_2
                        block = thirdArg as (Any?, Any?) -> Any?
                        firstArg = lock
                        secondArg = block
                        // The lock and block are parked in firstArg and secondArg because the
                        // label-1 resume reads them back after d() suspends.
                        label = 1
                        if (lock.d(this) == suspended) {
                            return suspended
                        }
                        mutex = lock
                    }
                    val scoped: Any?
                    try {
                        // The block is wrapped by a30.h before going into coroutineScope;
                        // secondArg is cleared because the block is not needed once this call
                        // starts.
                        val body = a30.h(block, null, 1)
                        firstArg = mutex
                        secondArg = null
                        label = 2
                        scoped = coroutineScope(body, this)
                    } catch (e: Throwable) {
                        (mutex as qf0.c_2).f(null)
                        throw e
                    }
                    // A value returned by coroutineScope is not passed on: once the lock is
                    // released, case 0 yields Unit.
                    if (scoped == suspended) {
                        return suspended
                    }
                }
                (mutex as qf0.c_2).f(null)
                returned
            }
            // Case 1: builds a q0 block from the lifecycle, minimum state, receiver scope and user
            // block and hands it to hf0.f0.N with the dispatcher mf0.m.a.h; the branch yields
            // Unit, or COROUTINE_SUSPENDED while that call is pending.
            1 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    androidx.appcompat.app.a_2.q(result)
                } else {
                    androidx.appcompat.app.a_2.q(result)
                    val scope = firstArg as kotlinx.coroutines.CoroutineScope
                    val dispatcher = mf0.m.a.h
                    val block = q0(thirdArg as Lifecycle, fourthArg as Lifecycle.State, scope, secondArg as (Any?, Any?) -> Any?, null)
                    label = 1
                    if (hf0.f0.N(dispatcher, block, this) == suspended) {
                        returned = suspended
                    }
                }
                returned
            }
            // Case 2: the receiver is a FlowCollector; w1_2 gets the database, the collector, the
            // string array and bc.r, and runs inside coroutineScope, so this branch completes only
            // after every coroutine started in that scope has finished.
            2 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    androidx.appcompat.app.a_2.q(result)
                } else {
                    androidx.appcompat.app.a_2.q(result)
                    val collector = firstArg as FlowCollector<Any?>
                    val block = w1_2(secondArg as WorkDatabase_Impl, collector, thirdArg as Array<String>, fourthArg as bc.r, null, 1)
                    label = 1
                    if (coroutineScope(block, this) == suspended) {
                        returned = suspended
                    }
                }
                returned
            }
            // Case 3: returns the dialog call's result unchanged, including COROUTINE_SUSPENDED,
            // and on label 1 returns the value it resumed with.
            3 -> {
                val shown: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    androidx.appcompat.app.a_2.q(result)
                    shown = result
                } else {
                    androidx.appcompat.app.a_2.q(result)
                    val context = firstArg as Context
                    val product = secondArg as Product
                    val channels = thirdArg as List<*>
                    val listener = fourthArg as ShowSelectDialogListener
                    label = 1
                    shown = ASDKManager.showMiniGameWebPayExactChannelDialog(context, product, channels, listener, this)
                }
                shown
            }
            // Case 4: queries a mini-game product for one pay channel and pairs the channel with
            // the validated product through c30.i. CancellationException is rethrown at every
            // stage so cancellation is not swallowed. Any other failure, whether from parsing the
            // id, the request, the cast or validation, is reported, logged with its class name,
            // and makes the result null.
            4 -> {
                val info = thirdArg as PayChannelInfo
                val productId = secondArg as String
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                lateinit var failure: Throwable
                run queried@{
                    var response: Any? = null
                    if (label != 0) {
                        if (label != 1) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        try {
                            androidx.appcompat.app.a_2.q(result)
                            response = result
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            failure = e
                            return@queried
                        }
                    } else {
                        androidx.appcompat.app.a_2.q(result)
                        try {
                            val api = firstArg as PayApi
                            // The product id is parsed inside the try, so an id that
                            // ProductIds.parse rejects takes the same failure path as a failed
                            // request.
                            val request = GetMiniGameProductReq(ProductIds.parse(productId), info.id, fourthArg as String)
                            label = 1
                            response = api.getMiniGameProduct(request, this)
                            if (response == suspended) {
                                return suspended
                            }
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            failure = e
                            return@queried
                        }
                    }
                    try {
                        val productResponse = response as GetProductRsp
                        val product = ASDKManager.validateMiniGameProduct(productId, productResponse)
                        // A failing success report is only logged; it never discards a product
                        // that already passed validation.
                        try {
                            ProductReport.report(ProductIds.parse(productId), productResponse, null)
                        } catch (e: Throwable) {
                            ASDKManager.logger.warn("mini-game product report failed: " + e.javaClass.simpleName)
                        }
                        produced = c30.i(info, product)
                        return produced
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // The failure report is guarded as well, so even a productId that fails to parse
                // here still ends in the warning below and a null result.
                try {
                    ProductReport.report(ProductIds.parse(productId), null, failure)
                } catch (e: Throwable) {
                    ASDKManager.logger.warn("mini-game product failure report failed: " + e.javaClass.simpleName)
                }
                val logger = ASDKManager.logger
                val message = "mini-game product query skipped, productId=" + productId + ", channelId=" +
                    info.id + ", error=" + failure.javaClass.simpleName
                logger.warn(message)
                produced
            }
            // Case 5: waits for the worker's ForegroundInfo through tb.b0.a; a null value aborts
            // with IllegalStateException quoting spec.c. Otherwise an update built by cc.q runs on
            // the updater's executor under the name setForegroundAsync, and the branch returns
            // whatever sx.x2_2.e gives for that future. Label 2 returns the resumed value as it
            // is.
            5 -> {
                val spec = secondArg as bc.p
                val worker = firstArg as sb.u
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                var foregroundInfo: Any? = null
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        androidx.appcompat.app.a_2.q(result)
                        return result
                    }
                    androidx.appcompat.app.a_2.q(result)
                    foregroundInfo = result
                } else {
                    androidx.appcompat.app.a_2.q(result)
                    val foregroundInfoAsync = worker.foregroundInfoAsync
                    label = 1
                    foregroundInfo = tb.b0.a(foregroundInfoAsync, worker, this)
                    if (foregroundInfo == suspended) {
                        return suspended
                    }
                }
                val info = foregroundInfo as sb.m?
                if (info == null) {
                    throw IllegalStateException(
                        "Worker was marked important (" + spec.c + ") but did not provide ForegroundInfo",
                    )
                }
                sb.v.c()
                val updater = thirdArg as cc.r
                val context = fourthArg as Context
                val id = worker.id
                val executor = updater.a.a
                val update = cc.q(updater, id, info, context, 0)
                val future = sl.t1_2.q(r9_2(executor, "setForegroundAsync", 19, update))
                label = 2
                sx.x2_2.e(future, this)
            }
            // Acquires owner.c through pn.a_2.s, runs the block in the scope built by coroutineScope,
            // and calls qf0.d_2.c on every exit path.
            6 -> {
                var outcome: Any? = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                // Label 1 resumes once acquisition has finished and runs the block under
                // coroutineScope; a later resume comes back from that scope, where a failed result
                // triggers qf0.d_2.c before being rethrown. On success qf0.d_2.c also runs before
                // the scope's result is returned.
                if (label != 0) {
                    lateinit var semaphore: qf0.a_2
                    var scoped: Any? = null
                    run released@{
                        if (label != 1) {
                            semaphore = firstArg as qf0.a_2
                            val failure: Throwable
                            try {
                                androidx.appcompat.app.a_2.q(result)
                                scoped = result
                                return@released
                            } catch (e: Throwable) {
                                failure = e
                            }
                            qf0.d_2.c(semaphore)
                            throw failure
                        }
                        val block = secondArg as (Any?, Any?) -> Any?
                        semaphore = firstArg as qf0.a_2
                        androidx.appcompat.app.a_2.q(result)
                        try {
                            firstArg = semaphore
                            secondArg = null
                            label = 2
                            scoped = coroutineScope(block, this)
                        } catch (e: Throwable) {
                            qf0.d_2.c(semaphore)
                            throw e
                        }
                        if (scoped == outcome) {
                            return outcome
                        }
                    }
                    qf0.d_2.c(semaphore)
                    outcome = scoped
                } else {
                    androidx.appcompat.app.a_2.q(result)
                    hf0.f0.p((firstArg as kotlinx.coroutines.CoroutineScope).coroutineContext)
                    val owner = fourthArg as mk0
                    val block = thirdArg as dc0.i
                    val lock = owner.c as qf0.c_2
                    firstArg = lock
                    secondArg = block
                    label = 1
                    if (pn.a_2.s(p41.c, lock, this) != outcome) {
                        pn.a_2.n(this).resumeWith(returned)
                    }
                }
                outcome
            }
            // Case 7: stores the count computed by ec.h.a for the tracker and spec in the
            // AtomicInteger, then calls cancel(true) on zk.x, so the new count is set before
            // cancel is called. The cast to Number accepts any numeric type, converted with toInt.
            7 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val count: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    androidx.appcompat.app.a_2.q(result)
                    count = result
                } else {
                    androidx.appcompat.app.a_2.q(result)
                    val tracker = firstArg as vc.n
                    val spec = secondArg as bc.p
                    label = 1
                    count = ec.h.a(tracker, spec, this)
                    if (count == suspended) {
                        return suspended
                    }
                }
                val intValue = (count as Number).toInt()
                (thirdArg as AtomicInteger).set(intValue)
                (fourthArg as zk.x).cancel(true)
                returned
            }
            // Case 8: delegates to ConstraintTrackingWorker.a with the worker, delegate, tracker
            // and spec and returns its value directly, whether a result or COROUTINE_SUSPENDED;
            // label 1 returns the resumed value.
            8 -> {
                var outcome: Any? = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    androidx.appcompat.app.a_2.q(result)
                    outcome = result
                } else {
                    androidx.appcompat.app.a_2.q(result)
                    val worker = firstArg as ConstraintTrackingWorker
                    val delegate = secondArg as sb.u
                    val tracker = thirdArg as vc.n
                    val spec = fourthArg as bc.p
                    label = 1
                    val work = ConstraintTrackingWorker.a(worker, delegate, tracker, spec, this)
                    if (work != outcome) {
                        outcome = work
                    }
                }
                outcome
            }
            // Case 9: asks the credential manager in secondArg for a credential, using the request
            // and the LoginActivity, and passes the credential from the response to
            // handleCredential. Failures are sorted by type. NoCredentialException and other
            // exceptions go to handleFailure (labels 2 and 3) with a new Exception carrying one of
            // two fixed escaped messages, the second followed by the original message.
            // GetCredentialCancellationException instead launches b30.d_2 and ends the block.
            9 -> {
                val handler = firstArg as GoogleLoginHandler
                val logger = handler.logger
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                run pending@{
                    lateinit var failure: Exception
                    run failed@{
                        var response: Any? = null
                        if (label != 0) {
                            if (label != 1) {
                                // Labels 2 and 3 resume after handleFailure and simply finish;
                                // only label 1 brings a credential response to process.
                                if (label != 2 && label != 3) {
                                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                }
                                androidx.appcompat.app.a_2.q(result)
                                return returned
                            }
                            try {
                                androidx.appcompat.app.a_2.q(result)
                                response = result
                            } catch (e: Exception) {
                                failure = e
                                return@failed
                            }
                        } else {
                            androidx.appcompat.app.a_2.q(result)
                            try {
                                logger.debug("------\u5f00\u59cb\u83b7\u53d6\u51ed\u8bc1")
                                val credentialManager = secondArg as hm.e
                                val activity = thirdArg as LoginActivity
                                val request = fourthArg as r6.i
                                label = 1
                                response = credentialManager.j(activity, request, this)
                                // A suspended request leaves through pending, which sets returned
                                // to COROUTINE_SUSPENDED.
                                if (response == suspended) {
                                    return@pending
                                }
                            } catch (e: Exception) {
                                failure = e
                                return@failed
                            }
                        }
                        // Failures from the cast or from handleCredential are caught here too, so
                        // they go through the same sorting by type as request failures.
                        try {
                            val credentialResponse = response as r6.j
                            logger.debug("------\u6210\u529f\u83b7\u53d6\u51ed\u8bc1")
                            GoogleLoginHandler.handleCredential(handler, credentialResponse.a)
                            return returned
                        } catch (e: Exception) {
                            failure = e
                        }
                    }
                    logger.error("------\u767b\u5f55\u8fc7\u7a0b\u5f02\u5e38", failure)
                    if (failure is NoCredentialException) {
                        logger.error("------\u65e0\u53ef\u7528\u51ed\u8bc1\u5f02\u5e38")
                        logger.error("------\u53ef\u80fd\u539f\u56e0:")
                        logger.error("------1. \u8bbe\u5907\u672a\u767b\u5f55Google\u8d26\u6237")
                        logger.error("------2. \u7528\u6237\u62d2\u7edd\u4e86\u6388\u6743")
                        logger.error("------3. SHA\u6307\u7eb9\u4e0d\u5339\u914d")
                        logger.error("------4. Google Cloud Console\u914d\u7f6e\u9519\u8bef")
                        val error = Exception("\u65e0\u6cd5\u83b7\u53d6Google\u767b\u5f55\u51ed\u8bc1\u3002\u8bf7\u786e\u4fdd\uff1a\n1. \u8bbe\u5907\u5df2\u767b\u5f55Google\u8d26\u6237\n2. SHA\u6307\u7eb9\u914d\u7f6e\u6b63\u786e\n3. Google Cloud Console\u914d\u7f6e\u6b63\u786e")
                        label = 2
                        if (GoogleLoginHandler.handleFailure(handler, error, this) != suspended) {
                            return returned
                        }
                    } else {
                        if (failure is GetCredentialCancellationException) {
                            logger.debug("------\u7528\u6237\u53d6\u6d88\u4e86\u767b\u5f55")
                            // launch starts b30.d_2 in the scope built from mf0.m.a without
                            // waiting for it, so the block returns Unit while that work runs on
                            // its own.
                            hf0.f0.b(mf0.m.a).launch(block = b30.d_2(handler, null, 6))
                            return returned
                        }
                        logger.error("------\u5176\u4ed6\u9519\u8bef: " + failure.message)
                        failure.printStackTrace()
                        val error = Exception("Google\u767b\u5f55\u5931\u8d25: " + failure.message)
                        label = 3
                        if (GoogleLoginHandler.handleFailure(handler, error, this) != suspended) {
                            return returned
                        }
                    }
                }
                returned = suspended
                returned
            }
            // Case 10: loads an image Uri for the media source with thirdArg and passes either the
            // Uri or an Error, together with the callback, to the a_2.a overloads. Label 1 takes
            // field b of the resumed wb0.o. A loaded value that is a wb0.n gives no Uri; the Error
            // then uses the cause from wb0.o.b(loaded), or a_2.a(repository) when that is null.
            // Labels 2 and 3 resume after those calls and finish with Unit.
            10 -> {
                val callback = fourthArg as Repository.ResultCallback
                val repository = firstArg as io.bidmachine.rendering.internal.repository.a_2
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2 && label != 3) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        androidx.appcompat.app.a_2.q(result)
                        return returned
                    }
                    androidx.appcompat.app.a_2.q(result)
                    loaded = (result as wb0.o).b
                } else {
                    androidx.appcompat.app.a_2.q(result)
                    val source = secondArg as UrlMediaSource
                    label = 1
                    loaded = repository.getImageUri_0E7RQCE(source, thirdArg, this)
                    if (loaded == suspended) {
                        return suspended
                    }
                }
                val uri = (if (loaded !is wb0.n) loaded else produced) as Uri?
                if (uri != null) {
                    label = 2
                    if (io.bidmachine.rendering.internal.repository.a_2.a(repository, callback, uri, this) != suspended) {
                        return returned
                    }
                } else {
                    val cause = wb0.o.b(loaded)
                    val error = io.bidmachine.rendering.model.Error.create(
                        cause ?: io.bidmachine.rendering.internal.repository.a_2.a(repository),
                    )
                    label = 3
                    if (io.bidmachine.rendering.internal.repository.a_2.a(repository, callback, error, this) != suspended) {
                        return returned
                    }
                }
                returned = suspended
                returned
            }
            // Case 11: looks up the repository's MediaFileCacheManager through a_2.c and fetches a
            // media file for the source list. With no manager it returns at once, without
            // suspending, a wb0.o wrapping a_2.f of an Exception naming the missing manager. A
            // file whose toUriSafely gives a Uri is held with fourthArg and the Uri is returned
            // wrapped in wb0.o; otherwise the wrapped value is a_2.f of the cause or of
            // a_2.a(repository).
            11 -> {
                val repository = secondArg as io.bidmachine.rendering.internal.repository.a_2
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val cache: MediaFileCacheManager
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    cache = firstArg as MediaFileCacheManager
                    androidx.appcompat.app.a_2.q(result)
                    loaded = (result as wb0.o).b
                } else {
                    androidx.appcompat.app.a_2.q(result)
                    val found = io.bidmachine.rendering.internal.repository.a_2.c(repository)
                    if (found == null) {
                        val failure = androidx.appcompat.app.a_2.f(
                            Exception("`MediaFileCacheManager` not found, check initialization"),
                        )
                        return wb0.o(failure)
                    }
                    cache = found
                    val sources = thirdArg as List<*>
                    // The cache is parked in firstArg so the label-1 resume can still hold the
                    // file with it.
                    firstArg = cache
                    label = 1
                    loaded = cache.getMediaFile_gIAlu_s_2(sources, this)
                    if (loaded == suspended) {
                        return suspended
                    }
                }
                val file = (if (loaded is wb0.n) null else loaded) as File?
                if (file != null) {
                    produced = file.toUriSafely()
                }
                if (produced != null) {
                    // file!! cannot fail here: produced is set only inside the file != null check
                    // above.
                    cache.holdMediaFile(file!!, fourthArg)
                } else {
                    val cause = wb0.o.b(loaded)
                    produced = androidx.appcompat.app.a_2.f(
                        cause ?: io.bidmachine.rendering.internal.repository.a_2.a(repository),
                    )
                }
                wb0.o(produced)
            }
            // Case 12: runs straight through with no suspension. The set acts as a first-seen
            // filter, so the callback receives fourthArg and the index held in label only when the
            // key is newly added; adding the key a twice calls the callback once, and the
            // duplicate does nothing.
            12 -> {
                androidx.appcompat.app.a_2.q(result)
                if ((firstArg as MutableSet<Any?>).add(secondArg as String)) {
                    val callback = thirdArg as (Any?, Any?) -> Any?
                    callback.invoke(fourthArg, label)
                }
                returned
            }
            // Case 13: collects the flow built from f2.d_2(source, 2) with distinctUntilChanged,
            // so equal consecutive values reach the ju.l0 collector only once; for example 1, 1, 2
            // arrives as 1, 2. The collector also gets the list, the set and the callback.
            13 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    androidx.appcompat.app.a_2.q(result)
                } else {
                    androidx.appcompat.app.a_2.q(result)
                    val source = firstArg as f2.a0
                    val flow = androidx.compose.runtime.k.H(f2.d_2(source, 2)).distinctUntilChanged()
                    val collector = ju.l0(0, secondArg as List<*>, thirdArg as Set<*>, fourthArg as (Any?, Any?) -> Any?)
                    label = 1
                    if (flow.collect(collector, this) == suspended) {
                        returned = suspended
                    }
                }
                returned
            }
            // Case 14: handles one command, taken from firstArg, by its ordinal. Ordinal 0
            // collects the upstream into shared; 1 does nothing; 2 calls shared.d() when fourthArg
            // equals kf0.k.b and shared.g(fourthArg) otherwise; any other ordinal throws
            // NoWhenBranchMatchedException.
            14 -> {
                val shared = thirdArg as lf0.a_2
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    androidx.appcompat.app.a_2.q(result)
                } else {
                    androidx.appcompat.app.a_2.q(result)
                    val ordinal = (firstArg as kf0.z0_2).ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw NoWhenBranchMatchedException()
                            }
                            if (fourthArg == kf0.k.b) {
                                (shared as kf0.q0).d()
                            } else {
                                (shared as kf0.q0).g(fourthArg)
                            }
                        }
                    } else {
                        val upstream = secondArg as kf0.h
                        label = 1
                        if (upstream.collect(shared as FlowCollector<Any?>, this) == suspended) {
                            returned = suspended
                        }
                    }
                }
                returned
            }
            // Case 15: starts collecting upstream into shared according to the started value.
            // kf0.a1.a collects at once (label 1). kf0.a1.b first waits until shared.h() passes
            // the c30.v predicate (label 2), then collects (label 3). Any other value maps
            // shared.h() through started.a and hands the distinct commands to a case-14 runner
            // through kf0.k.k (label 4).
            15 -> {
                val upstream = secondArg as kf0.h
                val shared = thirdArg as lf0.a_2
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label == 1) {
                        androidx.appcompat.app.a_2.q(result)
                        return returned
                    }
                    // Labels 1, 3 and 4 end the block when resumed; only label 2 goes on, falling
                    // through to the collection below.
                    if (label != 2) {
                        if (label != 3 && label != 4) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        androidx.appcompat.app.a_2.q(result)
                        return returned
                    }
                    androidx.appcompat.app.a_2.q(result)
                } else {
                    androidx.appcompat.app.a_2.q(result)
                    val started = firstArg as kf0.b1
                    if (started == kf0.a1.a) {
                        label = 1
                        if (upstream.collect(shared as FlowCollector<Any?>, this) == suspended) {
                            return suspended
                        }
                        return returned
                    }
                    if (started != kf0.a1.b) {
                        // Repeated commands are collapsed by distinctUntilChanged before each one is handled by
                        // a case-14 runner.
                        val commands = started.a(shared.h()).distinctUntilChanged()
                        // The case-14 runner has a null completion; any run of it goes through
                        // invoke, whose create call gives that run its own copy with the received
                        // value in firstArg.
                        val block = SuspendBlockRunner(upstream, shared as kf0.q0, fourthArg, null)
                        label = 4
                        if (kf0.k.k(commands, block, this) == suspended) {
                            return suspended
                        }
                        return returned
                    }
                    val subscriptionCount = shared.h()
                    val predicate = c30.v(2, null, 4)
                    label = 2
                    if (kf0.k.p(subscriptionCount, predicate, this) == suspended) {
                        return suspended
                    }
                }
                label = 3
                if (upstream.collect(shared as FlowCollector<Any?>, this) != suspended) {
                    return returned
                }
                returned = suspended
                returned
            }
            // Case 16: binds a game profile for toolsId and the keyword while a loading dialog is
            // shown. ApiError is logged at level 5, reported with its code and message and shown
            // as a failure toast. ApiSuccess is logged, moves the binder to AFTER_BIND_SUCCESS,
            // shows a success toast, reports code 0 and emits BindCompleted on binder.events
            // (label 2). Any other BindResult throws NoWhenBranchMatchedException.
            16 -> {
                val binder = fourthArg as GameProfileBinder
                val toolsId = secondArg as String
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val loading: kotlin.jvm.internal.Ref.ObjectRef<Any?>
                var bound: Any? = null
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        androidx.appcompat.app.a_2.q(result)
                        return returned
                    }
                    loading = firstArg as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                    androidx.appcompat.app.a_2.q(result)
                    bound = result
                } else {
                    androidx.appcompat.app.a_2.q(result)
                    loading = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                    val activity = ActivityTracker.currentActivity()
                    // Without a current activity, no dialog is shown and loading.element stays null. The
                    // dismiss step below then does nothing.
                    if (activity != null) {
                        loading.element = Feedback.showLoading(activity, R.string.brvah_loading)
                    }
                    val keyword = thirdArg as String
                    // The loading holder goes into firstArg so the dialog can still be dismissed
                    // after the bind call suspends and resumes at label 1.
                    firstArg = loading
                    label = 1
                    bound = BindRepository.bind(toolsId, keyword, this)
                    if (bound == suspended) {
                        return suspended
                    }
                }
                val outcome = bound as BindResult<*>
                // Dismissal comes before the outcome is checked, so the dialog is closed for both
                // error and success results.
                val loadingDialog = loading.element as Dialog?
                if (loadingDialog != null) {
                    loadingDialog.dismiss()
                }
                if (outcome is ApiError) {
                    val code = outcome.code
                    val logger = binder.logger
                    val message = outcome.message
                    logger.log(5, "doBind: bind error " + code + ", msg: " + message)
                    val errorCode = code.toString()
                    BindReporter.report(toolsId, errorCode, message, "dt_clck/tools/search_box", ReportArea.search_box, "search_box")
                    Feedback.showToast(AppContext.get(), message, ToastType.Failed)
                    return returned
                }
                if (outcome !is ApiSuccess<*>) {
                    throw NoWhenBranchMatchedException()
                }
                // firstArg is set to null because the loading holder is not read again after label
                // 2.
                firstArg = null
                label = 2
                binder.logger.log(3, "doBind: bind success")
                binder.advance(BindStage.AFTER_BIND_SUCCESS)
                val context = AppContext.get()
                val text = AppContext.get().getString(R.string.tools_game_profile_bind_success)
                Feedback.showToast(context, text, ToastType.Succeed)
                BindReporter.report(toolsId, "0", "success", "dt_clck/tools/search_box", ReportArea.search_box, "search_box")
                val emitted = binder.events.emit(BindCompleted, this)
                if (emitted != suspended) {
                    return returned
                }
                returned = suspended
                returned
            }
            // Case 17: passes field b of the pr_2 in secondArg and an x0 wait block over the
            // callbacks to hf0.f0.Q, then acts on the result. A non-null result acts only while
            // the gate is active and no boost is running: true opens BOOST_DETAIL, false shows the
            // retry toast. A null result is reported as a rejection and always shows the toast.
            // Other exceptions are reported and toast only while active. onFinished runs on every
            // exit except suspension; cancellation and non-Exception throwables are rethrown after
            // it.
            17 -> {
                val callbacks = thirdArg as AdmissionCallbacks
                val scope = firstArg as kotlinx.coroutines.CoroutineScope
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                lateinit var failure: Throwable
                run failedFinally@{
                    run done@{
                        run finished@{
                            lateinit var cancellation: CancellationException
                            run cancelled@{
                                lateinit var error: Exception
                                run failed@{
                                    var admission: Any? = null
                                    if (label != 0) {
                                        if (label != 1) {
                                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                        }
                                        try {
                                            androidx.appcompat.app.a_2.q(result)
                                            admission = result
                                        } catch (e: CancellationException) {
                                            cancellation = e
                                            return@cancelled
                                        } catch (e: Exception) {
                                            error = e
                                            return@failed
                                        } catch (e: Throwable) {
                                            failure = e
                                            return@failedFinally
                                        }
                                    } else {
                                        androidx.appcompat.app.a_2.q(result)
                                        try {
                                            val timeout = (secondArg as pr_2).b
                                            val wait = androidx.compose.foundation.lazy.layout.x0(callbacks, null, 18)
                                            // The receiver scope is put back in firstArg before
                                            // suspending; the result arrives at label 1 as
                                            // admission.
                                            firstArg = scope
                                            label = 1
                                            admission = hf0.f0.Q(timeout, wait, this)
                                            if (admission == suspended) {
                                                returned = suspended
                                                return@done
                                            }
                                        } catch (e: CancellationException) {
                                            cancellation = e
                                            return@cancelled
                                        } catch (e: Exception) {
                                            error = e
                                            return@failed
                                        } catch (e: Throwable) {
                                            failure = e
                                            return@failedFinally
                                        }
                                    }
                                    try {
                                        val admitted = admission as Boolean?
                                        if (admitted != null) {
                                            val booleanValue: Boolean = admitted
                                            if ((callbacks as AdmissionGate).isActive.invoke() as Boolean) {
                                                if (BoostManager.activeBoost() == null) {
                                                    if (booleanValue) {
                                                        VipNavigator.open(fourthArg as ComponentActivity, VipEntry.BOOST_DETAIL)
                                                    } else {
                                                        Toasts.show(AppContext.application(), R.string.boost_admission_retry)
                                                    }
                                                }
                                            }
                                            return@finished
                                        }
                                        VipDiagnostics.report(
                                            null, "VIPBoostAdmissionGate.onRejected",
                                            "waiting for boost stop timeout_ms=10000",
                                        )
                                        Toasts.show(AppContext.application(), R.string.boost_admission_retry)
                                        return@finished
                                    } catch (e: CancellationException) {
                                        cancellation = e
                                        return@cancelled
                                    } catch (e: Exception) {
                                        error = e
                                    } catch (e: Throwable) {
                                        failure = e
                                        return@failedFinally
                                    }
                                }
                                try {
                                    VipDiagnostics.report(error, "VIPBoostAdmissionGate.onRejected", "membership-expired navigation")
                                    if ((callbacks as AdmissionGate).isActive.invoke() as Boolean) {
                                        Toasts.show(AppContext.application(), R.string.boost_admission_retry)
                                    }
                                    return@finished
                                } catch (e: Throwable) {
                                    failure = e
                                    return@failedFinally
                                }
                            }
                            // Cancellation is routed through failure so that onFinished still runs
                            // before the exception propagates.
                            try {
                                throw cancellation
                            } catch (e: Throwable) {
                                failure = e
                                return@failedFinally
                            }
                        }
                        (callbacks as AdmissionGate).onFinished.invoke()
                    }
                    return returned
                }
                (callbacks as AdmissionGate).onFinished.invoke()
                throw failure
            }
            // Case 18: waits until the session state passes the b30.d_2 predicate built from the
            // QuotaState, then logs the target and dismisses the low-quota dialog. Nothing is
            // dismissed while the wait is pending; label 1 resumes straight into the logging and
            // dismissal.
            18 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    androidx.appcompat.app.a_2.q(result)
                } else {
                    androidx.appcompat.app.a_2.q(result)
                    val sessions = (firstArg as VipSessionStore).sessionState
                    val predicate = b30.d_2(fourthArg as QuotaState, null, 12)
                    label = 1
                    if (kf0.k.p(sessions, predicate, this) == suspended) {
                        return suspended
                    }
                }
                LowQuotaDialogs.logger.log(
                    4, "low_quota_dialog dismiss reason=session_invalid target=" + (secondArg as LowQuotaTarget),
                )
                (thirdArg as LowQuotaDialog).dismiss()
                returned
            }
            // Cases 19, 20 and 21 run in private methods that share label and the argument slots
            // with this runner, so their resume labels are kept on this object.
            19 -> awaitLifecycleStarted(result)
            20 -> fetchRecommendation(result)
            21 -> replaceRunningJob(result)
            // Case 22: runs the w1_2 block in coroutineScope with the o4.o0 receiver, the handler,
            // t2.b_2 and t2.n. The branch has no normal result: if the scope returns without
            // suspending, or the block is resumed at label 1, it throws
            // KotlinNothingValueException.
            22 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    androidx.appcompat.app.a_2.q(result)
                } else {
                    androidx.appcompat.app.a_2.q(result)
                    val scope = firstArg as o4.o0
                    val block = w1_2(scope, secondArg as (Any?) -> Any?, thirdArg as t2.b_2, fourthArg as t2.n, null, 11)
                    label = 1
                    if (coroutineScope(block, this) == suspended) {
                        return suspended
                    }
                }
                throw KotlinNothingValueException()
            }
            // Case 23: turns the Rect's edges into a k5.k in left, top, right, bottom order,
            // passes it with the session to u4.d_2.a, and gives the returned k5.k, converted by
            // v3.d0.s, to the Consumer. For example Rect(0, 0, 100, 200) becomes k5.k(0, 0, 100,
            // 200).
            23 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val captured: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    androidx.appcompat.app.a_2.q(result)
                    captured = result
                } else {
                    androidx.appcompat.app.a_2.q(result)
                    val capture = firstArg as u4.d_2
                    val session = secondArg as ScrollCaptureSession
                    val rect = thirdArg as Rect
                    val bounds = k5.k(rect.left, rect.top, rect.right, rect.bottom)
                    label = 1
                    captured = u4.d_2.a(capture, session, bounds, this)
                    if (captured == suspended) {
                        return suspended
                    }
                }
                val bounds = captured as k5.k
                (fourthArg as Consumer<Any?>).accept(v3.d0.s(bounds))
                returned
            }
            // Cases 24, 25 and 26 also run in private methods; case 25 always yields
            // COROUTINE_SUSPENDED, and invoke reports that value for it in any case.
            24 -> notifyValueChanged(result)
            25 -> collectWhileVisible(result)
            26 -> fetchJsonOverHttp(result)
            else -> {
                // Default branch, used for stateCase 27: builds an i2_2 block from the receiver
                // scope, the two handlers and a z1.i1_2 tracker for the pointer input, and passes
                // it to z1.q1_2.e; the branch yields Unit unless that call suspends.
                val pointerInput = secondArg as h4.v
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    androidx.appcompat.app.a_2.q(result)
                } else {
                    androidx.appcompat.app.a_2.q(result)
                    val scope = firstArg as kotlinx.coroutines.CoroutineScope
                    val tracker = z1.i1_2(pointerInput)
                    val block = i2_2(scope, thirdArg as (Any?, Any?, Any?) -> Any?, fourthArg as (Any?) -> Any?, tracker, null)
                    label = 1
                    if (z1.q1_2.e(pointerInput, block, this) == suspended) {
                        returned = suspended
                    }
                }
                returned
            }
        }
    }

    /**
     * Case-1 constructor; the receiver scope is added later by create into firstArg.
     */
    constructor(lifecycle: Lifecycle, state: Lifecycle.State, block: (Any?, Any?) -> Any?, completion: Continuation?) : super(2, completion) {
        stateCase = 1
        thirdArg = lifecycle
        fourthArg = state
        secondArg = block
    }

    /**
     * Case-6 constructor: the owner, whose field c is acquired, goes to fourthArg and the block to
     * thirdArg, matching the slots case 6 reads.
     */
    constructor(owner: mk0, block: (Any?, Any?) -> Any?, completion: Continuation?) : super(2, completion) {
        stateCase = 6
        fourthArg = owner
        thirdArg = block
    }

    /**
     * Used where the receiver or a spilled local comes later: firstArg stays null until create or
     * the block fills it.
     */
    constructor(second: Any?, third: Any?, fourth: Any?, completion: Continuation?, case: Int) : super(2, completion) {
        stateCase = case
        secondArg = second
        thirdArg = third
        fourthArg = fourth
    }

    /**
     * General constructor for blocks whose inputs fill all four slots at creation; create passes
     * them straight through.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, completion: Continuation?, case: Int) : super(2, completion) {
        stateCase = case
        firstArg = first
        secondArg = second
        thirdArg = third
        fourthArg = fourth
    }

    /**
     * Case-12 constructor: the index is stored in label, which that block never advances, so it
     * reaches the callback unchanged.
     */
    constructor(seen: Set<*>, key: String, callback: (Any?, Any?) -> Any?, value: Any?, index: Int, completion: Continuation?) : super(2, completion) {
        stateCase = 12
        firstArg = seen
        secondArg = key
        thirdArg = callback
        fourthArg = value
        label = index
    }

    /**
     * Case-14 constructor; the command that picks the action arrives later in firstArg through
     * create.
     */
    constructor(upstream: kf0.h, shared: kf0.q0, initialValue: Any?, completion: Continuation?) : super(2, completion) {
        stateCase = 14
        secondArg = upstream
        thirdArg = shared
        fourthArg = initialValue
    }

    /**
     * Case-15 constructor; all four slots are inputs, so create copies them as they are.
     */
    constructor(started: kf0.b1, upstream: kf0.h, shared: kf0.q0, initialValue: Any?, completion: Continuation?) : super(2, completion) {
        stateCase = 15
        firstArg = started
        secondArg = upstream
        thirdArg = shared
        fourthArg = initialValue
    }

    /**
     * Case-21 constructor; the receiver scope comes later in firstArg, and replaceRunningJob
     * builds the new entry from it.
     */
    constructor(factory: (Any?) -> Any?, reference: AtomicReference<Any?>, block: (Any?, Any?) -> Any?, completion: Continuation?) : super(2, completion) {
        stateCase = 21
        secondArg = factory
        thirdArg = reference
        fourthArg = block
    }

    /**
     * Case-0 constructor; the lock and the block sit in the slots that case 0 and create's case 0
     * read.
     */
    constructor(lock: qf0.c_2, block: (Any?, Any?) -> Any?, completion: Continuation?) : super(2, completion) {
        stateCase = 0
        fourthArg = lock
        thirdArg = block
    }
}
