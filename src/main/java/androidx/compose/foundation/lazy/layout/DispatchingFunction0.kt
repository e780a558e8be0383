package androidx.compose.foundation.lazy.layout

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.obsator.page.vip.VipRechargeActivity
import com.obsator.vip.pb.pc_member_svr.nano.SubscriptionInfo
import com.tencent.minigame_bridge.WxaApiManager
import com.tencent.minigame.wrapper.extendcommon.InitResultListener
import com.unity3d.ads.core.domain.attribution.AndroidAttribution
import com.renrinex.android.asdk.channel.web.PayWebViewHalfScreenActivity
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.feed.FeedAdAdapter
import com.yandex.mobile.ads.instream.adbreak.InstreamAdBreak
import app.core2.TaggedHolder
import app.boost2.LinkUrlManager
import vip.recharge.PollingOrder
import vip.recharge.SubscriptionFlowLambda
import app.boost2.LinkUrlManager as LinkRouter
import kotlinx.coroutines.launch
import sync.Counter
import yads.aq5
import yads.bq5
import yads.cj5
import yads.cr5
import yads.di2
import yads.dr5
import yads.eq5
import yads.er5
import yads.fq5
import yads.fr5
import yads.ip5
import yads.jp2
import yads.jr5
import yads.n02
import yads.nq0
import yads.nq5
import yads.ti2
import yads.wp5
import yads.xn2
import yads.yp5

/**
 * Both arguments are captured at construction, and the branch chosen by opcode casts them when
 * invoked.
 */
