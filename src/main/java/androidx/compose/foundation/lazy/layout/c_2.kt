// Roles of c_2 that nothing builds or calls, set aside unchanged (out of the build).
package androidx.compose.foundation.lazy.layout

import android.content.Context
import android.view.View
import androidx.media3.common.IllegalSeekPositionException
import androidx.media3.exoplayer.ExoPlayer
import app.auth2.LoggerHolder
import com.google.android.gms.internal.ads.qj0
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.obsator.booster.AccRequestActivity
import com.obsator.booster.pb.obsator_game_booster.obsator_game_booster.nano.AddGameAccelerateDurationRsp
import com.obsator.booster.pb.obsator_game_booster.obsator_game_booster.nano.GetAdsTaskRsp
import com.obsator.booster.pb.obsator_game_booster.obsator_game_booster.nano.GetRecordRsp
import com.obsator.booster.pb.obsator_game_booster.obsator_game_booster.nano.OpenAppRsp
import com.obsator.booster.pb.obsator_game_booster.obsator_game_booster.nano.TrialGiftInfo
import com.tencent.minigame.wrapper.extendcommon.InitResultListener
import com.tencent.minigame.wrapper.extendcommon.switcher.MiniGameSwitchResult
import com.tencent.minigame_bridge.DownloadModuleController
import com.renrinex.android.asdk.base.ValueGetListener
import com.renrinex.android.asdk.core.ASDKManager
import com.renrinex.android.asdk.core.SDKInitConfig
import app.minigame.loading.DfmModuleInstaller
import effect.DisposeResult
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Random
import java.util.concurrent.CancellationException
import app.analytics.ApiResponse
import app.report3.TechReportUtils
import kotlinx.coroutines.launch
import vpn.ApiFailure
import vpn.AppContext
import vpn.ListResult
import vpn.VpnPermissionResult
import yads.aa5
import yads.bw_2
import yads.dp0
import yads.e13
import yads.ea5
import yads.ew_2
import yads.jp0
import yads.jt0
import yads.kt0
import yads.m51
import yads.t95
import yads.ty1
import yads.x51
import yads.z51

/**
 * The branches of c_2 that nothing builds (all but 6 SdkInitSuspendLambda, 7 MyBoostTimeActivity, 10 BoostTask and 17,
 * the VPN permission result that z 17 hands on), with the constructor of branch 19.
 */
class c_2Roles {
    /**
     * Chooses the branch that invoke runs. The only constructor here sets it to 19, and then c and
     * d hold the module name and the split-install manager.
     */
    @JvmField val b: Int
    /**
     * c and d are untyped slots, and what they mean depends on b. Each branch casts them to the
     * types it needs, so a mismatched pair fails with ClassCastException only when invoke runs.
     */
    @JvmField val c: Any?
    @JvmField val d: Any?

    constructor(moduleName: String, splitInstallManager: SplitInstallManager) {
        b = 19
        c = moduleName
        d = splitInstallManager
    }

