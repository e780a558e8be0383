// Roles of TaskRunnable that nothing builds or calls, set aside unchanged (out of the build).
package app.booster.task2

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Trace
import android.util.Log
import android.view.ViewGroup
import androidx.compose.foundation.lazy.layout.j1_2
import androidx.compose.material.ripple.RippleHostView
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.lifecycle.f1_2
import app.accessibility.ResultCallback
import app.analytics.AnalyticsParam
import app.auth2.ScreenLambda
import app.boost2.BoostRewardRetryManager
import app.bootstrap.CloseHelper
import app.callback.CredentialContinuation
import app.capture.CaptureEvent
import app.capture.CaptureEventType
import app.capture.ContentCaptureTracker
import app.config2.RainbowConfig
import app.continuation.PendingClearResult
import hf0.CoroutineContextHolder
import app.credential.CredentialCallback
import app.dispatch.MultiHandler
import app.inject.ResourceInjector
import app.item.ComponentFactory
import app.json.JsonProvider
import app.keys.KeyValueStore
import app.keys.MetadataWriter
import app.launch.SwitchLambda
import app.launch.TaskLambda
import app.menu.ActionModeHolder
import app.messaging.IntentRequest
import app.minigame.MiniGameRuntime
import app.overlay.OverlayHolder
import app.paging.state.LoadStateLoading
import app.parcel.HashHelper
import app.recommend.RecommendDataSource
import app.selector.SelectorLauncher
import app.serialization.MapCodec
import app.serialization.StringCodec
import app.session.SessionMetadata
import ads.banner.BannerRetryAd
import ads.banner.RetryPhase
import com.google.android.gms.internal.ads.b9_2
import com.google.android.gms.internal.ads.s6_2
import com.google.android.gms.internal.ads.wx1
import com.google.android.material.listitem.ListItemLayout
import com.google.android.play.core.splitcompat.SplitCompat
import com.google.android.play.core.splitinstall.SplitInstallHelper
import com.obsator.SplashActivity
import com.obsator.dialog.SelectNodeBottomDialog
import com.obsator.page.booster.BoosterFragment
import com.obsator.page.motivate.MyBoostTimeActivity
import com.obsator.page.recommend.RecommendFragment
import com.obsator.view.PZMainTabLabelView
import com.tencent.minigame_bridge.WxaApiManager
import com.renrinex.android.asdk.core.ASDKManager
import com.vungle.ads.internal.load.i
import com.vungle.ads.internal.omsdk.c_2
import com.vungle.ads.internal.session.b_2
import java.io.File
import java.util.ArrayDeque
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs one of many unrelated jobs chosen by taskId, casting target to the type that job expects. A
 * target of the wrong type throws ClassCastException. An id with no branch, such as 6, 22 or 24,
 * does nothing.
 */
class TaskRunnableRoles(val target: Any?, val taskId: Int) : Runnable {