class DispatchingFunction0(
    @JvmField val opcode: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : () -> Any? {

    override fun invoke(): Any? {
        return when (opcode) {
            0 -> {
                val registry = first as l3.f
                val holder = second as l3.d_2
                // The new entry starts with an empty restored map.
                val restored = emptyMap<Any, List<Any>>()
                val entry = l1_2(registry, restored, holder)
                return entry
            }
            1 -> {
                val holder = first as TaggedHolder
                val onIdle = second as androidx.compose.runtime.t1_2
                val counter = holder.primary as Counter
                val current = counter.get()
                // onIdle runs only when the counter reads exactly 0; any other value does nothing.
                if (current == 0) {
                    onIdle.invoke()
                }
                return Unit
            }
            2 -> {
                val set = first as s1.h0
                val composition = second as androidx.compose.runtime.b0
                val elements = set.b
                val metadata = set.a
                val lastGroup = metadata.size - 2
                // Walk the full slots of the hash set, eight metadata bytes per group
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadata[group]
                        if ((((slots.inv() shl 7) and slots) and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // The last group is scanned for 7 slots and the walk then stops;
                            // earlier groups use all 8 slots.
                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slots and 0xffL) < 128L) {
                                    // A is called once per element stored in the set.
                                    composition.A(elements[(group shl 3) + slot])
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
                return Unit
            }
            3 -> {
                val activity = first as PayWebViewHalfScreenActivity
                val uri = second as Uri
                val webView = activity.e()
                val url = uri.toString()
                webView.loadUrl(url)
                return Unit
            }
            4 -> {
                val context = first as Context
                val listener = second as InitResultListener
                val result = WxaApiManager.a(context, listener)
                return result
            }
            5 -> {
                val attribution = first as AndroidAttribution
                val context = second as Context
                val result = AndroidAttribution.a(attribution, context)
                return result
            }
            6 -> {
                val activity = first as VipRechargeActivity
                val order = second as PollingOrder
                val orderId = order.orderId
                activity.logger.logRaw(4, "keep polling orderId=$orderId")
                // Polling starts only when canPollOrder accepts the order, but the log line is
                // written either way.
                val canPoll = activity.viewModel.canPollOrder(order)
                if (canPoll) {
                    activity.viewModel.startOrderPolling(order)
                }
                return Unit
            }
            7 -> {
                val activity = first as VipRechargeActivity
                val info = second as SubscriptionInfo
                activity.logger.logRaw(4, "cancel subscriptionId=${info.subscriptionId}")
                val viewModel = activity.viewModel
                val subscriptionId = info.subscriptionId
                // The subscription id is always passed with false.
                viewModel.cancelSubscription(subscriptionId, false)
                return Unit
            }
            8 -> {
                val url = first as String?
                val activity = second as VipRechargeActivity
                if (url != null) {
                    // The url is percent-encoded so its own query characters stay inside the url
                    // parameter.
                    val link = "exampleapp://localBrowser?url=${Uri.encode(url)}"
                    val resolved = LinkUrlManager.resolve(link)
                    // Nothing opens when the link cannot be resolved.
                    if (resolved != null) {
                        LinkRouter.open(activity, resolved)
                    }
                } else {
                    // Without a url, a subscription flow is launched in the scope taken from the
                    // view model instead.
                    val viewModel = activity.viewModel
                    androidx.lifecycle.x0.i(viewModel).launch(
                        block = SubscriptionFlowLambda(viewModel, null, 1)
                    )
                }
                return Unit
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = first as (Any?, Any?) -> Any?
                val error = second as Throwable
                // A null error message appears as the text "null" in this string.
                val message = "动态模块服务不可用: ${error.message}"
                // The callback always receives false with the message on this path.
                callback.invoke(false, message)
                return Unit
            }
            10 -> {
                val contentState = first as androidx.compose.runtime.i0
                val gridState = second as g2.w
                val content = contentState.value as g2.g
                val range = gridState.d.f.value as IntRange
                // The pool is built from the grid state's current range and the current content
                // value.
                val pool = o1_2(range, content)
                val provider = g2.h(gridState, content, pool)
                return provider
            }
            11 -> {
                val target = first as aq5
                val value = second as String
                return aq5.a(target, value)
            }
            12 -> {
                val value = first as String
                val target = second as bq5
                return bq5.a(value, target)
            }
            13 -> {
                val target = first as bq5
                val adBreak = second as InstreamAdBreak
                return bq5.a(target, adBreak)
            }
            14 -> {
                val imageView = first as ImageView
                val view = second as View
                return cj5.a(imageView, view)
            }
            15 -> {
                val ref = first as kotlin.jvm.internal.Ref.BooleanRef
                val target = second as ti2
                return di2.a(ref, target)
            }
            16 -> {
                val target = first as eq5
                val value = second as String
                return eq5.a(target, value)
            }
            17 -> {
                val target = first as er5
                val value = second as cr5
                return er5.a(target, value)
            }
            18 -> {
                val target = first as er5
                val value = second as wp5
                return er5.a(target, value)
            }
            19 -> {
                val target = first as er5
                val value = second as ip5
                return er5.a(target, value)
            }
            20 -> {
                val value = first as String
                val target = second as fq5
                return fq5.a(value, target)
            }
            21 -> {
                val target = first as fq5
                val value = second as yp5
                return fq5.a(target, value)
            }
            22 -> {
                val target = first as fr5
                val value = second as dr5
                return fr5.a(target, value)
            }
            23 -> {
                val target = first as fr5
                val error = second as AdRequestError
                return fr5.a(target, error)
            }
            24 -> {
                val target = first as jp2
                val value = second as xn2
                return jp2.a(target, value)
            }
            25 -> {
                val target = first as jr5
                val error = second as AdRequestError
                return jr5.a(target, error)
            }
            26 -> {
                val target = first as jr5
                val value = second as com.yandex.mobile.ads.nativeads.j
                return jr5.a(target, value)
            }
            27 -> {
                val adapter = first as FeedAdAdapter
                val value = second as wp5
                return n02.a(adapter, value)
            }
            28 -> {
                val listener = first as View.OnClickListener
                val view = second as View
                return nq0.a(listener, view)
            }
            else -> {
                val target = first as nq5
                val value = second as wp5
                return nq5.a(target, value)
            }
        }
    }
}
