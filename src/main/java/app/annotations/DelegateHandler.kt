// Roles of DelegateHandler that nothing builds or calls, set aside unchanged (out of the build).
package app.annotations

import android.graphics.Typeface
import android.media.MediaCodec
import android.os.Bundle
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.g4_2
import androidx.appcompat.widget.j2_2
import androidx.appcompat.widget.y3_2
import androidx.drawerlayout.widget.DrawerLayout
import androidx.work.impl.WorkDatabase

import booster.AdController

import callback.ResponseCallback

import channel.ChannelConfig
import channel.ChannelViewHolder

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.explorestack.protobuf.InvalidProtocolBufferException
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.measurement.x
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.firebase.auth.internal.zzbu
import com.seldenia.booster.api.SupportGamesCallback
import com.seldenia.booster.dto.GameInfo
import com.obsator.swtich.AnalyticsTracker
import com.renrinex.android.asdk.channel.google.GooglePayChannel

import decision.AdDecision
import decision.EndpointConsumer

import endpoint.EndpointType

import handler.ChannelHandler

import io.bidmachine.AdResponse
import io.bidmachine.a2_2
import io.bidmachine.core.Logger
import io.bidmachine.i
import io.bidmachine.media3.decoder.CryptoInfo
import io.bidmachine.media3.exoplayer.mediacodec.l
import io.bidmachine.protobuf.AdCachePlacementControl
import io.bidmachine.protobuf.rendering.RenderingTaskPermission
import io.bidmachine.util.network.ByteResponseProcessor
import io.bidmachine.util.network.ResponseProcessor
import io.bidmachine.utils.BMError
import io.bidmachine.x1_2
import io.bidmachine.z
import io.bidmachine.z1_2

import `j$`.util.concurrent.ConcurrentHashMap

import java.io.IOException
import java.io.StringWriter
import java.net.URLConnection
import java.util.concurrent.atomic.AtomicInteger

import app.device.JsonHolder

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

import app.log.LogUtils

import org.json.JSONObject

import app.report3.TechReportUtils

import tasks.PostTask

/**
 * 委托模式实现类，用于处理各种操作的委托
 */