    // branches of the kind switch
    fun invoke(obj: Any?): Any? {
        // Dispatches on b. There are no branches for 6, 7, 10 or 17, so those values reach the
        // else branch, which casts c, d and obj to m51, z51 and x51.
        return when (b) {
            0 -> {
                // Calls b on the node's handle p and then clears it before completing the
                // element's deferred. A coroutine suspended in e.l therefore resumes with no
                // handle left on the node. Setting c to null lets the next call to l create a
                // fresh deferred.
                val node = c as d_2
                val element = d as e
                node.p?.b()
                node.p = null
                element.c?.complete(Unit)
                element.c = null
                Unit
            }

            1 -> {
                val registry = c as l1_2
                // The call on registry.d with d runs before the result is built. The returned k1_2
                // carries kind 0 with the same registry and value.
                registry.d.i(d)
                k1_2(0, registry, d)
            }

            // The cast of obj is an unchecked generic cast, so a map whose lists hold other types
            // fails only when its entries are read, not here.
            2 -> l1_2(c as l3.f, obj as Map<String, List<Any?>>, d as l3.d_2)

            3 -> {
                val composition = c as androidx.compose.runtime.b0
                val observer = d as s1.h0?
                composition.A(obj)
                observer?.a(obj)
                Unit
            }

            4 -> {
                val recomposer = c as androidx.compose.runtime.z1_2
                val cause = d as Throwable?
                val error = obj as Throwable?
                synchronized(recomposer.c) {
                    if (cause != null && error != null) {
                        // A CancellationException is never attached. For example, cause
                        // IOException with error CancellationException leaves cause unchanged.
                        // With error IllegalStateException, that error is added to the cause's
                        // suppressed list.
                        val suppressed = if (error is CancellationException) null else error
                        if (suppressed != null) {
                            cause.addSuppressed(suppressed)
                        }
                    }
                    // Stores the cause even when it is null, which overwrites any earlier value.
                    recomposer.e = cause
                    recomposer.u_2.k(null, androidx.compose.runtime.u1_2.ShutDown)
                }
                Unit
            }

            5 -> {
                val products = c as List<String>
                val valueGetListener = d as ValueGetListener
                val booleanValue = obj as Boolean
                ASDKManager.`O8〇oO8〇88`.info("getProducts init retry result: $booleanValue")
                // On true, launches c30.z with the listener and the products on a scope built from
                // of0.d_2.e. On false, launches c30.t with only the listener on a scope built from
                // mf0.m.a, so the product list is not used after a failed retry.
                if (booleanValue) {
                    hf0.f0.b(of0.d_2.e).launch(block = c30.z(valueGetListener, products, null, 1))
                } else {
                    hf0.f0.b(mf0.m.a).launch(block = c30.t(valueGetListener, null, 0))
                }
                Unit
            }

            8 -> {
                val onFail = c as (Int, String?) -> Unit
                val onSuccess = d as (GetRecordRsp) -> Unit
                val apiResponse = obj as ApiResponse
                val logger = LoggerHolder.logger
                val msg = apiResponse.msg
                val channelCode = apiResponse.channelCode
                val data = apiResponse.data as GetRecordRsp?
                if (data == null) {
                    logger.error("getRecord: data null, channelCode=$channelCode, msg=$msg")
                    onFail(channelCode, msg)
                } else if (channelCode == 0 && data.retcode == 0) {
                    onSuccess(data)
                } else {
                    val retcode = data.retcode
                    val errmsg = data.errmsg
                    androidx.lifecycle.f1_2.y(m8.f.n(channelCode, retcode, "getRecord fail, channel=", ", retcode=",
                            ", errmsg="), errmsg, logger, 5)
                    val errmsg1 = data.errmsg
                    // Prefers the server errmsg and falls back to msg only when errmsg has length
                    // zero. For example, retcode 7 with an empty errmsg reports (7, msg).
                    onFail(data.retcode, if (errmsg1.length != 0) errmsg1 else msg)
                }
                Unit
            }

            9 -> {
                val onFail = c as (Int, String?) -> Unit
                val onSuccess = d as (OpenAppRsp) -> Unit
                val apiResponse = obj as ApiResponse
                val logger = LoggerHolder.logger
                val msg = apiResponse.msg
                val channelCode = apiResponse.channelCode
                val data = apiResponse.data as OpenAppRsp?
                if (data == null) {
                    logger.error("openApp: data null, channelCode=$channelCode, msg=$msg")
                    onFail(channelCode, msg)
                } else if (channelCode == 0 && data.retcode == 0) {
                    val freeSecond = data.freeSecond
                    val trialGift: TrialGiftInfo? = data.trialGift
                    // trialGift?.shouldShow prints null when there is no gift. The log can
                    // therefore tell a missing gift apart from a gift whose flag is false.
                    logger.log(4, "openApp success, freeSecond=$freeSecond, trialGiftPresent="
                            + (trialGift != null) + ", trialGiftShouldShow="
                            + trialGift?.shouldShow)
                    onSuccess(data)
                } else {
                    val retcode = data.retcode
                    val errmsg = data.errmsg
                    androidx.lifecycle.f1_2.y(m8.f.n(channelCode, retcode, "openApp fail, channel=", ", retcode=",
                            ", errmsg="), errmsg, logger, 5)
                    val errmsg1 = data.errmsg
                    onFail(data.retcode, if (errmsg1.length != 0) errmsg1 else msg)
                }
                Unit
            }

            11 -> {
                val inputStream = c as InputStream
                val buffer = d as ByteArray
                val output = obj as FileOutputStream
                // Copies in chunks of up to buffer.size until read returns -1. Each write uses
                // only the count just read, so a short final read does not write leftover bytes
                // from the previous chunk.
                while (true) {
                    val read = inputStream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                // Flushes the output but closes neither stream. Both stay open for the caller.
                output.flush()
                Unit
            }

            // Branches 12 and 13 forward to two overloads of DownloadModuleController.a, which are
            // told apart by their argument types.
            12 -> DownloadModuleController.a(c as () -> Unit, d as (Boolean) -> Unit, obj as MiniGameSwitchResult)

            13 -> DownloadModuleController.a(c as Context, d as InitResultListener, obj as String)

            14 -> {
                val offsetNode = c as d2.w0
                val placeable = d as l4.e1_2
                val scope = obj as l4.d1
                // The flag r picks l4.d1.j over l4.d1.f. Both calls get the node's p and q, each
                // converted through hd.c_2.j with the scope.
                if (offsetNode.r) {
                    l4.d1.j(scope, placeable, hd.c_2.j(scope, offsetNode.p), hd.c_2.j(scope, offsetNode.q))
                } else {
                    l4.d1.f(scope, placeable, hd.c_2.j(scope, offsetNode.p), hd.c_2.j(scope, offsetNode.q))
                }
                Unit
            }

            15 -> {
                val offsetNode = c as d2.y0
                val placeable = d as l4.e1_2
                val scope = obj as l4.d1
                // Places the item the same way as branch 14, but on a d2.y0 node whose flag is t.
                if (offsetNode.t) {
                    l4.d1.j(scope, placeable, hd.c_2.j(scope, offsetNode.p), hd.c_2.j(scope, offsetNode.q))
                } else {
                    l4.d1.f(scope, placeable, hd.c_2.j(scope, offsetNode.p), hd.c_2.j(scope, offsetNode.q))
                }
                Unit
            }

            16 -> {
                val holder = c as d2.v1_2
                val view = d as View
                holder.a(view)
                // holder.a(view) runs before the result is built. The returned k1_2 carries kind 1
                // with the same holder and view.
                k1_2(1, holder, view)
            }

            18 -> {
                val url = c as String
                val exoPlayer = d as ExoPlayer
                // Replaces every item held by the player with the one built from url. All media
                // sources are created before any player state changes.
                val mediaItem = d8.x.a(url)
                val basePlayer = exoPlayer as n0
                val mediaItems = vk.l0.t(mediaItem)
                val player = basePlayer as k8.r
                player.B0()
                val mediaSources = ArrayList<Any?>()
                for (i in 0 until mediaItems.e) {
                    mediaSources.add(player.s_2.a(mediaItems.get(i) as d8.x))
                }
                player.B0()
                player.c0(player.i0)
                player.Y()
                player.J++
                val holders = player.q
                if (!holders.isEmpty()) {
                    val size = holders.size
                    // Removes from the end so the remaining positions do not shift while the loop
                    // runs.
                    for (i in size - 1 downTo 0) {
                        holders.removeAt(i)
                    }
                    // Drop the removed indices from the shuffle order and shift the rest down.
                    val shuffleOrder = player.N
                    val oldIndices = shuffleOrder.b
                    // The new length assumes each index in the range 0 until size appears exactly
                    // once in the shuffle order.
                    val newIndices = IntArray(oldIndices.size - size)
                    var removed = 0
                    for (i in oldIndices.indices) {
                        var index = oldIndices[i]
                        // Indices below size are dropped, and higher indices move down by size
                        // into the next free slot. For example, with size 2 and old [1, 3, 0, 2]:
                        // 1 is dropped, 3 becomes 1 at slot 0, 0 is dropped, and 2 becomes 0 at
                        // slot 1, giving [1, 0]. Negative entries are kept as they are.
                        if (index >= 0 && index < size) {
                            removed++
                        } else {
                            val target = i - removed
                            if (index >= 0) {
                                index -= size
                            }
                            newIndices[target] = index
                        }
                    }
                    // Seeds the new order with nextLong from the old order's Random, so the next
                    // order draws from the same sequence.
                    player.N = t8.u0(newIndices, Random(shuffleOrder.a.nextLong()))
                }
                val newHolders = ArrayList<k8.i0>()
                for (i in 0 until mediaSources.size) {
                    val holder = k8.i0(mediaSources[i] as t8.a_2, player.r)
                    newHolders.add(holder)
                    // The old holders were all removed, so each new holder goes in at its own
                    // position i, starting from 0.
                    holders.add(i, k8.q(holder.b, holder.a))
                }
                // Passes the count of new holders to the shuffle order before the timeline is
                // built from the holders and that order.
                player.N = player.N.a(newHolders.size)
                val timeline = k8.o0(holders, player.N)
                val windowCount = timeline.d
                // Throws only when the timeline is not empty and windowCount is negative.
                if (!timeline.p() && -1 >= windowCount) {
                    throw IllegalSeekPositionException()
                }
                val startWindowIndex = timeline.a(player.I)
                val playbackInfo = player.j0(player.i0, timeline,
                        player.k0(timeline, startWindowIndex, -9223372036854775807L))
                var playbackState = playbackInfo.e
                // A set start index with a state other than 1 becomes 2 when the index lies inside
                // a non-empty timeline, and 4 otherwise. For example, windowCount 1 and start 0
                // gives 2, while an empty timeline gives 4.
                if (startWindowIndex != -1 && playbackState != 1) {
                    playbackState = if (!timeline.p() && startWindowIndex < windowCount) 2 else 4
                }
                val newPlaybackInfo = playbackInfo.g(playbackState)
                val internalPlayer = player.m_2
                val startPositionUs = g8.s.I(-9223372036854775807L)
                val currentShuffleOrder = player.N
                // Sends message 17, carrying the new holders, the current order, the start index
                // and the start position, to the internal player, then calls b on the message.
                internalPlayer.j.a(17, k8.t(newHolders, currentShuffleOrder, startWindowIndex, startPositionUs)).b()
                player.z0(newPlaybackInfo, 0,
                        !player.i0.b.a.equals(newPlaybackInfo.b.a) && !player.i0.a.p(), 4,
                        player.Z(newPlaybackInfo), -1, false)
                (exoPlayer as k8.r).m0()
                DisposeResult(1)
            }

            19 -> {
                val moduleName = c as String
                val splitInstallManager = d as SplitInstallManager
                val sessionId = obj as Int?
                DfmModuleInstaller.logger.log(4, "install $moduleName: session=$sessionId")
                // Logs the session id first. If it is null, the !! then throws
                // NullPointerException and no check is scheduled.
                val session = sessionId!!
                // Cancels any earlier check before storing the new one, so this path leaves at
                // most one pending.
                DfmModuleInstaller.cancelPendingCheck()
                val pendingCheck = androidx.viewpager2.widget.o(splitInstallManager, session, 13)
                DfmModuleInstaller.pendingCheck = pendingCheck
                // The check runs on the handler 500 ms later, with the manager and the session id.
                DfmModuleInstaller.handler.postDelayed(pendingCheck, 500L)
                Unit
            }

            20 -> {
                val spanProvider = c as g2.t
                val lineProvider = d as qj0
                // Pairs each item index with constraints for its slots. For example, first index
                // 10 with spans [2, 1] gives (10, a(0, 2)) and (11, a(2, 1)), because the start
                // slot advances by each span.
                val lineConfiguration = spanProvider.b(obj as Int)
                var firstItemIndex = lineConfiguration.a
                val spans = lineConfiguration.b
                val result = ArrayList<Pair<Int, k5.a_2>>(spans.size)
                val size = spans.size
                var startSlot = 0
                for (i in 0 until size) {
                    val span = (spans[i] as g2.b_2).a.toInt()
                    val itemIndex = firstItemIndex
                    val constraints = k5.a_2(lineProvider.a(startSlot, span))
                    result.add(Pair(itemIndex, constraints))
                    firstItemIndex++
                    startSlot += span
                }
                result
            }

            21 -> {
                val lineProvider = c as qj0
                val itemProvider = d as g2.k
                val index = obj as Int
                val spanProvider = lineProvider.f_3 as g2.t
                spanProvider.i
                val span = spanProvider.e(index)
                // Measures the item from slot 0, using the width that lineProvider.a returns for
                // its span.
                itemProvider.Q(index, 0, span, lineProvider.a(0, span), itemProvider.f)
            }

            // Branches 22 through 28 and else pass c, d and obj unchanged to the a method of the
            // named class, each cast to that method's parameter types.
            22 -> aa5.a(c as aa5, d as (Any?) -> Unit, obj as t95)

            23 -> bw_2.a(c as ew_2, d as bw_2, obj as Throwable)

            24 -> dp0.a(c as xb0.m, d as ty1, obj as jp0)

            25 -> e13.a(c as Context, d as String, obj as String)

            26 -> ea5.a(c as ea5, d as String, obj as t95)

            27 -> jt0.a(c as Int?, d, obj as List<*>)

            28 -> kt0.a(c as dp0, d as (Any?) -> Unit, obj as t95)

            else -> m51.a(c as m51, d as z51, obj as x51)
        }
    }
}
