/*
 * Bundles many small coroutine bodies into one class and picks the body by caseId. Each instance
 * holds an arg and an optional receiver. create builds a fresh instance for a call, and invoke
 * runs that instance's invokeSuspend. Each body passes the resume result to
 * androidx.appcompat.app.a_2.q. The bodies forward results or errors to purchase, product,
 * download, login and repository listeners, edit a map through a builder, compute booleans from
 * state objects, map a mini-game response, or replace the job held by a launcher.
 */
package androidx.lifecycle

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.Settings
import android.util.Log

import payment.PurchaseCallback
import cards.MiniGameMapper

import com.google.android.gms.internal.ads.dy0
import com.google.android.gms.internal.ads.ey0
import com.google.android.gms.internal.ads.hy0
import com.obsator.R
import com.obsator.booster.pb.pz_config.nano.GetMiniGameCategoryGamesRsp
import com.obsator.googlepay.base.OrderNotFoundException
import com.obsator.page.feedback.FeedbackActivity
import com.renrinex.android.asdk.base.ASDKNotInitializedException
import com.renrinex.android.asdk.base.PublicPurchaseListener
import com.renrinex.android.asdk.base.ShowSelectDialogListener
import com.renrinex.android.asdk.base.ValueGetListener
import com.renrinex.android.asdk.core.ASDKManager
import com.renrinex.android.asdk.core.login.task.LoginTask
import com.renrinex.android.asdk.core.net.entity.GetProductRsp
import com.renrinex.android.asdk.core.net.entity.Product

import io.bidmachine.nativead.tasks.DownloadImageTask
import io.bidmachine.nativead.tasks.DownloadVideoTask
import io.bidmachine.rendering.Repository
import io.bidmachine.util.cache.MediaFileCacheManager
import io.bidmachine.util.decodeToBitmapSafely

import java.io.File
import java.util.concurrent.CancellationException

import jobs.SerialJobLauncher

import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.Continuation

import app.launch.MiniGameViewModel as MiniGameCategoryViewModel
import network.ApiResponse
import com.renrinex.android.asdk.base.Purchase as PurchaseOrder
import app.model.VipRechargeUiState as ItemList
import app.model.RankedItem as SelectableItem
import tasks.JobSwapTask

import app.vip.VipMemberState.LoadingSession
import app.vip.VipMemberState.LoggedOutSession
import app.vip.VipMemberState.LoginSession
import app.vip.SignedIn
import app.vip.VipMemberState
import app.vip.MembershipResult.Unavailable as VipPending
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/**
 * Several suspend lambdas sharing one class; [caseId] selects which body runs.
 */
@Suppress("UNCHECKED_CAST")
class t : dc0.i, (Any?, Any?) -> Any? {
    /**
     * Fixed at construction and read by create, invoke and invokeSuspend. Ids with no body of
     * their own fall to the final else branch, and create maps them to 28.
     */
    val caseId: Int
    /**
     * The per-case payload, such as a listener, throwable, key or launcher. It is always copied
     * unchanged into instances made by create.
     */
    val arg: Any?
    var receiver: Any? = null

    /**
     * Leaves receiver null. create uses this form for cases that take their receiver from the
     * value passed to create.
     */
    constructor(arg: Any?, completion: Continuation<*>?, caseId: Int) : super(2, completion as Continuation<Any?>?) {
        this.caseId = caseId
        this.arg = arg
    }

    /**
     * Used by create and invoke to copy both fields into a new instance with a new completion.
     */
    constructor(receiver: Any?, arg: Any?, completion: Continuation<*>?, caseId: Int) : super(2, completion as Continuation<Any?>?) {
        this.caseId = caseId
        this.receiver = receiver
        this.arg = arg
    }

    // The flag only sets this argument order apart from the constructor above.
    constructor(arg: Any?, receiver: Any?, completion: Continuation<*>?, caseId: Int, swapped: Boolean) : super(2, completion as Continuation<Any?>?) {
        // Holds the same fields as the receiver-first constructor. Only the parameter order and
        // the ignored flag differ.
        this.caseId = caseId
        this.arg = arg
        this.receiver = receiver
    }

