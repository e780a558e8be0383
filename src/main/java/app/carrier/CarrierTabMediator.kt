// Roles of CarrierTabMediator that nothing builds or calls, set aside unchanged (out of the build).
package app.carrier

import android.Manifest
import android.content.Context
import android.content.res.AssetManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.tasks2.ResultRunnable
import com.google.android.gms.internal.play_billing.s1_2
import com.google.android.material.tabs.TabLayout
import com.obsator.R
import com.obsator.view.PZMainTabLabelView
import h4.PointerBatch
import h4.ScrollChange
import hf0.CoroutineBuilders
import compose.memo.FlingStopCallback
import app.motion.AxisVelocityTracker
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.util.HashMap
import java.util.concurrent.Executor
import jf0.FailedResult
import jf0.MessageChannel
import app.continuation.SequenceBlock
import k5.ScreenDensity
import k5.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import monitor.AxisVelocityTrackers
import app.booster.task.TaskDispatcher
import n10.DebugLogger
import app.view.helper.ScrollConfig
import app.maintab.LoginResultCallback
import app.background.tasks.ScrollSessionBlock
import app.monitor5.PermissionHelper
import app.monitor5.UiHelpers
import ta.ProfileDiagnostics
import ta.ProfileVersions
import u3.PackedOffset
import ads.bridge.AdLoader
import ads.bridge.AdRequest
import ads.bridge.AdSlot
import ads.bridge.ErrorCode2
import ads.bridge.ErrorEvent
import ads.bridge.LoadListener
import ads.bridge.LoadTask
import ads.bridge.RequestContext
import ads.bridge.ThreadRunner
import ads.bridge.TokenCallback
import ads.bridge.TokenPayload
import v1.AnimationRunner
import v1.AnimationStateFactory
import v1.StringBuilders
import app.ipc2.IteratorBuilders
import x1.ChannelReceiveBlock
import app.ui.compose.ProviderFactory
import xb0.ListUtils
import app.settings.ChannelReader
import app.splash2.AnimationScope
import monitor.DataHolder
import app.splash2.DeltaChecks
import app.splash2.ScrollAnimationBlock
import app.splash2.ScrollAxis
import app.splash2.ScrollLogic
import app.splash2.ViewConfigurationApi26

/**
 * Each constructor sets up one unrelated role, and each method works only on an object built by
 * the constructor whose field types it casts to. Calling a method on an object from another
 * constructor fails with a ClassCastException or a null cast. onTokenReady is the TokenCallback
 * entry point and belongs to the ad-loading role.
 */
class CarrierTabMediatorRoles : TokenCallback {

    /**
     * The meaning of isReady depends on the constructor. It is the once-only guard for initSimInfo.
     * For the wheel scroll it is true while awaitSettle runs. In the ad constructor it is the
     * passed flag, and it suppresses the empty-token error.
     */
    @JvmField
    var isReady = false

    /**
     * Depending on the constructor, this holds the carrier map, slot name, ScrollLogic or
     * Executor. Every other field is reused the same way, so each method casts to the type its
     * constructor stored.
     */
    @JvmField
    val mCarrierMap: Any?

    @JvmField
    var mSimOperatorName: Any? = null
    /**
     * In the carrier role these fields stay null until initSimInfo copies the TelephonyManager
     * values into them. The other roles reuse the same slots for their own objects, as shown in
     * each constructor.
     */
    @JvmField
    var mSimOperator: Any? = null
    @JvmField
    var mNetworkOperator: Any? = null
    @JvmField
    var mNetworkOperatorName: Any? = null
    @JvmField
    var mSimCountryIso: Any? = null
    @JvmField
    var mNetworkCountryIso: Any? = null

    /**
     * In the carrier-name role every telephony field starts null, so operatorName falls back to
     * "unknown" until initSimInfo has filled them.
     */
    constructor() {
        isReady = false
        mSimOperatorName = null
        mSimOperator = null
        mNetworkOperator = null
        mNetworkOperatorName = null
        mSimCountryIso = null
        mNetworkCountryIso = null
        // A capacity of 11 gives a 16-slot table with a resize threshold of 12, so the eleven
        // entries below fit without rehashing.
        val carrierMap = HashMap<String, String>(11)
        mCarrierMap = carrierMap
        //MCC+MNC 对应的运营商名称
        carrierMap["46001"] = "中国联通"
        // Several codes can map to the same name. A code missing from this map is reported as
        // sCarrierOther by operatorName.
        carrierMap["46006"] = "中国联通"
        carrierMap["46009"] = "中国联通"
        carrierMap["46000"] = "中国移动"
        carrierMap["46002"] = "中国移动"
        carrierMap["46004"] = "中国移动"
        carrierMap["46007"] = "中国移动"
        carrierMap["46003"] = "中国电信"
        carrierMap["46005"] = "中国电信"
        carrierMap["46011"] = "中国电信"
        carrierMap["46020"] = "中国铁通"
    }

