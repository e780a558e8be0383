// Roles of q0 that nothing builds or calls, set aside unchanged (out of the build).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.lifecycle

import android.app.Activity
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.animation.core.MutationInterruptedException
import androidx.compose.runtime.b1
import androidx.compose.runtime.w1_2
import androidx.compose.runtime.z1_2
import androidx.work.impl.WorkDatabase_Impl
import app.result.BindResult
import app.result.ApiSuccess
import auth.LoginState
import basics.Failure
import basics.Result
import channels.BufferedChannel
import channels.BufferedChannelIterator
import channels.Channel
import channels.ChannelResult
import channels.ReceiveChannel
import channels.SendChannel
import collectionbuilders.SetBuilder
import collections.Lists
import com.obsator.booster.pb.pz_config.nano.GetMiniGameHistoryRsp
import com.obsator.booster.pb.pz_config.nano.MiniGameHistoryItem
import com.obsator.minigame.shortcut.MiniGameShortcutActivity
import com.obsator.vip.pb.pc_member_svr.nano.GetMembershipInfoReq
import common.FutureAwait
import common.RequestExecutor
import common.TableObserver
import concurrency.ListenableFuture
import kotlin.coroutines.jvm.internal.SuspendLambda
import coroutines.Builders
import coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CoroutineScope
import coroutines.Dispatchers
import coroutines.Job
import coroutines.JobKey
import coroutines.LaunchedJob
import errors.ErrorListener
import execution.RpcTask
import handlers.CancellationHandler
import history.MiniGameHistoryLoad
import imaging.ImageLoaders
import interception.CoroutineIntrinsics
import app.coroutine3.CoroutineSingletons
import io.bidmachine.rendering.model.UrlMediaSource
import listeners.ResponseListener
import logging.LogDispatch
import migrations.DataMigration
import migrations.MigrationCleanup
import mutation.InteractionTarget
import mutation.MutatePriority
import mutation.Mutator
import mutation.MutatorMutex
import request.ImageRequestBuilder
import request.WorkerTrackingState
import rpc.RpcCall
import rpc.RpcConfig
import rpc.RpcRequest
import scaling.ScaleCollector
import scheduling.DefaultIoScheduler
import setbuilders.SetBuilders
import shortcut.ShortcutMeta
import sqlite.OpenHelper
import suspending.Continuation
import sync.Mutex
import sync.MutexFactory
import sync.MutexImpl
import target.ImageViewTarget
import tasks.QueryCallable
import tasks.WorkerTrackingCallback
import text.Strings
import vip.FetchCompletionLog
import vip.MembershipErrorHandler
import vip.MembershipResponseHandler
import vip.MembershipResult
import vip.OutdatedMembership
import vip.VipMemberApi
import windowing.AnimationScale
import windowing.DurationScaleHolder
import windowing.WindowLifecycleObserver
import work.ListenableWorker
import work.Logger
import work.WorkerResult
import workimpl.WorkerStoppedException
import workimpl.WorkerWrapperTags
import java.io.File
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * The kinds of q0 that nothing builds (0-3, 5-9: only kind 4, the shortcut screen's metadata load, is
 * built, by app/splash/ShortcutHelper), with their constructors, create/invoke branches and bodies.
 */
internal class q0Roles : SuspendLambda {
    /**
     * Builds the kind-0 lambda: caseId 0 goes into l_2, and the lifecycle, target state, scope and
     * block go into p_2, q_2, r_2 and s, which is where case 0 of invokeSuspend reads them. The
     * arity of 2 given to super matches invoke(p1, p2).
     */
    constructor(lifecycle: s?, state: Lifecycle.State?, scope: CoroutineScope?, block: ((Any?, Any?) -> Any?)?, completion: Continuation?) : super(2, completion) {
        l_2 = 0
        p_2 = lifecycle
        q_2 = state
        r_2 = scope
        s = block as SuspendLambda?
    }

    /**
     * Helpers shared by the membership fetch (case 6), which reach the lambda's continuation from
     * outside the coroutine body.
     */
    companion object {
        /**
         * Finishes a membership fetch at most once. The first caller that flips completed from
         * false to true goes on; every later call from the response handler, the error handler or
         * the request-failure path returns at once. It then checks that the live session is still
         * the expected login state with the same token. The continuation gets membership on a
         * match and OutdatedMembership otherwise. Example: the fetch started with token "a" and
         * the credential now holds "b", so the caller receives OutdatedMembership even though a
         * membership arrived.
         */
        @JvmStatic
        fun h(
            completed: AtomicBoolean,
            api: VipMemberApi,
            expectedState: LoginState,
            token: String?,
            continuation: CancellableContinuationImpl,
            callback: ((Any?) -> Any?)?,
            membership: MembershipResult
        ) {
            // compareAndSet is the single gate between concurrent completions. Without it, both a
            // response and an error could resume the same continuation.
            if (!completed.compareAndSet(false, true)) {
                return
            }
            // The session is read after the response arrives, not when the request was sent, so a
            // logout or account switch made during the request is caught here.
            val currentState = api.sessions.current()
            LogDispatch.post(FetchCompletionLog(currentState, expectedState, token, membership, 1))
            // The state is compared by identity and the token by equality. Either difference is
            // reported as credential_changed through the callback, and the result is still
            // delivered below.
            if (currentState !== expectedState || currentState.credential.token() != token) {
                VipMemberApi.reportFailure(
                    "VIPMemberApi.fetch.complete", "credential_changed",
                    "Membership response belongs to an outdated login", null, callback
                )
            }
            // This repeats the test from the condition above, so the value passed to resumeWith
            // matches whether a failure was just reported.
            continuation.resumeWith(
                if (currentState === expectedState && currentState.credential.token() == token) membership
                else OutdatedMembership.INSTANCE
            )
        }
    }