    /**
     * Only cases 0, 7, 8, 12, 13, 21, 22, 24, 26 and 27 use value, and they store it as receiver.
     * Every other case ignores it and copies receiver and arg. For example, caseId 5 yields
     * t(receiver, arg, completion, 5), while caseId 40 yields a copy with caseId 28.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (caseId) {
            0, 7, 8, 12, 13, 21, 22, 24, 26, 27 -> t(arg, completion, caseId).also { it.receiver = value }
            17, 19 -> t(arg, receiver, completion, caseId, false)
            1, 2, 3, 4, 5, 6, 9, 10, 11, 14, 15, 16, 18, 20, 23, 25 -> t(receiver, arg, completion, caseId)
            else -> t(receiver, arg, completion, 28)
        }
    }

    /**
     * p2 must be the Continuation. Cases 7, 8, 12, 13, 20, 21, 22, 24 and 27 return the body's
     * value. Cases 1 to 6 and 11 build the copy directly without create. These, and all remaining
     * cases except 26, discard the body's value and return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val completion = p2 as Continuation<*>
        val unit = Unit
        return when (caseId) {
            1, 2, 3, 4, 5, 6, 11 -> {
                t(receiver, arg, completion, caseId).invokeSuspend(unit)
                unit
            }
            7, 8, 12, 13, 20, 21, 22, 24, 27 -> (create(p1, completion) as t).invokeSuspend(unit)
            26 -> {
                (create(p1, completion) as t).invokeSuspend(unit)
                throw NullPointerException()
            }
            else -> {
                (create(p1, completion) as t).invokeSuspend(unit)
                unit
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit = Unit
        return when (caseId) {
            // Runs with the scope as receiver (set by create) and arg as the u owner whose field b
            // is the observed Lifecycle.
            0 -> {
                androidx.appcompat.app.a_2.q(result)
                val scope = receiver as kotlinx.coroutines.CoroutineScope
                val owner = arg as u
                val lifecycle = owner.b
                // The observer is added only when the state does not compare below Lifecycle.State.INITIALIZED.
                // Otherwise the scope's context is cancelled and nothing is registered.
                if (lifecycle.currentState.compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                    lifecycle.addObserver(owner)
                } else {
                    scope.coroutineContext.cancel(null)
                }
                unit
            }
            // arg is a mutable Ref holder, so its element is read only when this body runs and is
            // cast to Throwable at that point.
            1 -> {
                androidx.appcompat.app.a_2.q(result)
                (receiver as PublicPurchaseListener).onFailed((arg as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element as Throwable)
                unit
            }
            2 -> {
                androidx.appcompat.app.a_2.q(result)
                // The select listener is optional. The purchase listener in arg is required.
                val selectListener = receiver as ShowSelectDialogListener?
                if (selectListener != null) {
                    // Both template parts print "null" when initError is null, giving "purchasing
                    // retry init fail,null null".
                    selectListener.onFailed(
                        "purchasing retry init fail,${ASDKManager.initError?.javaClass?.name} ${ASDKManager.initError?.message}"
                    )
                }
                val listener = arg as PublicPurchaseListener
                // The exception message falls back to an empty string when there is no init error.
                listener.onFailed(ASDKNotInitializedException(ASDKManager.initError?.message ?: ""))
                unit
            }
            3 -> {
                androidx.appcompat.app.a_2.q(result)
                (receiver as PublicPurchaseListener).onFailed(arg as Throwable)
                unit
            }
            4 -> {
                androidx.appcompat.app.a_2.q(result)
                (receiver as ValueGetListener<Any?>).onSucceed(arg as List<*>)
                unit
            }
            5 -> {
                androidx.appcompat.app.a_2.q(result)
                // A null products map becomes an empty list. The list is cached in
                // productionHolder before the listener receives that same list.
                val products = (receiver as GetProductRsp).products
                val list: List<Product> = products?.values?.toList() ?: emptyList()
                ASDKManager.productionHolder.cacheProducts(list)
                (arg as ValueGetListener<Any?>).onSucceed(list)
                unit
            }
            6 -> {
                androidx.appcompat.app.a_2.q(result)
                (receiver as ValueGetListener<Any?>).onFailed(arg as Throwable)
                unit
            }
            7 -> {
                androidx.appcompat.app.a_2.q(result)
                // The receiver's r() is cast to a builder. b() is called before the map from its c
                // is edited, and the value of e() becomes the body's result as an hy0.
                val builder = (receiver as hy0).r() as ey0
                val key = arg as String
                builder.b()
                (builder.c as hy0).D().remove(key)
                builder.e() as hy0
            }
            8 -> {
                androidx.appcompat.app.a_2.q(result)
                val builder = (receiver as hy0).r() as ey0
                val data = arg as dy0
                // The entry is stored under the key returned by data.C(). A repeated key
                // overwrites the earlier entry.
                val queryId = data.C()
                builder.b()
                (builder.c as hy0).D().put(queryId, data)
                builder.e() as hy0
            }
            9 -> {
                androidx.appcompat.app.a_2.q(result)
                val task = receiver as DownloadImageTask
                task.listener.onPathSuccess(task, arg as Uri)
                unit
            }
            10 -> {
                androidx.appcompat.app.a_2.q(result)
                val task = receiver as DownloadVideoTask
                task.listener.onVideoLoaded(task, arg as Uri)
                unit
            }
            11 -> {
                androidx.appcompat.app.a_2.q(result)
                val task = receiver as LoginTask
                task.listener.onFailed(task.loginId, arg as Throwable)
                unit
            }
            12 -> {
                androidx.appcompat.app.a_2.q(result)
                val state = receiver as g7.d1
                // True only when the receiver is a g7.c_2 whose a does not exceed arg's a. For
                // example, 3 against 5 gives true, and 5 against 3 gives false.
                state is g7.c_2 && state.a <= (arg as g7.d1).a
            }
            13 -> {
                androidx.appcompat.app.a_2.q(result)
                val context = (receiver as kotlinx.coroutines.CoroutineScope).coroutineContext
                val block = arg as () -> Any?
                try {
                    // Runs block on the calling thread while a handler is registered on the
                    // scope's job through invokeOnCompletion with both flags true. The handle is
                    // kept in g.
                    val coroutine = hf0.f2_2()
                    coroutine.g = @OptIn(InternalCoroutinesApi::class) context.job.invokeOnCompletion(true, true, coroutine)
                    val threadState = hf0.f2_2.h
                    while (true) {
                        val current = threadState.get(coroutine)
                        // State 0 is swapped to 0 by CAS. If another thread changed it first, the
                        // CAS fails and the loop re-reads. States 2 and 3 run the block directly.
                        // Any other state goes to l before the throw.
                        if (current != 0) {
                            if (current != 2 && current != 3) {
                                hf0.f2_2.l(current)
                                throw NullPointerException()
                            }
                        } else if (!threadState.compareAndSet(coroutine, current, 0)) {
                            continue
                        }
                        try {
                            return block.invoke()
                        } finally {
                            // k runs whether block returns or throws.
                            coroutine.k()
                        }
                    }
                } catch (e: InterruptedException) {
                    // A thread interrupt surfaces as a CancellationException, with the
                    // InterruptedException kept as its cause.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation")
                        .initCause(e)
                }
            }
            14 -> {
                androidx.appcompat.app.a_2.q(result)
                (receiver as io.bidmachine.o).i.onCollected(arg as MutableMap<Any?, Any?>)
                unit
            }
            15 -> {
                val file = arg as File
                androidx.appcompat.app.a_2.q(result)
                try {
                    // The setting is written only when present. The parent directories are created
                    // first so writeText has a folder to write into. Any failure here is logged
                    // under the "Debugger" tag and not rethrown.
                    val value = Settings.Global.getString((receiver as Context).contentResolver, "bmsdk_dfp")
                    if (value != null) {
                        file.parentFile?.mkdirs()
                        file.writeText(value)
                    }
                } catch (e: Throwable) {
                    Log.w("Debugger", e)
                }
                unit
            }
            16 -> {
                val holder = arg as io.bidmachine.rendering.internal.meanbackground.h
                androidx.appcompat.app.a_2.q(result)
                val value = receiver
                // A non-null receiver is passed to the callable from h.c. A null receiver calls
                // the no-argument one from h.b instead.
                if (value != null) {
                    io.bidmachine.rendering.internal.meanbackground.h.c(holder).invoke(value)
                } else {
                    io.bidmachine.rendering.internal.meanbackground.h.b(holder).invoke()
                }
                unit
            }
            17 -> {
                androidx.appcompat.app.a_2.q(result)
                // The manager may be null, in which case the receiver's media files are left as
                // they are.
                val manager: MediaFileCacheManager? =
                    io.bidmachine.rendering.internal.repository.a_2.c(arg as io.bidmachine.rendering.internal.repository.a_2)
                manager?.unholdMediaFiles(receiver)
                unit
            }
            18 -> {
                androidx.appcompat.app.a_2.q(result)
                (receiver as Repository.ResultCallback<Any?>).onError(arg as io.bidmachine.rendering.model.Error)
                unit
            }
            19 -> {
                androidx.appcompat.app.a_2.q(result)
                (arg as Repository.ResultCallback<Any?>).onSuccess(receiver)
                unit
            }
            20 -> {
                androidx.appcompat.app.a_2.q(result)
                val file = receiver as File?
                if (file != null) file.decodeToBitmapSafely(arg as BitmapFactory.Options) else null
            }
            21 -> {
                val response = receiver as ApiResponse
                androidx.appcompat.app.a_2.q(result)
                val data = response.data
                // Each game card is mapped in order. For example, three cards with hasMore true
                // log "loadRecord: loaded 3 games, hasMore=true" and pass both values to wb0.l,
                // whose result is returned.
                val games = (data as GetMiniGameCategoryGamesRsp).games
                val list = ArrayList<Any?>()
                for (card in games) {
                    list.add(MiniGameMapper.toItem(card))
                }
                val logger = (arg as MiniGameCategoryViewModel).logger
                val rsp = data as GetMiniGameCategoryGamesRsp
                logger.log(4, "loadRecord: loaded " + list.size + " games, hasMore=" + rsp.hasMore)
                wb0.l(list, rsp.hasMore)
            }
            22 -> {
                androidx.appcompat.app.a_2.q(result)
                // Collects the a of each key in the receiver's map.
                val names = (receiver as k7.b_2).a().keys.map { it.a }
                val keysToMigrate = arg as Set<*>
                // The identity check against j7.k.a returns true without comparing anything.
                // Otherwise the result is true if any wanted key is missing. For example, names
                // {x} against {x, y} gives true, against {x} gives false, and against an empty set
                // gives false.
                if (keysToMigrate !== j7.k.a) {
                    keysToMigrate.any { !names.contains(it as String) }
                } else {
                    true
                }
            }
            23 -> {
                val items = (receiver as ItemList).items
                androidx.appcompat.app.a_2.q(result)
                val selected = arg as androidx.compose.runtime.b1
                val current = selected.value as SelectableItem?
                val next = if (current != null) {
                    items.firstOrNull { it.id() == current.id() } ?: items.firstOrNull()
                } else {
                    items.firstOrNull()
                }
                selected.value = next
                unit
            }
            24 -> {
                val state = receiver as VipMemberState
                androidx.appcompat.app.a_2.q(result)
                // LoginSession and LoggedOutSession give true, and LoadingSession gives false.
                // SignedIn is true only when it is not refreshing and its entitlement is not
                // VipPending. Any other state throws.
                when {
                    state == LoginSession -> true
                    state is SignedIn -> !state.isRefreshing && state.entitlement !is VipPending
                    state == LoggedOutSession -> true
                    state == LoadingSession -> false
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            25 -> {
                androidx.appcompat.app.a_2.q(result)
                val activity = receiver as FeedbackActivity
                val message = (arg as Exception).message
                // A null exception message shows as "Unknown error" in the formatted string.
                val text = activity.getString(R.string.file_processing_error, message ?: "Unknown error")
                android.widget.Toast.makeText(activity, text, android.widget.Toast.LENGTH_LONG).show()
                unit
            }
            26 -> {
                androidx.appcompat.app.a_2.q(result)
                throw NullPointerException()
            }
            27 -> {
                androidx.appcompat.app.a_2.q(result)
                val scope = receiver as kotlinx.coroutines.CoroutineScope
                val launcher = arg as SerialJobLauncher
                // Takes the stored job out before launching the replacement, so the JobSwapTask
                // receives it as previous.
                val previous = launcher.currentJob.getAndSet(null) as kotlinx.coroutines.Job?
                val current = launcher.currentJob
                val job: kotlinx.coroutines.Job = scope.launch(block = JobSwapTask(previous, launcher, null, 2))
                var stored = false
                while (true) {
                    // Stores the new job only if the slot is still empty. If another job was
                    // stored first, the loop stops and returns false, but the launched job keeps
                    // running.
                    if (current.compareAndSet(null, job)) {
                        stored = true
                        break
                    }
                    if (current.get() != null) {
                        break
                    }
                }
                stored
            }
            else -> {
                androidx.appcompat.app.a_2.q(result)
                val callback = receiver as PurchaseCallback
                val orderId = (arg as PurchaseOrder).orderId
                // Handles case 28 and any other unlisted id. An orderId "A1", for example, gives
                // "Order 'A1' is not existing." with no cause.
                callback.onFailed(OrderNotFoundException("Order '$orderId' is not existing.", null))
                unit
            }
        }
    }
}