    /**
     * In the ad-loading role the fields hold everything onTokenReady needs to report an error or
     * to build and submit a LoadTask.
     */
    constructor(
        loader: AdLoader,
        flag: Boolean,
        slotName: String,
        context: Context,
        requestContext: RequestContext,
        extra: String,
        slot: AdSlot,
        listener: LoadListener
    ) {
        mNetworkCountryIso = loader
        isReady = flag
        mCarrierMap = slotName
        mSimOperatorName = context
        mSimOperator = requestContext
        mNetworkOperator = extra
        mNetworkOperatorName = slot
        mSimCountryIso = listener
    }

    /**
     * In the wheel-scroll role mNetworkOperatorName holds the delta queue: canFling sends into it,
     * and combineAll and awaitNextDelta take from it. mNetworkCountryIso holds the per-axis
     * velocity trackers that trackVelocity feeds.
     */
    constructor(scrollLogic: ScrollLogic, scrollConfig: ScrollConfig, onScrollStopped: FlingStopCallback, density: ScreenDensity) {
        mCarrierMap = scrollLogic
        mSimOperatorName = scrollConfig
        mSimOperator = onScrollStopped
        mNetworkOperator = density
        // The object created here is later cast to MessageChannel by canFling and
        // animateWheelScroll.
        mNetworkOperatorName = com.bumptech.glide.d_2.a(Int.MAX_VALUE, 6, null)
        mNetworkCountryIso = AxisVelocityTrackers(17)
    }

    /**
     * In the profile role the AssetManager is not stored. Only the executor, the diagnostics, the
     * asset name, the file and the chosen version bytes are kept.
     */
    constructor(manager: AssetManager, executor: Executor, diagnostics: ProfileDiagnostics, assetName: String, profileFile: File) {
        isReady = false
        mCarrierMap = executor
        mSimOperatorName = diagnostics
        mNetworkOperatorName = assetName
        mNetworkOperator = profileFile
        val sdkInt = Build.VERSION.SDK_INT
        var version: ByteArray? = null
        // 按系统版本选择对应的配置文件版本
        if (sdkInt >= 24) {
            if (sdkInt >= 31) {
                version = ProfileVersions.FOR_S_AND_UP
            } else {
                when (sdkInt) {
                    24, 25 -> version = ProfileVersions.FOR_N
                    26 -> version = ProfileVersions.FOR_O
                    27 -> version = ProfileVersions.FOR_O_MR1
                    28, 29, 30 -> version = ProfileVersions.FOR_P_TO_R
                    else -> {
                    }
                }
            }
        }
        // The version bytes go into mSimOperator, the slot that other roles use for a string or a
        // callback.
        mSimOperator = version
    }

    /**
     * 运营商名称
     */
    val operatorName: String?
        get() {
            // isReady makes initSimInfo run at most once, so later reads use the cached telephony
            // values.
            initSimInfo(s1_2.j())

            // The SIM code is preferred over the network code. For example, an empty simOperator
            // with networkOperator "46000" makes "46000" the lookup key.
            val simOperator = (if (!TextUtils.isEmpty(mSimOperator as String?)) mSimOperator else mNetworkOperator) as String?
            val result: String?
            if (TextUtils.isEmpty(simOperator)) {
                // Without any code, the display names are used directly, again SIM first and then
                // network.
                result = (if (!TextUtils.isEmpty(mSimOperatorName as String?)) mSimOperatorName else mNetworkOperatorName) as String?
            } else {
                @Suppress("UNCHECKED_CAST")
                var name = (mCarrierMap as HashMap<String?, String>)[simOperator]
                if (TextUtils.isEmpty(name)) {
                    name = sCarrierOther
                }
                result = name
            }

            // "unknown" is returned when no code or name was read, for example when the
            // phone-state permission is missing.
            return if (TextUtils.isEmpty(result)) "unknown" else result
        }