    /**
     * m_2 is the resume point within the chosen case. It is 0 on first entry and is set to 1 or 2
     * just before each suspending call, so the next invokeSuspend knows where to continue.
     */
    var m_2: Int = 0
    /**
     * l_2 is the case id that selects the branch in create, invoke and invokeSuspend. The
     * constructors set it and nothing else changes it.
     */
    var l_2: Int = 0
    /**
     * p_2, q_2, r_2 and s carry constructor arguments whose meaning depends on l_2. Several cases
     * overwrite these same slots with locals that must outlive a suspension.
     */
    var p_2: Any? = null
    var q_2: Any? = null
    var r_2: Any? = null
    var s: Any? = null
    /**
     * o_2 and n_2 mostly hold values kept across suspension, such as iterators, jobs and refs. The
     * seven-parameter constructor and case 7 also load inputs into them.
     */
    var o_2: Any? = null
    var n_2: Any? = null

    // create(value, completion) branches
    fun create(value: Any?, completion: Continuation?): Continuation {
        // create leaves this instance untouched as a template. It builds a new q0 with the same
        // captured arguments and the given completion, so each invoke runs on fresh state with m_2
        // at 0.
        val caseId = this.l_2
        val third = this.r_2
        val fourth = this.s
        when (caseId) {
            // Case 0 goes back through the lifecycle constructor, so the new instance gets the
            // same four slots.
            0 -> return q0(
                this.p_2 as s?, this.q_2 as Lifecycle.State?, third as CoroutineScope?,
                (fourth as SuspendLambda?) as ((Any?, Any?) -> Any?)?, completion
            )
            // The seven-parameter constructor places the database in o_2, the observer in p_2, the
            // signal channel in q_2, the query in r_2 and the result channel in s. This is the
            // layout case 1 of invokeSuspend reads.
            1 -> return q0(
                this.o_2 as WorkDatabase_Impl?, this.p_2 as TableObserver?, this.q_2 as BufferedChannel?,
                third as QueryCallable?, fourth as BufferedChannel?, completion, 1
            )
            // For case 2 the incoming scope is stored in p_2 after construction. invokeSuspend
            // reads it from there at label 0 and later reuses p_2 for the stop-reason counter.
            2 -> {
                val lambda = q0(
                    this.q_2 as ListenableWorker?, third as WorkerTrackingState?,
                    fourth as WorkerTrackingCallback?, completion
                )
                lambda.p_2 = value
                return lambda
            }
            3 -> {
                // For case 3 the value is the data being migrated, not a scope, and it is stored
                // in q_2, where invokeSuspend reads it as the starting data.
                val lambda = q0(third as List<*>?, fourth as ArrayList<*>?, completion)
                lambda.q_2 = value
                return lambda
            }
            // Case 5 keeps r_2 unchanged. invokeSuspend later passes it to holdMediaFile together
            // with the loaded file.
            5 -> {
                val repository = this.p_2 as io.bidmachine.rendering.internal.repository.a_2?
                val source = this.q_2 as UrlMediaSource?
                val options = fourth as BitmapFactory.Options?
                return q0(repository, source, this.r_2, options, completion, 5)
            }
            // Case 6 slots are the API in o_2, the expected login state in p_2, the request in
            // q_2, the failure callback in r_2 and the token in s.
            6 -> return q0(
                this.o_2 as VipMemberApi?, this.p_2 as LoginState?, this.q_2 as GetMembershipInfoReq?,
                third as ((Any?) -> Any?)?, fourth as String?, completion, 6
            )
            // Case 7 takes the scope ref, recomposer, owner, observer and view, then stores the
            // incoming scope in o_2 for use when label is 0.
            7 -> {
                val lambda = q0(
                    this.n_2 as kotlin.jvm.internal.Ref.ObjectRef<Any?>?, this.p_2 as z1_2?, this.q_2 as z?,
                    third as WindowLifecycleObserver?, fourth as View?, completion
                )
                lambda.o_2 = value
                return lambda
            }
            // Case 8 places the channel in p_2, the interaction target in q_2 and the two state
            // holders in r_2 and s. The scope goes into o_2, where the loop launches its children.
            8 -> {
                val lambda = q0(
                    this.p_2 as Channel?, this.q_2 as InteractionTarget?, third as b1?,
                    fourth as b1?, completion, 8
                )
                lambda.o_2 = value
                return lambda
            }
            else -> {
                // Every other case id builds the mutator-mutex lambda, whose constructor fixes l_2
                // at 9. The scope is stored in q_2 so that label 0 can pull the Job out of its
                // context.
                val priority = MutatePriority.Default
                val lambda = q0(third as MutatorMutex?, (fourth as SuspendLambda?) as ((Any?) -> Any?)?, completion)
                lambda.q_2 = value
                return lambda
            }
        }
    }

