package androidx.compose.foundation.lazy.layout

import android.os.Handler
import android.os.SystemClock
import androidx.compose.runtime.t2_2
import androidx.compose.ui.unit.LayoutDirection
import com.obsator.minigame.dfm.SudModuleLoadingActivity
import com.unity3d.services.core.network.domain.CleanupDirectory
import app.reward.Utils2
import app.launch.AuthCodeOutcome
import app.launch.AuthSession
import app.launch.CachedCode
import app.launch.MiniGameAuthCodeBridge
import app.minigame.loading.LoadingTask
import app.auth2.LoginManager
import app.minigame.AuthCallback
import app.minigame.WxMiniGameLauncher
import app.ui.pulltorefresh.FloatRange
import app.task2.DispatchTask
import yads.c82
import yads.e20
import yads.j20
import yads.nv1
import yads.t10_2
import yads.v10_2
import yads.y10_2
import java.io.File
import java.util.LinkedHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

/**
 * Each opcode selects one two-argument function; its branch casts both arguments to the types it
 * expects, and a mismatch throws ClassCastException.
 */
class DispatchingFunction2(@JvmField val opcode: Int) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (opcode) {
            0 -> {
                val saverScope = first as l3.a_2
                val entries = (second as l1_2).a()
                // An empty result becomes null, so nothing is stored for an empty list.
                val result = if (entries.isNotEmpty()) entries else null
                result
            }
            1 -> {
                val composer = first as androidx.compose.runtime.u
                val flags = second as Int
                val changed = flags and 1
                // shouldRun is false only when the low two bits equal 2; for example, flags 2
                // gives false and flags 3 gives true.
                val shouldRun = (flags and 3) != 2
                // When O returns false, R is called and nothing else is emitted in this branch.
                if (!composer.O(changed, shouldRun)) {
                    composer.R()
                }
                Unit
            }
            2 -> {
                val composer = first as androidx.compose.runtime.u
                val flags = second as Int
                val changed = flags and 1
                val shouldRun = (flags and 3) != 2
                if (!composer.O(changed, shouldRun)) {
                    composer.R()
                }
                Unit
            }
            3 -> {
                val acc = first as String
                val element = second as CoroutineContext.Element
                // The first element gets no separator, so folding a then b gives "a" and then "a,
                // b".
                val joined = if (acc.length == 0) element.toString() else "$acc, $element"
                joined
            }
            4 -> {
                val acc = first as CoroutineContext
                val element = second as CoroutineContext.Element
                // The element's key is removed first, so the combined context holds each key once.
                val remaining = acc.minusKey(element.key)
                val empty = bc0.j.b
                // The interceptor-keyed element is pulled out and placed outermost, wrapping the
                // new element and whatever remains.
                val combined = if (remaining === empty) element else {
                    val interceptorKey = ContinuationInterceptor.Key
                    val interceptor = remaining.get(interceptorKey) as ContinuationInterceptor?
                    if (interceptor == null) {
                        bc0.c_2(element, remaining)
                    } else {
                        val rest = remaining.minusKey(interceptorKey)
                        val result = if (rest === empty) bc0.c_2(interceptor, element) else bc0.c_2(interceptor, bc0.c_2(element, rest))
                        result
                    }
                }
                combined
            }
            5 -> {
                val code = first as Int
                val message = second as String
                val text = Utils2.formatLabel(code, "logout fail,code is ", ",message is ", message)
                LoginManager.log.logRaw(3, text)
                Unit
            }
            6 -> {
                val entry = first as wb0.l
                val directory = second as File
                val result = CleanupDirectory.a(entry, directory)
                result
            }
            7 -> {
                val size = first as Int
                val direction = second as LayoutDirection
                // The direction argument is ignored; for size 101, 1 * 50.5 rounds to 51.
                val scaled = (1 + 0.0f) * ((size - 0) / 2.0f)
                val rounded = Math.round(scaled)
                rounded
            }
            8 -> {
                val size = first as Int
                val direction = second as LayoutDirection
                // Ltr gives a factor of 0 and any other direction gives 2; for size 100, Ltr
                // yields 0 and the others yield 100.
                val bias = if (direction != LayoutDirection.Ltr) -1.0f * -1 else -1.0f
                val factor = 1 + bias
                val scaled = factor * (size / 2.0f)
                val rounded = Math.round(scaled)
                rounded
            }
            9 -> {
                val saverScope = first as l3.a_2
                val listState = second as f2.a0
                val index = listState.e.a()
                val offset = listState.e.b()
                val saved = listOf(index, offset)
                saved
            }
            10 -> {
                val scope = first as g2.r
                val index = second as Int
                val span = g2.b_2(1)
                span
            }
            11 -> {
                val saverScope = first as l3.a_2
                val gridState = second as g2.w
                val index = gridState.d.a()
                val offset = gridState.d.b()
                val saved = listOf(index, offset)
                saved
            }
            12 -> {
                val left = first as nv1
                val right = second as nv1
                val result = c82.a(left, right)
                result
            }
            13 -> {
                val target = first as t10_2
                val value = second as Double
                val result = e20.a(target, value)
                result
            }
            14 -> {
                val target = first as t10_2
                val value = second as Double
                val result = j20.a(target, value)
                result
            }
            15 -> {
                val target = first as t10_2
                val value = second as Double
                val result = v10_2.a(target, value)
                result
            }
            16 -> {
                val target = first as t10_2
                val value = second as Double
                val result = y10_2.a(target, value)
                result
            }
            17 -> {
                val saverScope = first as l3.a_2
                val range = second as FloatRange
                val current = range.currentValue()
                val stateValue = (range.valueState as t2_2).value as Float
                val saved = listOf(current, stateValue)
                saved
            }
            18 -> {
                val saverScope = first as l3.a_2
                val pagerState = second as h2.c_2
                val page = pagerState.d.c()
                // The saved offset fraction is always clamped to between -0.5 and 0.5 before
                // saving.
                val offsetFraction = pagerState.d.d().coerceIn(-0.5f, 0.5f)
                val pageCount = pagerState.m()
                val saved = listOf(page, offsetFraction, pageCount)
                saved
            }
            19 -> {
                val result = first as Boolean
                val element = second as CoroutineContext.Element
                // The element is ignored and the accumulated value passes through unchanged.
                result
            }
            20 -> {
                val context = first as CoroutineContext
                val element = second as CoroutineContext.Element
                val combined = context.plus(element)
                combined
            }
            21 -> {
                val context = first as CoroutineContext
                val element = second as CoroutineContext.Element
                val combined = context.plus(element)
                combined
            }
            22 -> {
                val requestedGameId = first as String?
                val callback = second as AuthCallback
                val cache = MiniGameAuthCodeBridge.authSessionCache
                val token = cache.a()
                // A non-empty session uid forces an empty gameId. Otherwise the requested id is
                // used unless it is null or blank, in which case lastGameId is
                // used.
                val gameId: String = if ((token.session as AuthSession).uid.length > 0) {
                    ""
                } else if (requestedGameId != null && !requestedGameId.isBlank()) {
                    requestedGameId
                } else {
                    MiniGameAuthCodeBridge.lastGameId
                }
                val outcome = if (WxMiniGameLauncher.isSupportedRuntime() && WxMiniGameLauncher.isUnityInitialized) {
                    // Taking the entry out under the cache lock means a cached code is handed out
                    // once. This happens only while cache.e(token) holds.
                    val cached = synchronized(cache) {
                        @Suppress("UNCHECKED_CAST")
                        if (cache.e(token)) (cache.e as LinkedHashMap<Any?, Any?>).remove(gameId) else null
                    } as CachedCode?
                    run fetch@{
                        if (cached != null) {
                            val expiresAt = cached.expiresAtElapsedMs
                            // A zero expiry never expires; otherwise keep a 10 s safety margin
                            if (expiresAt == 0L || SystemClock.elapsedRealtime() < expiresAt - 10000L) {
                                MiniGameAuthCodeBridge.LOG.logRaw(3, "authCode served from cache, gameId=$gameId")
                                if (cache.e(token)) {
                                    // The cached entry was just removed, so a prefetch is started
                                    // for the next request.
                                    MiniGameAuthCodeBridge.doPrefetch(gameId)
                                }
                                return@fetch AuthCodeOutcome(code = cached.code)
                            }
                        }
                        if (cached != null) {
                            MiniGameAuthCodeBridge.LOG.logRaw(4, "authCode cache expired, refetch on demand, gameId=$gameId")
                        }
                        val resultRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                        // The timeout outcome is preset, so it is returned if the latch opens
                        // without the coroutine writing a result.
                        resultRef.element = AuthCodeOutcome(errorCode = "CLIENT_AUTH_TIMEOUT", errorMessage = "get auth code timeout")
                        val latch = CountDownLatch(1)
                        val job = MiniGameAuthCodeBridge.scope.launch(
                            block = androidx.compose.runtime.w1_2(token, resultRef, gameId, latch, null)
                        )
                        val fetched = try {
                            // The calling thread blocks for up to 4000 ms while the coroutine
                            // fetches.
                            if (!latch.await(4000L, TimeUnit.MILLISECONDS)) {
                                MiniGameAuthCodeBridge.LOG.logRaw(5, "authCode fetch exceeded 4000ms, gameId=$gameId")
                                AuthCodeOutcome(errorCode = "CLIENT_AUTH_TIMEOUT", errorMessage = "get auth code timeout")
                            } else {
                                resultRef.element as AuthCodeOutcome
                            }
                        } catch (interrupted: InterruptedException) {
                            // The interrupt flag is restored so callers further up still see the
                            // interruption.
                            Thread.currentThread().interrupt()
                            AuthCodeOutcome(
                                errorCode = "CLIENT_AUTH_INTERRUPTED",
                                errorMessage = "auth code request interrupted"
                            )
                        } finally {
                            // The fetch job is cancelled on every path, including timeout and
                            // interruption, so it does not keep running afterwards.
                            job.cancel(null)
                        }
                        // The cache state is checked again after the wait, and a prefetch runs
                        // only if cache.e(token) is still true.
                        if (MiniGameAuthCodeBridge.authSessionCache.e(token)) {
                            MiniGameAuthCodeBridge.doPrefetch(gameId)
                        }
                        fetched
                    }
                } else {
                    AuthCodeOutcome(
                        errorCode = "CLIENT_RUNTIME_NOT_READY",
                        errorMessage = "WeChat runtime is not ready"
                    )
                }
                val handler = MiniGameAuthCodeBridge.lazyBridge.value as Handler
                // The outcome always reaches the callback through this handler, never directly
                // from this thread.
                handler.post(DispatchTask(token, gameId, callback, outcome, 27))
                Unit
            }
            23 -> {
                val success = first as Boolean
                val errMsg = second as String
                MiniGameAuthCodeBridge.LOG.logRaw(
                    4,
                    "clearAuth after session change: success=$success errMsg=$errMsg"
                )
                Unit
            }
            24 -> {
                val progress = first as Int
                val status = second as String
                // Progress is clamped to 0..100. The value stays pending when no activity instance
                // exists to show it.
                SudModuleLoadingActivity.pendingProgress = progress.coerceIn(0, 100)
                val activity = SudModuleLoadingActivity.instance
                activity?.runOnUiThread(LoadingTask(activity, 0))
                Unit
            }
            25 -> {
                val saverScope = first as l3.a_2
                val position = second as k2.f1_2
                val offset = position.a()
                val orientation = (position.f as t2_2).value as z1.f1_2
                val vertical = orientation === z1.f1_2.Vertical
                val saved = listOf(offset, vertical)
                saved
            }
            26 -> {
                val equal = first == second
                equal
            }
            27 -> {
                val saverScope = first as l3.a_2
                val holder = second as l3.d_2
                val saved = holder.b
                val registries = holder.c
                val keys = registries.b
                val values = registries.c
                val metadata = registries.a
                val lastGroup = metadata.size - 2
                // Walk the full slots of the hash map, eight metadata bytes per group
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadata[group]
                        // A group is skipped when none of its eight bytes has the high bit clear;
                        // a byte below 128 marks a full slot.
                        if ((((slots.inv() shl 7) and slots) and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // slotCount is 8 for every group before lastGroup and 7 for lastGroup.
                            // For group 0 with lastGroup 2, (0 - 2).inv() is 1, and 1 ushr 31 is
                            // 0, so the count is 8.
                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slots and 0xffL) < 128L) {
                                    val index = (group shl 3) + slot
                                    val key = keys[index]
                                    val registryValues = (values[index] as l3.f).a()
                                    // A registry that now provides nothing drops its key, so no
                                    // stale values stay saved.
                                    if (registryValues.isEmpty()) {
                                        saved.remove(key)
                                    } else {
                                        saved.put(key, registryValues)
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
                // Null means nothing needs saving.
                val result = if (saved.isNotEmpty()) saved else null
                result
            }
            28 -> {
                val saverScope = first as l3.a_2
                // The value is saved as is, with no conversion.
                second
            }
            else -> {
                // Each folded element adds one to the count.
                val count = first as Int
                val element = second as CoroutineContext.Element
                val next = count + 1
                next
            }
        }
    }
}