    /**
     * 初始化手机sim卡信息
     * @param context 上下文信息
     */
    fun initSimInfo(context: Context?) {
        // A null context or an earlier run returns at once. isReady is set before the query, so a
        // failed or refused read is not retried.
        if (context != null && !isReady) {
            isReady = true

            try {
                // Without READ_PHONE_STATE all six fields keep their previous values.
                if (PermissionHelper.hasPermissions(context, arrayOf(Manifest.permission.READ_PHONE_STATE))) {
                    val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    mSimOperatorName = tm.simOperatorName
                    mSimOperator = tm.simOperator
                    mNetworkOperator = tm.networkOperator
                    mNetworkOperatorName = tm.networkOperatorName
                    mSimCountryIso = tm.simCountryIso
                    mNetworkCountryIso = tm.networkCountryIso

                    DebugLogger.instance.v("VelleVel_device", "init simOperatorName: $mSimOperatorName, simOperator: $mSimOperator, netWorkOperator: $mNetworkOperator, netWorkOperatorName: $mNetworkOperatorName, simCountryIso: $mSimCountryIso, netCountryIso: $mNetworkCountryIso")
                } else {
                    DebugLogger.instance.v("VelleVel_device", "init fail for no permission.")
                }
            } catch (ex: Throwable) {
                DebugLogger.instance.v("VelleVel_device", StringBuilders.appendAndBuild(ex, StringBuilder("init fail for ")))
            }

        }
    }

    override fun onTokenReady(token: String?) {
        // An empty or null token reports EMPTY_RESPONSE, but only when isReady (the constructor
        // flag) is false and the loader has a listener. No load is started in either case.
        if (TextUtils.isEmpty(token)) {
            // 空结果时通知加载失败
            if (!isReady) {
                val listener = (mNetworkCountryIso as AdLoader).listener
                if (listener != null) {
                    val slotName = mCarrierMap as String?
                    val errorCode = ErrorCode2.EMPTY_RESPONSE
                    // The error goes through ThreadRunner.dispatch instead of calling the listener
                    // directly.
                    ThreadRunner.dispatch(ErrorEvent(listener, slotName, errorCode))
                }
            }
            return
        }
        val loader = mNetworkCountryIso as AdLoader
        val context = mSimOperatorName as Context?
        val requestContext = mSimOperator as RequestContext?
        val request: AdRequest?
        if (TextUtils.isEmpty(token)) {
            request = null
        } else {
            // The token is paired with the loader's placement and wrapped into an AdRequest
            // together with the loader's options and format.
            val payload = TokenPayload(token, loader.placement)
            request = AdRequest(context, payload, loader.loadOptions, loader.adFormat, requestContext)
        }
        val taskLoader = mNetworkCountryIso as AdLoader
        val extra = mNetworkOperator as String?
        val slotName = mCarrierMap as String?
        val slot = mNetworkOperatorName as AdSlot?
        val taskRequestContext = mSimOperator as RequestContext?
        val listener = mSimCountryIso as LoadListener?
        ThreadRunner.submit(LoadTask(taskLoader, request, slot, slotName, false, listener, extra, taskRequestContext))
    }

    /**
     * The velocity is mapped into scroll space with reverseDelta and toOffset and scrolled once
     * through the scope's logic. The consumed offset is then converted back to a single axis
     * value.
     */
    fun convertVelocity(durationScale: AnimationScope, velocity: Float): Float {
        val logic = mCarrierMap as ScrollLogic
        val offset = logic.toOffset(logic.reverseDelta(velocity))
        val scopeLogic = durationScale.logic
        return logic.axisValue(logic.reverseOffset(scopeLogic.performScroll(scopeLogic.scrollScope, offset, 1)))
    }