    // invoke(p1, p2) branches
    fun invoke(p1: Any?, p2: Any?): Any? {
        // Each branch creates a fresh instance and starts it with Unit as the first result. The
        // branches differ only in how p1 is cast; case 3 leaves p1 uncast because it is the data,
        // not a scope.
        when (l_2) {
            0 -> return (create(p1 as CoroutineScope?, p2 as Continuation?) as q0).invokeSuspend(Unit)
            1 -> return (create(p1 as CoroutineScope?, p2 as Continuation?) as q0).invokeSuspend(Unit)
            2 -> return (create(p1 as CoroutineScope?, p2 as Continuation?) as q0).invokeSuspend(Unit)
            3 -> return (create(p1, p2 as Continuation?) as q0).invokeSuspend(Unit)
            5 -> return (create(p1 as CoroutineScope?, p2 as Continuation?) as q0).invokeSuspend(Unit)
            6 -> return (create(p1 as CoroutineScope?, p2 as Continuation?) as q0).invokeSuspend(Unit)
            7 -> return (create(p1 as CoroutineScope?, p2 as Continuation?) as q0).invokeSuspend(Unit)
            8 -> return (create(p1 as CoroutineScope?, p2 as Continuation?) as q0).invokeSuspend(Unit)
            else -> return (create(p1 as CoroutineScope?, p2 as Continuation?) as q0).invokeSuspend(Unit)
        }
    }