class DelegateHandlerRoles(
    @JvmField var delegate: Any?
) : y3_2, ck.a_2, ro.a_2, AnalyticsTracker, AdDecision, ResponseProcessor<Any>, RemoteCall<Api.AnyClient, Any?>,
    io.bidmachine.rendering.internal.view.b_2.d_2, Continuation<Any?, Any?>, z, l,
    SupportGamesCallback, PostTask, j2_2, nl.a_2, BillingClientStateListener, kf.a_2 {

    // 单例伴生对象
    companion object {
        @JvmField
        @Volatile
        var instance: DelegateHandler? = null

        /**
         * 获取DelegateHandler实例
         */
        @JvmStatic
        fun getInstance(): DelegateHandler {
            if (instance == null) {
                synchronized(DelegateHandler::class.java) {
                    if (instance == null) {
                        instance = DelegateHandler(0)
                    }
                }
            }
            return instance!!
        }

        /**
         * 构建JSON结果字符串
         */
        @JvmStatic
        fun buildResultJson(code: String?, result: String?): String {
            return JSONObject(
                hashMapOf<String?, String?>(
                    "code" to code,
                    "result" to result
                )
            ).toString()
        }
    }

    // 以WorkDatabase作为委托对象
    constructor(workDatabase: WorkDatabase) : this(delegate = workDatabase)
    // 按类型创建对应的委托对象
    constructor(type: Int) : this(null) {
        delegate = when (type) {
            14 -> ByteResponseProcessor()
            6 -> hashMapOf<Any, Any>()
            15 -> AtomicInteger(0)
            18 -> IntArray(2)
            // the else branch (a ConcurrentHashMap) stays in DelegateHandler
            else -> null
        }
    }

    override fun a(value: String?) {
        val continuation = delegate as hf0.n<String?>
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(value))
        }
    }

    override fun a() {
        val countdown: io.bidmachine.rendering.internal.adform.countdown.a_2 =
            delegate as io.bidmachine.rendering.internal.adform.countdown.a_2
        countdown.n().a()
    }

    override fun b() {
        // 空操作，实际上不做任何事情
    }

    override fun flush() {
        // 空操作，实际上不做任何事情
    }

    override fun then(task: Task<Any?>): Any? {
        return if (task.isSuccessful) {
            (task.result as RecaptchaTasksClient).executeTask(delegate as RecaptchaAction)
        } else {
            val exception: Exception = Preconditions.checkNotNull(task.exception)
            if (exception is zzbu) {
                if (Log.isLoggable("RecaptchaHandler", 4)) {
                    Log.i("RecaptchaHandler", "Ignoring error related to fetching recaptcha config - " + exception.message)
                }
                return Tasks.forResult("")
            }
            Tasks.forException<Any?>(exception)
        }
    }

    @Throws(RemoteException::class)
    override fun accept(client: Api.AnyClient, completionSource: TaskCompletionSource<Any?>) {
        val gmsClient = client as gi.g
        val callback = gi.b_2(1, completionSource)
        val service: x = gmsClient.service as gi.o
        // 检查保存的BeginSignInRequest不为空
        val signInRequest: BeginSignInRequest = Preconditions.checkNotNull(
            delegate as BeginSignInRequest?
        )

        // 获取Parcel对象以准备序列化数据
        val parcel = service.J()
        val tag: Int = gi.j.a_5

        // 写入参数Binder和BeginSignInRequest对象的数据
        parcel.writeStrongBinder(callback)
        gi.j.c(parcel, signInRequest)

        // 发送Parcel数据并执行操作
        service.S0(1, parcel)
    }

    override fun shutdown() {
        // 空操作，实际上不做任何事情
    }

    fun getViewBounds(view: View?): JSONObject {
        val location = delegate as IntArray
        if (view == null) {
            return jq.b_2.a(0, 0, 0, 0)
        }
        val width = view.getWidth()
        val height = view.getHeight()
        view.getLocationOnScreen(location)
        return jq.b_2.a(location[0], location[1], width, height)
    }

    override fun create(): Any {
        val holder: g4_2 = delegate as g4_2
        return ChannelConfig(
            holder.b as ResponseCallback,
            holder.c as ResponseCallback,
            holder.d as ResponseCallback,
            holder.e_3 as ResponseCallback,
            holder.f as ChannelViewHolder,
            holder.g as ChannelViewHolder,
            holder.h as ChannelHandler
        )
    }

    override fun e(menu: m1.j, item: m1.l) {
        val popup = delegate as m1.d_2
        popup.h.removeCallbacksAndMessages(null)
        var nextInfo: m1.c_2? = null
        val size = popup.j.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (popup.j.get(index) as m1.c_2).b) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        index += 1
        if (index < popup.j.size) {
            nextInfo = popup.j.get(index) as m1.c_2
        }
        popup.h.postAtTime(b8.l(this, nextInfo, item, menu, 5), menu, SystemClock.uptimeMillis() + 200)
    }

    override fun f(menu: m1.j, item: MenuItem) {
        (delegate as m1.d_2).h.removeCallbacksAndMessages(menu)
    }

    override fun onResult(success: Boolean, errorMsg: String?, gameList: MutableList<*>) {
        val adController = delegate as AdController
        if (!success) {
            // 接口失败，打印日志并上报给埋点
            val logMsg = "refreshInstalledAppList, getSupportGameList fail. errorMsg: $errorMsg"
            LogUtils.warn("HuHuSolteZoLog|SolteZoLog", logMsg)
            val map = LinkedHashMap<String, String>()
            map["is_debug"] = "0"
            map["error_msg"] = errorMsg ?: ""
            TechReportUtils.report("get_games_fail", map)
            return
        }

        // 上报接口调用成功的埋点
        val safeList = gameList as List<GameInfo>
        val installedAppPkgNameList = safeList.map { it.getPackage() }
        val map = LinkedHashMap<String, String>()
        map["is_debug"] = "0"
        map["games_list"] = JsonHolder.json.encodeToString(
            ListSerializer(String.serializer()),
            installedAppPkgNameList
        )
        map["games_size"] = installedAppPkgNameList.size.toString()
        TechReportUtils.report("get_games_success", map)

        // 更新支持的游戏列表
        val supportGames = adController.supportGames
        supportGames.clear() // 清空旧的游戏数据

        // 将新的游戏数据放入 Map
        for (info in safeList) {
            supportGames[info.getPackage()] = info
        }

        // 打印SDK支持的游戏列表
        val supportedGamesPkgNameList = safeList.map { it.getPackage() }
        val logMsg2 = "refreshInstalledAppList sdk supports: $supportedGamesPkgNameList"
        LogUtils.d("HuHuSolteZoLog|SolteZoLog", logMsg2)

        // 通知所有等待的回调
        val callbacks = adController.pendingCallbacks
        val iterator = callbacks.iterator()
        while (true) {
            if (!iterator.hasNext()) {
                break
            }

            val callback = iterator.next()

            LogUtils.d(
                "HuHuSolteZoLog|SolteZoLog",
                "-------refreshInstalledAppList-----getSupportGames-----notifySupportGamesFetchSuccess----" + supportGames.size
            )

            callback.invoke(supportGames) // 通知外部，数据更新成功
        }
        // 清空回调集合
        callbacks.clear()
    }

    override fun d(error: BMError?) {
        val auction = delegate as x1_2
        val manager = auction.d
        manager.notifyNetworkAuctionResult(null)
        manager.notifyNetworkClearAuction()

        val listener = auction.b()
        if (listener != null) {
            val apiListener = listener as i
            apiListener.c.processApiRequestLoadedFail(apiListener.b, error)
        }
        auction.a()
    }

    override fun i(typeface: Typeface?) {
        val colorStateList = delegate as com.google.android.material.internal.c_2
        if (colorStateList.z(typeface)) {
            colorStateList.l(false)
        }
    }

    override fun j(bundle: Bundle) {
        val connector = delegate as dl.b_2
        connector.a(
            "clx", bundle, "_ae")
    }

    override fun g(response: AdResponse) {
        val auction = delegate as x1_2
        // 请求已结束或已取消时，响应不再使用，仅作为空闲响应缓存
        val released = auction.g.get() || auction.f.get() || auction.e.get() == null
        response.setStatus(if (released) a2_2.Idle else a2_2.Busy)
        val cache = z1_2.a()
        run cacheResponse@{
            if (response.canCache()) {
                Logger.d("AdResponseManager", io.bidmachine.d_2(17, response))
                synchronized(cache.a) {
                    val adRequestParameters = response.getAdRequestParameters()
                    // 统计参数匹配的缓存：第一个忙碌响应和价格最低的空闲响应
                    var busyResponse: AdResponse? = null
                    var busyCount = 0
                    var matchedCount = 0
                    var idleResponse: AdResponse? = null
                    for (value in cache.b as ArrayList<AdResponse>) {
                        if (!adRequestParameters.isParametersMatched(value.getAdRequestParameters())) {
                            continue
                        }
                        matchedCount++
                        if (value.getStatus() == a2_2.Idle) {
                            if (idleResponse == null || idleResponse.getPrice() > value.getPrice()) {
                                idleResponse = value
                            }
                        } else if (value.getStatus() == a2_2.Busy) {
                            busyCount++
                            if (busyResponse == null) {
                                busyResponse = value
                            }
                        }
                    }
                    // 忙碌响应超过保留数量时，将其转为空闲并参与淘汰比较
                    var evictable: AdResponse?
                    if (response.getStatus() == a2_2.Busy && busyResponse != null) {
                        val retainControl =
                            z1_2.d.get(adRequestParameters.getAdsType().getName()) as AdCachePlacementControl?
                        val maxRetainCount = retainControl?.getMaxRetainCount() ?: 0
                        if (busyCount >= (if (maxRetainCount <= 0) 2 else maxRetainCount)) {
                            busyResponse.setStatus(a2_2.Idle)
                            evictable = if (idleResponse != null && !(idleResponse.getPrice() > busyResponse.getPrice())) {
                                idleResponse
                            } else {
                                busyResponse
                            }
                        } else {
                            evictable = idleResponse
                        }
                    } else {
                        evictable = idleResponse
                    }
                    val cacheControl =
                        z1_2.d.get(adRequestParameters.getAdsType().getName()) as AdCachePlacementControl?
                    val maxCacheSize = cacheControl?.getMaxCacheSize() ?: 0

                    // 缓存已满时，仅当新响应价格不低于被淘汰的响应时才替换
                    if (matchedCount >= (if (maxCacheSize <= 0) 8 else maxCacheSize) && evictable != null) {
                        if (!(response.getPrice() >= evictable.getPrice())) {
                            return@cacheResponse
                        }
                        evictable.notifyExpired(true)
                        cache.b.remove(evictable)
                    }
                    cache.b.add(response)
                }
            }
        }

        if (released) {
            response.release()
            return
        }
        auction.d.notifyNetworkAuctionResult(response.getWinnerNetworkAdUnit())
        val listener = auction.b()
        if (listener != null) {
            val apiListener = listener as i
            val adRequest = apiListener.c
            adRequest.setAuctionUrl(apiListener.a)
            adRequest.processApiRequestSuccess(response)
        } else {
            response.setStatus(a2_2.Idle)
        }
        auction.a()
    }

    override fun apply(accumulator: Any?, obj: Any?): Any? {
        val consumer = delegate as EndpointConsumer
        consumer.accept(obj as EndpointType?)
        return accumulator
    }

    override fun queueInputBuffer(index: Int, offset: Int, size: Int, presentationTimeUs: Long, flags: Int) {
        (delegate as MediaCodec).queueInputBuffer(index, offset, size, presentationTimeUs, flags)
    }

    override fun queueSecureInputBuffer(
        index: Int,
        offset: Int,
        cryptoInfo: CryptoInfo,
        presentationTimeUs: Long,
        flags: Int
    ) {
        (delegate as MediaCodec).queueSecureInputBuffer(
            index,
            offset,
            cryptoInfo.getFrameworkCryptoInfo(),
            presentationTimeUs,
            flags
        )
    }

    override fun start() {
        // 空操作，实际上不做任何事情
    }

    override fun setParameters(bundle: Bundle?) {
        (delegate as MediaCodec).setParameters(bundle)
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun process(urlConnection: URLConnection): Any {
        val byteResponseProcessor = delegate as ByteResponseProcessor
        val parseFrom: RenderingTaskPermission = RenderingTaskPermission.parseFrom(
            byteResponseProcessor.process(
                urlConnection
            )
        )
        return parseFrom
    }

    // 将对象转换为JSON字符串
    fun toJsonString(value: Any?): String {
        val stringWriter = StringWriter()
        try {
            val encoder = delegate as em.d_2
            val context = em.e(stringWriter, encoder.a, encoder.b, encoder.c, encoder.d)
            context.h(value)
            context.j()
            context.b.flush()
        } catch (e: IOException) {
        }
        return stringWriter.toString()
    }


    override fun c(view: View): Boolean {
        val drawerLayout = delegate as DrawerLayout
        if (!DrawerLayout.k(view)) {
            return false
        }
        if (drawerLayout.g(view) == 2) {
            return false
        }
        drawerLayout.c(view, true)
        return true
    }


}
