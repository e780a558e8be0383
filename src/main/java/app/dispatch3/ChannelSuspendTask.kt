/*
 * Runs one of several suspend jobs chosen by the integer kind, casting the two captured values to
 * the types that branch needs. Kind 0 requests products from ASDKManager, or hands the request to
 * its init path when the manager is not initialized. Kind 1 runs an AsyncLoader. Kind 7 shows an
 * action mode and suspends until a shared ChannelHandle completes, then tears it down. Kind 8
 * publishes a StateUpdate into a holder while that update is awaited. The secondary constructors
 * fix the kind and argument order for kinds 0 and 1; with the primary constructor, a kind paired
 * with the wrong value types fails at the cast with ClassCastException.
 */
package app.dispatch3

import android.graphics.Bitmap
import android.os.Looper
import android.view.ActionMode
import android.view.View
import androidx.compose.runtime.t2_2
import app.async.StateMachineLambda
import app.auth.ScreenState
import app.booster.task2.TaskRunnable
import com.renrinex.android.asdk.base.ValueGetListener
import com.renrinex.android.asdk.core.ASDKManager
import com.renrinex.android.asdk.core.net.entity.Product
import effects.Effects
import effects.EvalScope
import io.bidmachine.rendering.internal.meanbackground.j
import io.bidmachine.rendering.internal.meanbackground.k
import vip.subscription.cancel.AsyncLoader
import vip.subscription.cancel.LoadFailure
import app.position.ItemState
import state.StateHolder
import state.StateUpdate
import app.menu.ActionModeCallback
import app.menu.ChannelHandle
import app.menu.DataProvider
import app.menu.MenuPopulator
import app.menu.ScopeHost
import app.tracking.LayoutState
import app.tracking.SessionState

// Suspend task whose work is selected by [kind]; [first] and [second] hold the captured values.
public class ChannelSuspendTask(
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) : suspend () -> Any? {

    /**
     * The loader goes into second and first stays null, which is where branch 1 reads it.
     */
    public constructor(loader: AsyncLoader<Any>) : this(null, loader, 1)

    /**
     * The order is swapped on purpose: the list is stored as first and the listener as second,
     * matching the casts in branch 0.
     */
    public constructor(
        listener: ValueGetListener<List<Product>>,
        list: List<String>,
    ) : this(list, listener, 0)

    override suspend fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val callback = second as ValueGetListener<List<Product>>
                val channels = first as List<String>
                // When the manager is not initialized, the error is logged and the callback and
                // channels are wrapped in a QueryProductDetailsResultListener for
                // initDetectedResult, so products are not fetched here.
                if (!ASDKManager.initialized) {
                    ASDKManager.logger.info("getProducts init error: ${ASDKManager.initError?.message}, need retry init.")
                    ASDKManager.initDetectedResult(QueryProductDetailsResultListener(callback, channels))
                } else {
                    ASDKManager.getProductsAfterInitSuccess(channels, callback)
                }
                // The branch returns Unit either way, so the products reach the caller only
                // through the listener.
                Unit
            }

            1 -> {
                val loader = second as AsyncLoader<Any>
                // A failing load becomes a LoadFailure holding the exception and
                // fallback().value(), so the caller still gets a Pair; an exception thrown by the
                // fallback itself propagates.
                val result = try {
                    loader.load(true)
                } catch (e: Throwable) {
                    LoadFailure<Any>(e, loader.fallback().value())
                }
                Pair(result, java.lang.Boolean.TRUE)
            }

            // Kinds 2 to 5 return the result of their last call rather than Unit.
            2 -> {
                val sampler = first as j
                j.a(sampler).a(second as Bitmap)
            }

            3 -> {
                val sampler = first as j
                j.d(sampler).b(j.c(sampler).a(second as View))
            }

            4 -> {
                val sampler = first as k
                k.a(sampler).a(second as Bitmap)
            }

            5 -> {
                val sampler = first as k
                k.e(sampler).b(k.d(sampler).a(second as View))
            }

            6 -> {
                LayoutState.update(
                    first as SessionState,
                    second as Int,
                )
                Unit
            }

            7 -> {
                val host = first as ScopeHost
                val layoutInfo = second as ItemState
                val subscription = host.subscription
                val anchor = host.view
                // The same handle goes to the menu and to the show runnable, and its completion is
                // what this coroutine awaits below.
                val handle = ChannelHandle()
                var menu = MenuPopulator(
                    handle,
                    DataProvider(host, layoutInfo, 0),
                    DataProvider(host, layoutInfo, 1),
                    anchor,
                )
                // A customizer may replace the menu, but a null result keeps the original one.
                host.menuCustomizer?.let { customizer -> menu = customizer(menu) ?: menu }

                // The action mode has to be started and finished on the anchor view's thread.
                val isSameThread = Looper.myLooper() == anchor.getHandler()?.looper

                var mode: ActionMode? = null

                // The show runnable is built once and cached on the host, so later calls reuse it
                // and the finally block can remove it. If the anchor has no handler, its looper is
                // null, so a thread that has a looper posts here, while a thread without one
                // counts as the same thread.
                if (!isSameThread) {
                    val r = host.showRunnable
                        ?: io.bidmachine.ads.networks.gam_dynamic.p(26, host, menu, handle).also { host.showRunnable = it }
                    anchor.post(r)
                } else {
                    mode = anchor.startActionMode(ActionModeCallback(menu), 1)
                    // A null mode means no action mode started, so the subscription is released
                    // and the branch returns without awaiting.
                    if (mode == null) {
                        subscription.dispose()
                        return Unit
                    }
                    host.actionMode = mode
                }

                try {
                    // Cancellation or an exception during the await still runs the cleanup below.
                    handle.completion.await();
                } finally {

                    subscription.dispose()

                    // The thread is checked again because the coroutine may resume on a different
                    // thread than the one it started on.
                    val currentlyOnMainThread = Looper.myLooper() == anchor.getHandler()?.looper

                    if (!currentlyOnMainThread) {
                        val finishTask = host.hideRunnable ?: TaskRunnable(host, 6).also { host.hideRunnable = it }
                        anchor.post(finishTask)
                    } else {
                        val activeMode = host.actionMode
                        activeMode?.finish()
                    }
                    // A show runnable that is still queued is removed so it cannot run after the
                    // cleanup.
                    host.showRunnable?.let { anchor.removeCallbacks(it) }

                    // This is cleared even when finishing was only posted to the anchor.
                    host.actionMode = null
                }
                Unit
            }

            8 -> {
                val state = first as StateHolder
                val update = second as StateUpdate
                val mutableState = state.currentUpdate

                // The update stays visible as the holder's current value only while its completion
                // is awaited; the finally block resets it to null even on cancellation.
                try {
                    @Suppress("UNCHECKED_CAST")
                    (mutableState as t2_2).setValue(update)
                    var builder = update.completion;

                    builder.await()
                } finally {
                    @Suppress("UNCHECKED_CAST")
                    (mutableState as t2_2).setValue(null)
                }
                Unit
            }

            else -> {
                // Every kind other than 0 to 8 lands here, with second used as a three-argument
                // function wrapped in a StateMachineLambda together with the screen.
                val screen = first as ScreenState
                val evaluator = EvalScope(screen, 3)
                Effects.execute(
                    evaluator,
                    StateMachineLambda(second as (Any?, Any?, Any?) -> Any?, screen, null, 22),
                )
                Unit
            }
        }
    }
}