    // invokeSuspend(result) branches
    fun invokeSuspend(result: Any?): Any? {
        // Each branch is a resumable state machine keyed on m_2. Label 0 does the first-run setup,
        // and higher labels restore the locals saved in the slots before continuing. A label that
        // no branch expects raises IllegalStateException.
        when (this.l_2) {
            0 -> {
                // Runs the block each time the lifecycle reaches the target state until it is destroyed.
                val unit = Unit
                // The lifecycle is read from p_2 on every entry because both the setup path and
                // the cleanup path after resume need it.
                val lifecycle = this.p_2 as s
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val label = this.m_2
                val jobRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>
                val observerRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>
                if (label == 0) {
                    androidx.appcompat.app.a_2.q(result)
                    // A lifecycle that is already destroyed ends the call at once, with no
                    // observer registered and no job started.
                    if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                        return unit
                    }
                    // The refs are created before the observer exists so that the cleanup code can
                    // reach whatever job and observer are later placed in them, even if setup
                    // throws halfway.
                    jobRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                    observerRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                    val outcome = try {
                        val targetState = this.q_2 as Lifecycle.State
                        val scope = this.r_2 as CoroutineScope
                        val block = this.s as SuspendLambda
                        // The refs go into n_2 and o_2 and m_2 becomes 1 before suspending. Local
                        // variables do not survive the suspension, so the label-1 path reads the
                        // refs back from these slots.
                        this.n_2 = jobRef
                        this.o_2 = observerRef
                        this.m_2 = 1
                        // The coroutine waits on this continuation for as long as the observer
                        // stays registered. The shown body never resumes it directly; it only
                        // reads the outcome.
                        val continuation = CancellableContinuationImpl(1, CoroutineIntrinsics.intercepted(this))
                        continuation.initCancellability()
                        val startEvent = o.c(targetState)
                        val cancelEvent = o.a(targetState)
                        val mutex = MutexFactory.create()
                        // The observer gets the job ref, scope, mutex, block and continuation, so
                        // it can start and cancel work as lifecycle events arrive.
                        val observer = p0(startEvent, jobRef, scope, cancelEvent, continuation, mutex, block as (Any?, Any?) -> Any?)
                        observerRef.element = observer
                        lifecycle.addObserver(observer)
                        // getResult returns the suspended marker while nothing has resumed the
                        // continuation yet, which is the usual case here.
                        continuation.getResult()
                    } catch (e: Throwable) {
                        val job = jobRef.element as Job?
                        if (job != null) {
                            job.cancel(null)
                        }
                        val observer = observerRef.element as x?
                        if (observer != null) {
                            lifecycle.removeObserver(observer)
                        }
                        throw e
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                } else {
                    // Only label 1 is valid on resume, because the branch suspends at exactly one
                    // point.
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    observerRef = this.o_2 as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                    jobRef = this.n_2 as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                    // A failed resume, such as a cancellation, still runs the same job and
                    // observer cleanup before the exception propagates.
                    try {
                        androidx.appcompat.app.a_2.q(result)
                    } catch (e: Throwable) {
                        val job = jobRef.element as Job?
                        if (job != null) {
                            job.cancel(null)
                        }
                        val observer = observerRef.element as x?
                        if (observer != null) {
                            lifecycle.removeObserver(observer)
                        }
                        throw e
                    }
                }
                // The normal exit repeats the cleanup, so once this call returns, the block is no
                // longer running and the observer no longer receives lifecycle events.
                val job = jobRef.element as Job?
                if (job != null) {
                    job.cancel(null)
                }
                val observer = observerRef.element as x?
                if (observer != null) {
                    lifecycle.removeObserver(observer)
                }
                return unit
            }
            1 -> {
                // Re-runs the query on every table invalidation and sends the result downstream.
                val observer = this.p_2 as TableObserver
                // Case 1 keeps a query live: it registers the observer on the database's
                // invalidation tracker, waits for signals on q_2, and re-runs the query into s on
                // each signal.
                val database: androidx.room.q = this.o_2 as WorkDatabase_Impl
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val label = this.m_2
                val iterator: BufferedChannelIterator
                if (label == 0) {
                    androidx.appcompat.app.a_2.q(result)
                    val invalidationTracker = database.getInvalidationTracker()
                    val tableNames = observer.tables as Array<String>
                    // The tracker's c map is keyed by view name. A matching entry is replaced by
                    // the tables behind that view, so the observer watches the real tables.
                    val viewTables = invalidationTracker.c
                    val resolvedNames = SetBuilder()
                    for (tableName in tableNames) {
                        val locale = Locale.US
                        if (viewTables.containsKey(
                                f1_2.m(locale, "US", tableName, locale, "this as java.lang.String).toLowerCase(locale)")
                            )
                        ) {
                            // The value is looked up with the name lowercased under Locale.US.
                            // Example: observing "UserView", where c maps "userview" to
                            // {"user","address"}, resolves to those two tables, while a plain
                            // "Work" stays as it is.
                            val key = tableName.lowercase(locale)
                            val underlying = viewTables.get(key)!!
                            resolvedNames.addAll(underlying as Collection<String>)
                        } else {
                            resolvedNames.add(tableName)
                        }
                    }
                    // The set builder drops duplicates, so a table named directly and also reached
                    // through a view is tracked once.
                    val tables = (SetBuilders.build(resolvedNames) as Collection<String>).toTypedArray()
                    val tableIdList = ArrayList<Int>(tables.size)
                    // Every resolved name must have an id in the tracker's d map. An unknown name
                    // throws IllegalArgumentException before anything is registered.
                    for (tableName in tables) {
                        val tableIdMap = invalidationTracker.d
                        val locale = Locale.US
                        val tableId = tableIdMap.get(
                            f1_2.m(locale, "US", tableName, locale, "this as java.lang.String).toLowerCase(locale)")
                        ) as Int?
                        if (tableId == null) {
                            throw IllegalArgumentException("There is no table with name " + tableName)
                        }
                        tableIdList.add(tableId)
                    }
                    val tableIds = Lists.toIntArray(tableIdList)
                    val wrapper = androidx.room.j(observer, tableIds, tables)
                    // putIfAbsent runs under the map's own lock, so a second registration of the
                    // same observer keeps the first wrapper and leaves existing as non-null.
                    val existing = synchronized(invalidationTracker.j) {
                        invalidationTracker.j.putIfAbsent(observer, wrapper) as androidx.room.j?
                    }
                    // Only a new registration for which i_2.v accepts the ids, on a database that
                    // is currently open, calls d with the writable database. Otherwise nothing
                    // more happens here.
                    if (existing == null && invalidationTracker.i_2.v(*tableIds)) {
                        val trackedDatabase = invalidationTracker.a
                        if (trackedDatabase.isOpenInternal()) {
                            invalidationTracker.d((trackedDatabase.getOpenHelper() as OpenHelper).getWritableDatabase())
                        }
                    }
                    // If creating the iterator fails, the observer is removed from the tracker so
                    // the failed start does not leave it registered.
                    iterator = try {
                        BufferedChannelIterator(this.q_2 as BufferedChannel)
                    } catch (e: Throwable) {
                        database.getInvalidationTracker().b(observer)
                        throw e
                    }
                } else if (label == 1) {
                    iterator = this.n_2 as BufferedChannelIterator
                } else {
                    if (label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    iterator = this.n_2 as BufferedChannelIterator
                }
                try {
                    var hasNext: Any?
                    if (label == 1) {
                        androidx.appcompat.app.a_2.q(result)
                        hasNext = result
                    } else {
                        if (label == 2) {
                            androidx.appcompat.app.a_2.q(result)
                        }
                        this.n_2 = iterator
                        this.m_2 = 1
                        hasNext = iterator.hasNext(this)
                        if (hasNext === suspended) {
                            return suspended
                        }
                    }
                    // The received element is only a signal and its value is discarded. Each
                    // signal runs the query once and sends the result.
                    while (hasNext as Boolean) {
                        iterator.next()
                        val queryResult = (this.r_2 as QueryCallable).call()
                        val resultChannel: SendChannel = this.s as BufferedChannel
                        this.n_2 = iterator
                        // m_2 is 2 during send so that resuming from a suspended send goes back
                        // through the label-2 path and asks hasNext again.
                        this.m_2 = 2
                        if (resultChannel.send(this, queryResult) === suspended) {
                            return suspended
                        }
                        this.n_2 = iterator
                        this.m_2 = 1
                        hasNext = iterator.hasNext(this)
                        if (hasNext === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    database.getInvalidationTracker().b(observer)
                    throw e
                }
                // Reaching this line means the signal channel closed, so the observer is removed
                // on the normal path as well.
                database.getInvalidationTracker().b(observer)
                return Unit
            }
            2 -> {
                // Awaits the worker's future while a side job tracks the stop reason.
                val worker = this.q_2 as ListenableWorker
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val label = this.m_2
                val job: Job
                val stopReason: AtomicInteger
                val future: ListenableFuture
                // Case 2 starts the worker once at label 0. On resume it restores the side job,
                // the future and the stop-reason counter from o_2, n_2 and p_2.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    job = this.o_2 as LaunchedJob
                    future = this.n_2 as ListenableFuture
                    stopReason = this.p_2 as AtomicInteger
                } else {
                    androidx.appcompat.app.a_2.q(result)
                    val scope = this.p_2 as CoroutineScope
                    // -256 serves as the unset marker. The cancellation path treats any other
                    // value as a stop reason that the side job recorded.
                    stopReason = AtomicInteger(-256)
                    future = worker.startWork()
                    val trackingState = this.r_2 as WorkerTrackingState
                    val trackingCallback = this.s as WorkerTrackingCallback
                    // The side job shares stopReason and the future, so it can record a reason
                    // while this coroutine waits on the same future.
                    job = Builders.launch(scope, null, null, o0(trackingState, trackingCallback, stopReason, future, null, 7), 3)
                }
                val workResult = try {
                    val awaited: Any?
                    if (label != 0) {
                        androidx.appcompat.app.a_2.q(result)
                        awaited = result
                    } else {
                        // The three values are saved before await because the label-1 path needs
                        // all of them, including for the catch blocks.
                        this.p_2 = stopReason
                        this.n_2 = future
                        this.o_2 = job
                        this.m_2 = 1
                        awaited = FutureAwait.await(future, this)
                        if (awaited === suspended) {
                            return suspended
                        }
                    }
                    awaited as WorkerResult
                } catch (e: CancellationException) {
                    try {
                        val tag = WorkerWrapperTags.TAG
                        val logger = Logger.get()
                        worker.javaClass.toString()
                        val stopped = if (stopReason.get() != -256) 1 else 0
                        if (future.isCancelled() && stopped != 0) {
                            val reason = stopReason.get()
                            throw WorkerStoppedException(reason)
                        }
                        throw e
                    } catch (t: Throwable) {
                        job.cancel(null)
                        throw t
                    }
                } catch (e: Throwable) {
                    try {
                        val tag = WorkerWrapperTags.TAG
                        val logger = Logger.get()
                        worker.javaClass.toString()
                        throw e
                    } catch (t: Throwable) {
                        job.cancel(null)
                        throw t
                    }
                }
                // On success the side job is cancelled too, so it never outlives the await.
                job.cancel(null)
                return workResult
            }
            3 -> {
                // Applies each data migration that asks for it, collecting its cleanup step.
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val label = this.m_2
                var current: Any?
                val cleanups: MutableList<Any?>
                val iterator: Iterator<*>
                var migration: DataMigration
                var shouldMigrate: Any?
                if (label == 1) {
                    current = this.p_2
                    migration = this.o_2 as DataMigration
                    iterator = this.n_2 as Iterator<*>
                    cleanups = this.q_2 as MutableList<Any?>
                    androidx.appcompat.app.a_2.q(result)
                    shouldMigrate = result
                } else {
                    if (label == 0) {
                        androidx.appcompat.app.a_2.q(result)
                        current = this.q_2
                        val migrations = this.r_2 as List<*>
                        cleanups = this.s as ArrayList<Any?>
                        iterator = migrations.iterator()
                    } else {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        iterator = this.n_2 as Iterator<*>
                        cleanups = this.q_2 as MutableList<Any?>
                        androidx.appcompat.app.a_2.q(result)
                        current = result
                    }
                    // An empty list, or one that has been used up, returns the data unchanged.
                    if (!iterator.hasNext()) {
                        return current
                    }
                    migration = iterator.next() as DataMigration
                    this.q_2 = cleanups
                    this.n_2 = iterator
                    this.o_2 = migration
                    this.p_2 = current
                    this.m_2 = 1
                    shouldMigrate = migration.shouldMigrate(current, this)
                    if (shouldMigrate === suspended) {
                        return suspended
                    }
                }
                while (true) {
                    if (shouldMigrate as Boolean) {
                        // The cleanup entry is added before migrate is called, so a migration is
                        // recorded even if migrate then fails. Example: with migrations [A, B],
                        // where only A asks to run, the result is A.migrate(initial) and cleanups
                        // hold one entry, for A.
                        cleanups.add(MigrationCleanup(migration, null, 0))
                        this.q_2 = cleanups
                        this.n_2 = iterator
                        // o_2 and p_2 are cleared while migrate runs, because the label-2 path
                        // restores only the iterator and the cleanups.
                        this.o_2 = null
                        this.p_2 = null
                        this.m_2 = 2
                        current = migration.migrate(current, this)
                        if (current === suspended) {
                            return suspended
                        }
                    }
                    if (!iterator.hasNext()) {
                        break
                    }
                    migration = iterator.next() as DataMigration
                    this.q_2 = cleanups
                    this.n_2 = iterator
                    this.o_2 = migration
                    this.p_2 = current
                    this.m_2 = 1
                    shouldMigrate = migration.shouldMigrate(current, this)
                    if (shouldMigrate === suspended) {
                        return suspended
                    }
                }
                return current
            }
            5 -> {
                // Loads the media file, decodes it and keeps the cached file while the bitmap is in use.
                val repository = this.p_2 as io.bidmachine.rendering.internal.repository.a_2
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val label = this.m_2
                val fileResult: Any?
                val file: File?
                val decoded: Any?
                if (label != 0 && label != 1) {
                    if (label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    file = this.o_2 as File?
                    fileResult = this.n_2
                    androidx.appcompat.app.a_2.q(result)
                    decoded = result
                } else {
                    if (label != 0) {
                        androidx.appcompat.app.a_2.q(result)
                        // Label 1 resumes after the repository load. The value is wrapped in a
                        // Result, so the raw value or failure is unwrapped here.
                        fileResult = (result as Result).value
                    } else {
                        androidx.appcompat.app.a_2.q(result)
                        val source = this.q_2 as UrlMediaSource
                        this.m_2 = 1
                        fileResult = repository.a(source, this)
                        if (fileResult === suspended) {
                            return suspended
                        }
                    }
                    // A Failure load result becomes a null file.
                    file = (if (fileResult is Failure) null else fileResult) as File?
                    val dispatcher = io.bidmachine.rendering.internal.repository.a_2.b(repository).b()
                    val options = this.s as BitmapFactory.Options
                    // Decoding runs on the repository's dispatcher through withContext, with the
                    // file and options from s.
                    val decodeTask = t(file, options, null, 20)
                    this.n_2 = fileResult
                    this.o_2 = file
                    this.m_2 = 2
                    decoded = Builders.withContext(dispatcher, decodeTask, this)
                    if (decoded === suspended) {
                        return suspended
                    }
                }
                var outcome: Any? = decoded as Bitmap?
                if (file != null && outcome != null) {
                    val manager = io.bidmachine.rendering.internal.repository.a_2.c(repository)
                    if (manager != null) {
                        manager.holdMediaFile(file, this.r_2)
                    }
                } else {
                    // When the load failed, its error is used. When the load succeeded but
                    // decoding gave null, the repository's own value from a_2.a is used instead.
                    val error = Result.exceptionOrNull(fileResult)
                    outcome = androidx.appcompat.app.a_2.f(
                        if (error == null) io.bidmachine.rendering.internal.repository.a_2.a(repository) else error
                    )
                }
                return Result(outcome)
            }
            6 -> {
                // Requests the membership info and resumes with it unless the login changed meanwhile.
                val outdated = OutdatedMembership.INSTANCE
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val label = this.m_2
                var outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Label 1 resumes with whatever the continuation was given: a membership
                    // result or OutdatedMembership.
                    val callback = this.n_2 as ((Any?) -> Any?)?
                    androidx.appcompat.app.a_2.q(result)
                    outcome = result
                } else {
                    androidx.appcompat.app.a_2.q(result)
                    val api = this.o_2 as VipMemberApi
                    val loginState = this.p_2 as LoginState
                    val request = this.q_2 as GetMembershipInfoReq
                    val callback = this.r_2 as ((Any?) -> Any?)?
                    val token = this.s as String?
                    this.n_2 = callback
                    this.m_2 = 1
                    val continuation = CancellableContinuationImpl(1, CoroutineIntrinsics.intercepted(this))
                    continuation.initCancellability()
                    // One flag is shared by the cancellation handler, the response handler, the
                    // error handler and h, so only the first of them resumes the continuation.
                    val completed = AtomicBoolean(false)
                    continuation.invokeOnCancellation(CancellationHandler(completed, api, callback))
                    // A session that has already changed completes immediately with
                    // OutdatedMembership and sends no request.
                    if (api.sessions.current() !== loginState) {
                        h(completed, api, loginState, token, continuation, callback, outdated)
                    } else {
                        try {
                            val headers = LinkedHashMap<Any?, Any?>()
                            val client = api.client
                            val parser = api.parser
                            val retries: Int? = 4
                            val responseHandler = MembershipResponseHandler(api, callback, completed, loginState, token, continuation)
                            val responseListener = ResponseListener(responseHandler)
                            val errorHandler = MembershipErrorHandler(api, callback, completed, loginState, token, continuation)
                            val errorListener = ErrorListener(errorHandler)
                            // The request is a POST with the API's client and parser, 4 passed as
                            // retries, "retcode" passed as the result-code field, and a sequence
                            // number taken from an incrementing shared counter.
                            val rpcRequest = RpcRequest(
                                client, null, null, headers, "obsator_get_membership_info", null,
                                null, "POST", request, parser, String::class.java, retries, "retcode", null, null,
                                RpcRequest.SEQUENCE.incrementAndGet(), true
                            )
                            val call = RpcCall(rpcRequest, null, responseListener, errorListener, null)
                            val task = RpcTask(call, rpcRequest)
                            val config = RpcConfig.DEFAULT
                            RequestExecutor.execute(task)
                        } catch (e: Exception) {
                            VipMemberApi.reportFailure("VIPMemberApi.fetch.request", e.javaClass.simpleName, "", e, callback)
                            h(completed, api, loginState, token, continuation, callback, outdated)
                        }
                    }
                    // The outcome is the suspended marker unless h already resumed the
                    // continuation synchronously, for example on the changed-session path.
                    outcome = continuation.getResult()
                    val suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            7 -> {
                // Keeps the animation duration scale in sync while the recomposer runs.
                val observer = this.r_2 as WindowLifecycleObserver
                val owner = this.q_2 as z
                val unit = Unit
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val label = this.m_2
                var scaleJob: Job?
                if (label == 0) {
                    androidx.appcompat.app.a_2.q(result)
                    val scope = this.o_2 as CoroutineScope
                    scaleJob = null
                    var outcome = try {
                        // The ref holds an optional duration-scale holder. When it is present, its
                        // factor is first set to the current scale, and then a collector keeps it
                        // updated for as long as the recomposer runs.
                        val durationScale = (this.n_2 as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element as DurationScaleHolder?
                        if (durationScale != null) {
                            val scaleFlow = AnimationScale.observe((this.s as View).context.applicationContext)
                            val floatValue = (scaleFlow.getValue() as Number).toFloat()
                            durationScale.scaleFactor.setFloatValue(floatValue)
                            scaleJob = Builders.launch(scope, null, null, ScaleCollector(scaleFlow, durationScale, null, 23), 3)
                        } else {
                            scaleJob = null
                        }
                        val recomposer = this.p_2 as z1_2
                        // scaleJob takes over o_2, the scope slot, because the label-1 path has to
                        // cancel it during cleanup.
                        this.o_2 = scaleJob
                        this.m_2 = 1
                        val runBlock = androidx.compose.runtime.y1_2(recomposer, null)
                        val frameClock = androidx.compose.runtime.k.t(getContext())
                        // The recomposer's block runs on the recomposer's a context, with a frame
                        // clock taken from this coroutine's context. The branch suspends here
                        // until that block finishes.
                        Builders.withContext(recomposer.a, w1_2(recomposer, runBlock, frameClock, null, 0), this)
                    } catch (e: Throwable) {
                        // If setup or running the recomposer fails, the scale collector is
                        // cancelled and the observer is removed from the owner's lifecycle before
                        // rethrowing.
                        if (scaleJob != null) {
                            scaleJob.cancel(null)
                        }
                        owner.getLifecycle().removeObserver(observer)
                        throw e
                    }
                    if (outcome !== suspended) {
                        outcome = unit
                    }
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    scaleJob = this.o_2 as Job?
                    try {
                        androidx.appcompat.app.a_2.q(result)
                    } catch (e: Throwable) {
                        if (scaleJob != null) {
                            scaleJob.cancel(null)
                        }
                        owner.getLifecycle().removeObserver(observer)
                        throw e
                    }
                }
                // The normal exit runs the same cleanup, so neither the collector nor the observer
                // outlives the recomposer.
                if (scaleJob != null) {
                    scaleJob.cancel(null)
                }
                owner.getLifecycle().removeObserver(observer)
                return unit
            }
            8 -> {
                // For each received item, launches handling of the most recent one available.
                val channel: ReceiveChannel = this.p_2 as Channel
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val label = this.m_2
                val scope: CoroutineScope
                val iterator: BufferedChannelIterator
                var hasNext: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    iterator = this.n_2 as BufferedChannelIterator
                    scope = this.o_2 as CoroutineScope
                    androidx.appcompat.app.a_2.q(result)
                    hasNext = result
                } else {
                    androidx.appcompat.app.a_2.q(result)
                    scope = this.o_2 as CoroutineScope
                    // Case 8 uses the channel's iterator, so hasNext suspends until an item
                    // arrives or the channel closes.
                    iterator = channel.iterator()
                    this.o_2 = scope
                    this.n_2 = iterator
                    this.m_2 = 1
                    hasNext = iterator.hasNext(this)
                    if (hasNext === suspended) {
                        return suspended
                    }
                }
                do {
                    if (!(hasNext as Boolean)) {
                        return Unit
                    }
                    // After next, one extra tryReceive takes a newer item if one is waiting.
                    // Example: with X and Y buffered, Y is handled and X is skipped. With X, Y and
                    // Z buffered, Y is handled and the next pass picks up Z.
                    val next = iterator.next()
                    val latest = ChannelResult.getOrNull(channel.tryReceive())
                    val interaction = if (latest == null) next else latest
                    val target = this.q_2 as InteractionTarget
                    val firstState = this.r_2 as b1
                    val secondState = this.s as b1
                    // Each interaction is launched as a separate child of the scope and is not
                    // awaited, so the loop returns to receiving right away.
                    Builders.launch(scope, null, null, o0(interaction, target, firstState, secondState, null, 24), 3)
                    this.o_2 = scope
                    this.n_2 = iterator
                    this.m_2 = 1
                    hasNext = iterator.hasNext(this)
                } while (hasNext !== suspended)
                return suspended
            }
            else -> {
                // Runs the block as the current mutator, cancelling the previous one and holding the mutex.
                var mutatorMutex = this.r_2 as MutatorMutex
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val label = this.m_2
                val mutator: Mutator
                var mutex: Mutex? = null
                var block: Any? = null
                if (label == 0) {
                    androidx.appcompat.app.a_2.q(result)
                    val scope = this.q_2 as CoroutineScope
                    val priority = MutatePriority.Default
                    // The scope's context must contain a Job, and the !! throws if it does not.
                    // The new mutator is tied to that Job.
                    val element = scope.getCoroutineContext().get(JobKey.INSTANCE)!!
                    val job = element as Job
                    mutator = Mutator(job)
                    val currentMutatorRef = mutatorMutex.currentMutator
                    // The new mutator is swapped into currentMutator by compareAndSet. On success,
                    // the replaced mutator's job is cancelled with MutationInterruptedException.
                    acquire@ while (true) {
                        val previous = currentMutatorRef.get() as Mutator?
                        if (previous != null) {
                            val defaultPriority = MutatePriority.Default
                            if (defaultPriority.compareTo(defaultPriority) < 0) {
                                throw CancellationException("Current mutation had a higher priority")
                            }
                        }
                        // The compareAndSet is retried while the slot still holds previous. If
                        // another mutator replaced it in between, the outer loop reads the new
                        // value again.
                        do {
                            if (currentMutatorRef.compareAndSet(previous, mutator)) {
                                if (previous != null) {
                                    previous.job.cancel(MutationInterruptedException())
                                }
                                val lock = mutatorMutex.mutex
                                block = this.s as SuspendLambda
                                this.q_2 = mutator
                                this.n_2 = lock
                                this.o_2 = block
                                this.p_2 = mutatorMutex
                                this.m_2 = 1
                                // The mutex is locked only after this mutator is installed, so a
                                // cancelled predecessor can finish and release the lock while this
                                // coroutine waits for it.
                                if (lock.lock(this) === suspended) {
                                    return suspended
                                }
                                mutex = lock
                                break@acquire
                            }
                        } while (currentMutatorRef.get() === previous)
                    }
                } else if (label == 1) {
                    mutatorMutex = this.p_2 as MutatorMutex
                    block = this.o_2 as (Any?) -> Any?
                    mutex = this.n_2 as Mutex
                    mutator = this.q_2 as Mutator
                    androidx.appcompat.app.a_2.q(result)
                } else {
                    if (label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    mutatorMutex = this.o_2 as MutatorMutex
                    mutex = this.n_2 as Mutex
                    mutator = this.q_2 as Mutator
                }
                // Label 2 resumes with the block's result. Otherwise the block is invoked with
                // this lambda as its continuation.
                val outcome = try {
                    if (label == 2) {
                        androidx.appcompat.app.a_2.q(result)
                        result
                    } else {
                        this.q_2 = mutator
                        this.n_2 = mutex
                        this.o_2 = mutatorMutex
                        this.p_2 = null
                        this.m_2 = 2
                        (block as (Any?) -> Any?).invoke(this)
                    }
                } catch (e: Throwable) {
                    // On failure, currentMutator is cleared only if it still holds this mutator,
                    // and the mutex is then unlocked before the exception propagates.
                    try {
                        val currentMutatorRef = mutatorMutex.currentMutator
                        // The loop ends once the clear succeeds or the slot holds a different
                        // mutator, so a newer mutator is never removed.
                        while (!currentMutatorRef.compareAndSet(mutator, null) && currentMutatorRef.get() === mutator) {
                        }
                        throw e
                    } catch (t: Throwable) {
                        (mutex as MutexImpl).unlock(null)
                        throw t
                    }
                }
                if (label != 2 && outcome === suspended) {
                    return suspended
                }
                // The normal exit clears this mutator the same way and then unlocks the mutex, in
                // that order.
                try {
                    val currentMutatorRef = mutatorMutex.currentMutator
                    while (!currentMutatorRef.compareAndSet(mutator, null) && currentMutatorRef.get() === mutator) {
                    }
                } catch (e: Throwable) {
                    (mutex as MutexImpl).unlock(null)
                    throw e
                }
                (mutex as MutexImpl).unlock(null)
                return outcome
            }
        }
    }

    /**
     * Generic four-slot constructor: first through fourth go into p_2, q_2, r_2 and s, with the
     * given case id. The media lambda (case 5) and the channel lambda (case 8) use it.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, completion: Continuation?, caseId: Int) : super(2, completion) {
        l_2 = caseId
        p_2 = first
        q_2 = second
        r_2 = third
        s = fourth
    }

    /**
     * Five-slot constructor: first goes into o_2 and the rest go into p_2, q_2, r_2 and s. Case 1
     * and case 6 use it.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        completion: Continuation?,
        caseId: Int
    ) : super(2, completion) {
        l_2 = caseId
        o_2 = first
        p_2 = second
        q_2 = third
        r_2 = fourth
        s = fifth
    }

    /**
     * Migration constructor: case 3 reads the list from r_2 and the cleanup list from s, and
     * create adds the data to q_2.
     */
    constructor(migrations: List<*>?, cleanups: ArrayList<*>?, completion: Continuation?) : super(2, completion) {
        l_2 = 3
        r_2 = migrations
        s = cleanups
    }

    /**
     * Recomposer constructor for case 7: the scale ref goes into n_2, and the recomposer, owner,
     * observer and view go into p_2, q_2, r_2 and s.
     */
    constructor(
        scaleRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>?,
        recomposer: z1_2?,
        owner: z?,
        observer: WindowLifecycleObserver?,
        view: View?,
        completion: Continuation?
    ) : super(2, completion) {
        l_2 = 7
        n_2 = scaleRef
        p_2 = recomposer
        q_2 = owner
        r_2 = observer
        s = view
    }

    /**
     * Worker constructor for case 2. The scope is added to p_2 later by create.
     */
    constructor(
        worker: ListenableWorker?,
        trackingState: WorkerTrackingState?,
        trackingCallback: WorkerTrackingCallback?,
        completion: Continuation?
    ) : super(2, completion) {
        l_2 = 2
        q_2 = worker
        r_2 = trackingState
        s = trackingCallback
    }

    /**
     * Mutator constructor fixes case id 9 and stores the mutex and block. The scope is added to
     * q_2 by create.
     */
    constructor(mutatorMutex: MutatorMutex?, block: ((Any?) -> Any?)?, completion: Continuation?) : super(2, completion) {
        l_2 = 9
        val priority = MutatePriority.Default
        r_2 = mutatorMutex
        s = block as SuspendLambda?
    }
}