    /** 处理滚轮事件，可滚动时把位移送入队列 */
    fun canFling(event: PointerBatch): Boolean {
        // Wheel events are scaled by the view's scroll factors and summed. The sum is queued only
        // if the list can move in that direction.
        val scrollConfig = mSimOperatorName as ScrollConfig
        val density = mNetworkOperator as ScreenDensity
        val viewConfiguration = scrollConfig.viewConfiguration as ViewConfiguration
        val sdkInt = Build.VERSION.SDK_INT
        // The factors are negated. On API 26 and lower the fallback is 64dp in pixels, since the
        // check is sdkInt > 26.
        val verticalFactor = -(if (sdkInt > 26) ViewConfigurationApi26.verticalScrollFactor(viewConfiguration) else density.dpToPx(64))
        val horizontalFactor = -(if (sdkInt > 26) ViewConfigurationApi26.horizontalScrollFactor(viewConfiguration) else density.dpToPx(64))
        val changes = event.changes
        var total = PackedOffset(0L)
        val size = (changes as Collection<*>).size
        var index = 0
        var packed: Long
        // packedValue is read before the bounds check, so after the break packed holds the full
        // sum. With no changes it is 0L.
        while (true) {
            packed = total.packedValue
            if (index >= size) {
                break
            }
            val sum = PackedOffset.add(packed, ((changes as List<*>)[index] as ScrollChange).scrollDelta)
            total = PackedOffset(sum)
            index++
        }
        // The high 32 bits carry the x float and the low 32 bits carry the y float. For example, a
        // summed delta of (0, 1) with a vertical factor of 40 gives deltaY = -40.
        val deltaX = Float.fromBits((packed shr 32).toInt()) * horizontalFactor
        val deltaY = Float.fromBits((packed and 0xffffffffL).toInt()) * verticalFactor
        // The scaled components are packed back into the same high-x, low-y layout before the
        // main-axis check.
        val delta = (deltaX.toRawBits().toLong() shl 32) or (deltaY.toRawBits().toLong() and 0xffffffffL)
        val logic = mCarrierMap as ScrollLogic
        val mainAxisDelta = logic.mainAxisValue(logic.reverseOffset(delta))
        // A positive main-axis delta needs canScrollForward and a negative one needs
        // canScrollBackward. Zero never scrolls.
        val canScroll = if (mainAxisDelta != 0.0f) {
            if (mainAxisDelta > 0.0f) logic.scrollableState.canScrollForward() else logic.scrollableState.canScrollBackward()
        } else {
            false
        }
        if (canScroll) {
            // The first change's uptime stamps the queued delta. The result is true unless trySend
            // returns a FailedResult.
            val uptimeMillis = (ListUtils.first(event.changes as List<*>) as ScrollChange).uptimeMillis
            return (mNetworkOperatorName as MessageChannel).trySend(DataHolder(delta, uptimeMillis, false)) !is FailedResult
        }
        // When the list cannot move, the result is isReady, which is true only while awaitSettle
        // is running.
        return isReady
    }

    @Throws(IOException::class)
    fun openAsset(manager: AssetManager, name: String): FileInputStream? {
        try {
            return manager.openFd(name).createInputStream()
        } catch (e: FileNotFoundException) {
            val message = e.message
            message?.contains("compressed")
            return null
        }
    }

    /**
     * In the profile role the result is delivered by a ResultRunnable run on the stored executor,
     * not on the caller's thread.
     */
    fun reportResult(code: Int, data: Serializable?) {
        (mCarrierMap as Executor).execute(ResultRunnable(this, code, data, 9))
    }

    /**
     * The packed offset is split into x from the high bits and y from the low bits. Each value is
     * recorded with the same timestamp in its axis tracker.
     */
    fun trackVelocity(delta: DataHolder) {
        val trackers = mNetworkCountryIso as AxisVelocityTrackers
        val timeMillis = delta.timeMillis
        val offset = delta.offset
        (trackers.xTracker as AxisVelocityTracker).addDataPoint(timeMillis, Float.fromBits((offset shr 32).toInt()))
        (trackers.yTracker as AxisVelocityTracker).addDataPoint(timeMillis, Float.fromBits((offset and 0xffffffffL).toInt()))
    }

    /** 滚动期间标记为进行中，结束后复位 */
    suspend fun awaitSettle(scrollLogic: ScrollLogic, block: ScrollAnimationBlock) {
        // isReady stays true for the whole scroll session, which makes canFling report true for
        // events that arrive meanwhile.
        isReady = true
        @Suppress("UNCHECKED_CAST")
        coroutineScope(ScrollSessionBlock(scrollLogic, block, null, 27) as suspend CoroutineScope.() -> Unit)
        isReady = false
    }