    // branches of TaskRunnable set aside unchanged:
	override fun run() {
		when (taskId) {
			1 -> {
				val owner = target as ResultCallback
				// Each trace section is ended in finally, so a throwing call still closes its
				// section. layoutPending is cleared only when both calls return normally.
				Trace.beginSection("measureAndLayout")
				try {
					owner.measureOwner.t(true)
				} finally {
					Trace.endSection()
				}
				Trace.beginSection("checkForSemanticsChanges")
				try {
					owner.checkForSemanticsChanges()
				} finally {
					Trace.endSection()
				}
				owner.layoutPending = false
				return
			}
			2 -> {
				val transaction = target as ComponentFactory
				transaction.invoke()
				return
			}
			3 -> {
				val surface = target as j1_2
				// gateOpened is the result of commit, which writes synchronously. A null context
				// or any failure gives false.
				val gateOpened = runCatching {
					val context = MiniGameRuntime.appContext
					context?.getSharedPreferences("mini_game_deferred_auth", Context.MODE_PRIVATE)
						?.edit()
						?.putBoolean("clear_pending", true)
						?.commit()
						?: false
				}.getOrDefault(false)
				MiniGameRuntime.runOnMainThread(PendingClearResult(surface, gateOpened))
				return
			}
			4 -> {
				val listener = target as ScreenLambda
				val sdkLog = MiniGameRuntime.log
				// The incremented retry count numbers this attempt. The same number goes to b9_2
				// and, on failure, to postResult.
				val newVersion = MiniGameRuntime.retryCount + 1
				MiniGameRuntime.retryCount = newVersion
				val queue = MiniGameRuntime.taskQueue
				synchronized(queue) {
					queue.pendingResult = null
				}

				val app = MiniGameRuntime.appContext as? Application
				val version = MiniGameRuntime.builder
				// Without an Application context and a builder, the listener gets false with a
				// message and nothing else runs. The retry count stays incremented and the pending
				// result stays cleared.
				if (app == null || version == null) {
					listener(false, "Mini game SDK has not been initialized")
					return
				}

				val latch = b9_2(newVersion, 13)
				MiniGameRuntime.taskQueue.whenReady(SwitchLambda(listener, 14))

				// Exceptions and LinkageErrors from the install and init calls are logged as
				// warnings and reported as a failed result for this attempt. Other Errors
				// propagate.
				try {
					SplitInstallHelper.updateAppInfo(app)
					SplitCompat.install(app)
					ResourceInjector.injectFeatureResources(app, app.resources)
					WxaApiManager.init(app, version, latch)
				} catch (exception: Exception) {
					sdkLog.logCrash(Log.WARN, "post-install init failed", exception)
					MiniGameRuntime.postResult(newVersion, exception.message, false)
				} catch (error: LinkageError) {
					sdkLog.logCrash(Log.WARN, "post-install init linkage failed", error)
					MiniGameRuntime.postResult(newVersion, error.message, false)
				}
				return
			}
			5 -> {
				val lambda = target as TaskLambda
				lambda.invoke()
				return
			}
			7 -> {
				val globalSettings = target as i
				i.i(globalSettings)
				return
			}
			8 -> {
				val holder = target as OverlayHolder
				val adView = holder.view
				val parent = adView.parent
				// The view is removed only when its parent is a ViewGroup; otherwise this branch
				// does nothing.
				if (parent is ViewGroup) {
					parent.removeView(adView)
				}
				return
			}
			9 -> {
				countDownPending()
				return
			}
			10 -> {
				persistQueue()
				return
			}
			11 -> {
				val request = target as IntentRequest
				Log.w("FirebaseMessaging", "Service took too long to process intent: ${request.intent.action} finishing.")
				request.result.trySetResult(null)
				return
			}
			12 -> {
				val tracker = target as ContentCaptureTracker
				val enabled = tracker.isEnabled()
				val view = tracker.view
				// When capture is disabled, the whole check is skipped, and checkPending is left
				// as it was.
				if (enabled) {
					Trace.beginSection("ContentCapture:changeChecker")
					try {
						view.t(true)
						val previousIds = tracker.previousIds
						val elements = previousIds.elements
						val metadata = previousIds.metadata
						// With fewer than two metadata words, the walk below is skipped.
						val lastIndex = metadata.size - 2
						// Walk the occupied slots of the packed id set and report ids no longer present
						if (lastIndex >= 0) {
							var index = 0
							while (true) {
								var slot = metadata[index]
								// A group that fails this test is skipped whole, without looking
								// at its bytes.
								if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
									// count is 8 for every group before the last and 7 for the
									// last. With lastIndex 3 and index 1: 1-3 is -2, its inv is 1,
									// ushr 31 gives 0, so count is 8. With index 3: the inv of 0
									// is -1, ushr 31 gives 1, so count is 7.
									val count = 8 - ((index - lastIndex).inv() ushr 31)
									for (offset in 0 until count) {
										// Each byte of slot stands for one element, lowest byte
										// first. A byte under 128 is read as occupied, and its id
										// sits at index*8+offset; for example, group 2, offset 3
										// reads elements[19].
										if ((slot and 0xffL) < 128L) {
											val semanticsNodeId = elements[(index shl 3) + offset]
											if (!tracker.currentSemanticsNodes().containsKey(semanticsNodeId)) {
												// Each id missing from the current nodes gets a
												// disappear event and a signal on changeChannel.
												// trySend does not suspend.
												tracker.events.add(CaptureEvent(semanticsNodeId, tracker.snapshotTimestamp, CaptureEventType.VIEW_DISAPPEAR, null))
												tracker.changeChannel.trySend(Unit)
											}
										}
										slot = slot shr 8
									}
									// A group with fewer than 8 checked bytes ends the walk.
									if (count != 8) {
										break
									}
								}
								if (index == lastIndex) {
									break
								}
								index++
							}
						}
						
						Trace.beginSection("ContentCapture:sendAppearEvents")
						
						try {
							tracker.sendAppearEvents(view.semanticsOwner.a(), tracker.previousRoot)
						} finally {
							Trace.endSection()
						}
						
						// The semantics copy is refreshed only after both the disappear and the
						// appear events have been queued. Pending events are sent after that, and
						// checkPending is cleared last.
						tracker.updateSemanticsCopy(tracker.currentSemanticsNodes())
						tracker.sendPendingEvents()
						tracker.checkPending = false
					} finally {
						Trace.endSection()
					}
				}
				return
			}
			13 -> {
				val dataSource = target as RecommendDataSource
				// The loading flag is reset and the state set to loading before the fragment held
				// by the listener, if any, is asked to load more.
				dataSource.isLoadingMore = false
				dataSource.setLoadState(LoadStateLoading.LOADING)
				val listener = dataSource.loadMoreListener
				if (listener != null) {
					RecommendFragment.loadMore(listener.target as RecommendFragment)
				}
				return
			}
			14 -> {
				saveRainbowConfig()
				return
			}
			15 -> {
				val activity = target as SplashActivity
				activity.continueLaunch()
				return
			}
			16 -> {
				val view = target as PZMainTabLabelView
				view.setNormalState()
				view.setIconBackground()
				return
			}
			17 -> {
				writeMarkedKeys()
				return
			}
			18 -> {
				c_2.a(target as c_2)
				return
			}
			19 -> {
				val context = target as CoroutineContextHolder?
				context?.cancel(null)
				return
			}
			20 -> {
				val helper = target as CountDownLatch
				CloseHelper.close()
				// countDown runs only after close returns. If close throws, the latch is not
				// counted down.
				helper.countDown()
				return
			}
			21 -> {
				val listener = target as CredentialCallback
				val result = (listener as CredentialContinuation)
				result.resumeWithResult(null)
				return
			}
			23 -> {
				val dialog = target as SelectNodeBottomDialog
				// Any Throwable from bindView, errors included, is caught and logged with its
				// message instead of propagating.
				try {
					dialog.bindView()
				} catch (error: Throwable) {
					f1_2.v("bindView, reason: ", error.message, SelectNodeBottomDialog.logger, 5)
				}
				return
			}
			25 -> {
				val pair = target as s6_2
				pair.d = false
				val layout = pair.f as ListItemLayout
				val dragHelper = layout.b
				if (dragHelper != null && dragHelper.h()) {
					val x = pair.b
					val y = pair.c
					pair.b = x
					pair.c = y
					if (!pair.d) {
						layout.post(pair.e as TaskRunnable)
						pair.d = true
					}
				} else if (layout.l == 2) {
					layout.h(pair.b, pair.c)
				}
				return
			}
			26 -> {
				val view = target as RippleHostView
				RippleHostView.a(view)
				return
			}
			27 -> {
				val file = target as File
				b_2.b(file)
				return
			}
			28 -> {
				val listener = target as SelectorLauncher
				val credential = listener.callback()
				// Every selector launch failure is reported to the continuation from callback as a
				// GetCredentialUnknownException.
				val error = GetCredentialUnknownException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.")
				(credential as CredentialContinuation).resumeWithError(error)
				return
			}
		}
	}

	/**
	 * Under the lock on b, and only while l is false, k is decremented. Above zero the method
	 * returns; below zero g gets an IllegalStateException; at exactly zero, a is called. For
	 * example, k of 1 becomes 0 and calls a once.
	 */
	private fun countDownPending() {
		val pending = target as wx1
		synchronized(pending.b) {
			if (!pending.l) {
				pending.k -= 1L
				val remaining = pending.k
				if (remaining > 0L) {
					return
				}
				if (remaining < 0L) {
					pending.g(IllegalStateException())
					return
				}
				pending.a()
				return
			}
		}
	}

	private fun persistQueue() {
		val snapshotHelper = target as AnalyticsParam
		// Every item is followed by the separator, the last included: items a and b with "," give
		// "a,b,". The string is written with commit while the queue's lock is held.
		synchronized(snapshotHelper.queue as ArrayDeque<*>) {
			val editor = (snapshotHelper.preferences as SharedPreferences).edit()
			val key = snapshotHelper.key as String
			val builder = StringBuilder()
			for (item in snapshotHelper.queue as ArrayDeque<String>) {
				builder.append(item)
				builder.append(snapshotHelper.separator as String)
			}
			editor.putString(key, builder.toString()).commit()
			return
		}
	}

	private fun saveRainbowConfig() {
		val configListener = target as Map<String, String>
		// The cache update, logging and preference write all happen under the RainbowConfig lock.
		// apply writes asynchronously, and pendingKeys is cleared last.
		synchronized(RainbowConfig) {
			// putAll merges, so cached keys absent from the new map keep their old values.
			RainbowConfig.cache.putAll(configListener)
			RainbowConfig.stale = false
			RainbowConfig.onConfigUpdated()
			val logger = RainbowConfig.logger
			logger.debug("the size written to sp: " + configListener.size)
			val json = JsonProvider.json
			val content = json.encode(MapCodec(StringCodec, StringCodec, 1), configListener)
			logger.debug("向 sp 中写入的内容: $content")
			val sharedPreferences = ASDKManager.app.getSharedPreferences("rainbow_config", 0)
			val editor = sharedPreferences.edit()
			editor.putString("config_key", content)
			editor.apply()
			logger.info("fetch full config succeed,refresh cache, value count: " + configListener.size)
			RainbowConfig.pendingKeys.clear()
		}
	}

	/**
	 * pendingWrite is cleared first. The keys are snapshotted and the mark cleared together under
	 * the handler lock. The write runs outside the lock, and only when the reference was marked.
	 */
	private fun writeMarkedKeys() {
		val handler = target as MultiHandler
		val pendingWrite = handler.pendingWrite as AtomicReference<Any?>
		var keys: Map<*, *>? = null
		pendingWrite.set(null)
		synchronized(handler) {
			if ((handler.keysReference as AtomicMarkableReference<*>).isMarked) {
				keys = ((handler.keysReference as AtomicMarkableReference<*>).reference as KeyValueStore).snapshot()
				val reference = handler.keysReference as AtomicMarkableReference<Any?>
				// The same store is kept with the mark set to false, so later runs write nothing
				// until the reference is marked again.
				reference.set(reference.reference as KeyValueStore, false)
			}
		}
		val snapshot = keys
		if (snapshot != null) {
			val session = handler.session as SessionMetadata
			(session.writer as MetadataWriter).writeKeys(session.sessionId as String, snapshot, handler.isInternal)
		}
	}

}