    companion object {

        /**
         * The display name returned for a known code format that has no entry in the carrier map.
         */
        private const val sCarrierOther = "Other"

        @JvmStatic
        suspend fun animateWheelScroll(
            mediator: CarrierTabMediator,
            scrollLogic: ScrollLogic,
            delta: DataHolder,
            threshold: Float,
            maxDuration: Float
        ) {
            // The delta, target and animation state live in Ref holders so that
            // ScrollAnimationBlock and awaitNextDelta can replace them while the animation runs.
            val deltaRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
            deltaRef.element = delta
            mediator.trackVelocity(delta)
            // Deltas already queued are merged into the first one, so a burst of wheel events
            // starts a single animation.
            val pending = combineAll(mediator.mNetworkOperatorName as MessageChannel)
            if (pending != null) {
                mediator.trackVelocity(pending)
                deltaRef.element = (deltaRef.element as DataHolder).merge(pending)
            }
            val targetRef = kotlin.jvm.internal.Ref.FloatRef()
            targetRef.element = scrollLogic.axisValue(scrollLogic.reverseOffset((deltaRef.element as DataHolder).offset))
            // A negligible target returns without animating and without calling the stop callback.
            if (DeltaChecks.isNegligible(targetRef.element)) {
                return
            }
            val animationStateRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
            animationStateRef.element = AnimationStateFactory.create(0.0f, 0.0f, 30)
            val block = ScrollAnimationBlock(targetRef, animationStateRef, deltaRef, threshold, mediator, maxDuration, scrollLogic, null)
            // This suspends until the scroll session finishes.
            mediator.awaitSettle(scrollLogic, block)

            val trackers = mediator.mNetworkCountryIso as AxisVelocityTrackers
            // The release velocity comes from both trackers, with Float.MAX_VALUE passed as the
            // limit.
            var velocity = UiHelpers.packFloats(
                (trackers.xTracker as AxisVelocityTracker).calculateVelocity(Float.MAX_VALUE),
                (trackers.yTracker as AxisVelocityTracker).calculateVelocity(Float.MAX_VALUE)
            )
            // 没有测得速度时按滚动距离估算
            if (velocity == 0L) {
                // If the trackers give no velocity, one is estimated from the distance. For
                // example, a target of 250 with maxDuration 0.3 gives min(2.5, 0.3) = 0.3, so
                // speed = reverseDelta(1.0) * 300.
                val min = Math.min(Math.abs(targetRef.element) / 100, maxDuration)
                val speed = scrollLogic.reverseDelta(Math.signum(targetRef.element)) * min * 1000
                velocity = if (speed == 0.0f) {
                    0L
                } else {
                    // The estimate goes only on the orientation's axis, and the other component is
                    // 0.
                    if (scrollLogic.orientation == ScrollAxis.Horizontal) UiHelpers.packFloats(speed, 0.0f) else UiHelpers.packFloats(0.0f, speed)
                }
            }
            @Suppress("UNCHECKED_CAST")
            (mediator.mSimOperator as suspend (Velocity) -> Unit).invoke(Velocity(velocity))
        }

        @JvmStatic
        suspend fun awaitNextDelta(
            mediator: CarrierTabMediator,
            deltaRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
            targetRef: kotlin.jvm.internal.Ref.FloatRef,
            scrollLogic: ScrollLogic,
            animationStateRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
            timeoutMillis: Long
        ): Boolean {
            // A negative timeout means no time is left, so the animation stops without waiting.
            if (timeoutMillis < 0L) {
                return false
            }
            // Waits up to timeoutMillis for the next queued delta. A timeout gives null, which
            // ends the animation.
            val next = CoroutineBuilders.withTimeoutOrNull(timeoutMillis, ChannelReceiveBlock(mediator, null, 7)) as DataHolder?
            if (next != null) {
                // The new delta replaces the current one but keeps its applyImmediately flag.
                val applyImmediately = (deltaRef.element as DataHolder).applyImmediately
                val offset = next.offset
                val timeMillis = next.timeMillis
                deltaRef.element = DataHolder(offset, timeMillis, applyImmediately)
                targetRef.element = scrollLogic.mainAxisValue(scrollLogic.reverseOffset(offset))
                // The animation state restarts from zero for the new target.
                animationStateRef.element = AnimationStateFactory.create(0.0f, 0.0f, 30)
                mediator.trackVelocity(next)
                // Returns true only when the new target is large enough to keep animating.
                return !DeltaChecks.isNegligible(targetRef.element)
            }
            return false
        }

        /** 取出队列中已有的全部位移并合并 */
        @JvmStatic
        fun combineAll(channel: MessageChannel): DataHolder? {
            // Takes every delta already queued without suspending. It returns null when the queue
            // is empty.
            val reader = ChannelReader(channel, 1)
            var total: DataHolder? = null
            val iterator = IteratorBuilders.buildIterator(SequenceBlock(reader, null, 2))
            while (iterator.hasNext()) {
                var next = iterator.next() as DataHolder
                if (total != null) {
                    // The running total is the receiver, so deltas are merged in the order they
                    // arrived.
                    next = total.merge(next)
                }
                total = next
            }
            return total
        }
    }
}
