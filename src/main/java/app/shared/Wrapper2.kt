// Roles of Wrapper2 that nothing builds or calls, set aside unchanged (out of the build).
@file:Suppress("UNCHECKED_CAST")

package app.shared

import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowInsetsController
import androidx.compose.foundation.lazy.layout.n0
import androidx.compose.runtime.g0
import androidx.datastore.core.CorruptionException
import androidx.media3.exoplayer.drm.DrmSession.DrmSessionException
import batching.BatchCallback
import booster.BoosterSession
import bridge.OmidAttestationBridge
import buffers.BoundedPool
import callbacks.LiveGroupCallback
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonIOException
import com.dallevex.lorvavel.wrapper.LorvaVelWrapper
import com.dallevex.mtp.hyns.api.NSRegisterApi
import com.ironsource.adqualitysdk.sdk.StringFog
import com.seldenia.booster.HuHuSolteZo
import com.seldenia.booster.api.LoginVerifyCallback
import com.seldenia.booster.dto.SetupInfo
import com.seldenia.booster.utils.BoosterGlobals
import com.seldenia.booster.utils.GsonHolder
import com.seldenia.booster.utils.HttpResult
import com.seldenia.booster.utils.RequestCallback
import com.obsator.googlepay.base.ASDKException
import compat.LegacyInsetsController
import construction.InstanceConstructor
import dispatch.SessionEventDispatcher
import drm.DrmConfig
import events.ConfigStore
import events.DeliverTask
import events.EventFilter
import events.EventSender
import events.QueuedEvent
import events.Threads
import events.TrackedEvent
import functions.Mapper
import functions.PairConsumer
import functions.ValueConsumer
import gamelist.GameListCallback
import handlers.MultiHandler
import insets.ModernInsetsController
import io.bidmachine.b2_2
import io.bidmachine.iab.mraid.MraidScreenMetrics
import io.bidmachine.iab.mraid.MraidViewState
import io.bidmachine.iab.mraid.MraidWebViewController
import io.bidmachine.iab.mraid.MraidWebViewListener
import `j$`.util.concurrent.ConcurrentHashMap
import java.lang.reflect.Field
import java.util.PriorityQueue
import java.util.UUID
import kf0.i1_2
import lambdas.ResultCallback
import listeners.BidListener
import loaders.BidLoader
import logs.BoosterLogUtil
import media.Constants
import menu.MenuCallback
import menu.MenuModel
import models.Descriptor
import params.BidArgs
import payment.ErrorDetail
import payment.PurchaseCallback
import reporting.EventReporter
import booster.request.RequestManager
import booster.request.SetupResponse
import signal.LiveRegisterCallback
import signal.RegisterCallback
import signal.UnregisterCallback
import vip.subscription.cancel.ConnectedState
import vip.subscription.cancel.LoadFailure
import vip.subscription.cancel.LoadResult
import state.PendingState
import state.ProgressState
import state.Provider2
import storage.CorruptionRecovery
import streams.StreamObserver
import ui.LogChannel
import ui.ServiceComponent
import ui.Tracker
import values.ValueSource
import work.Creator
import work.WorkState

/**
 * Multi-role delegate: [target] holds the object each role works on, chosen by the constructor used.
 */
class Wrapper2Roles : MenuCallback, NSRegisterApi, ValueConsumer, Creator, Provider2, MraidWebViewListener,
    LoginVerifyCallback, ValueSource, CorruptionRecovery, PurchaseCallback, RequestCallback, PairConsumer,
    InstanceConstructor {

    @JvmField
    var target: Any? = null

    constructor(target: Any?) {
        this.target = target
    }

    constructor(kind: Int) {
        target = when (kind) {
            2 -> BoundedPool(10)
            5 -> LorvaVelWrapper.getInstance()
            9 -> kf0.k.c(ConnectedState)
            18 -> HashMap<Any?, Any?>()
            else -> ArrayList<Any?>()
        }
    }

    constructor(view: View) {
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = ModernInsetsController(view, 29)
            controller.view = view
            target = controller
        } else {
            target = LegacyInsetsController(view, 29)
        }
    }

    constructor(controller: WindowInsetsController) {
        val impl = ModernInsetsController(null, 29)
        impl.controller = controller
        target = impl
    }

    constructor(field: Field) {
        target = field
        field.isAccessible = true
    }

    constructor()

    override fun get(): Any? {
        return target
    }

    override fun accept(value: Any?) {
        val error = value as Throwable
        (target as StreamObserver).onError(error)
    }

    fun getValue(key: String?): String? {
        if (TextUtils.isEmpty(key)) {
            return null
        }
        val map = target as ConcurrentHashMap<String?, Any?>?
        if (map != null) {
            return map.get(key) as String?
        }
        return null
    }

    override fun onResponse(result: HttpResult) {
        val body = result.body
        val code = result.code
        val msg = result.msg
        val setupResult = try {
            val info = GsonHolder.gson.fromJson(body, SetupInfo::class.java)
            if (info == null) {
                val message = "setup request failed, fromJson failed, code: $code, msg: $msg"
                val hook = BoosterGlobals.logHook
                if (hook != null) {
                    hook.invoke(6, "RequestManager", message)
                }
                if (BoosterGlobals.logger != null) {
                    val logger = BoosterGlobals.logger
                    logger!!.e("RequestManager", message)
                } else {
                    Log.e("RequestManager", message)
                }
                val errorMsg = "fromJson failed, code: $code, msg: $msg"
                SetupResponse(errorMsg = errorMsg, httpCode = code)
            } else if (!RequestManager.isSuccess(info.status)) {
                val errorMsg = "errorCode: " + info.status.code + ", errorMsg: " + info.status.msg
                val message = "setup request failed, $errorMsg"
                val hook = BoosterGlobals.logHook
                if (hook != null) {
                    hook.invoke(6, "RequestManager", message)
                }
                if (BoosterGlobals.logger != null) {
                    val logger = BoosterGlobals.logger
                    logger!!.e("RequestManager", message)
                } else {
                    Log.e("RequestManager", message)
                }
                SetupResponse(errorMsg = errorMsg, httpCode = code, statusCode = info.status.code)
            } else {
                val hook = BoosterGlobals.logHook
                if (hook != null) {
                    hook.invoke(4, "RequestManager", "setup request success")
                }
                if (BoosterGlobals.logger != null) {
                    val logger = BoosterGlobals.logger
                    logger!!.i("RequestManager", "setup request success")
                } else {
                    Log.i("RequestManager", "setup request success")
                }
                SetupResponse(config = info.config, httpCode = code, statusCode = info.status.code)
            }
        } catch (e: Exception) {
            val message = "setup request error, code: $code, msg: $msg, body: $body, error: $e"
            val hook = BoosterGlobals.logHook
            if (hook != null) {
                hook.invoke(4, "RequestManager", message)
            }
            if (BoosterGlobals.logger != null) {
                val logger = BoosterGlobals.logger
                logger!!.i("RequestManager", message)
            } else {
                Log.i("RequestManager", message)
            }
            SetupResponse(errorMsg = message, httpCode = code)
        }
        (target as g0).invoke(setupResult)
    }

    override fun create(): Any {
        val args = target as BidArgs
        return BidLoader(args.bid as b2_2, args.listener as BidListener)
    }

    override fun onFailure(e: Exception) {
        val errorMsg = e.message.toString()
        val message = "setup request failed, errorMsg: $errorMsg"
        val hook = BoosterGlobals.logHook
        if (hook != null) {
            hook.invoke(6, "RequestManager", message)
        }
        if (BoosterGlobals.logger != null) {
            val logger = BoosterGlobals.logger
            logger!!.e("RequestManager", message)
        } else {
            Log.e("RequestManager", message)
        }
        (target as g0).invoke(SetupResponse(errorMsg = errorMsg))
    }

    override fun onMenuModeChange(menu: MenuModel) {}

    override fun handleCorruption(exception: CorruptionException): Any? {
        return (target as ResultCallback).invoke(exception)
    }

    fun getValues(key: String?): List<String>? {
        val value = getValue(key) ?: return null
        val values = ArrayList<String>()
        if (!TextUtils.isEmpty(value)) {
            try {
                for (part in value.split("|").dropLastWhile { it.isEmpty() }) {
                    var item = part
                    if (item.startsWith("origin_")) {
                        item = item.substring(7)
                    } else if (item.startsWith("base64_")) {
                        item = String(Base64.decode(item.substring(7), Base64.NO_WRAP))
                    }
                    values.add(item)
                }
            } catch (e: Throwable) {
                // A malformed entry stops parsing; the entries read so far are kept.
            }
        }
        return values
    }

    fun attach(dispatcher: SessionEventDispatcher?) {}

    @Synchronized
    fun getTranscoder(from: Class<*>, to: Class<*>): Transcoder {
        if (to.isAssignableFrom(from)) {
            return IdentityTranscoder.INSTANCE
        }
        for (entry in target as ArrayList<TranscoderEntry>) {
            if (entry.fromClass.isAssignableFrom(from) && to.isAssignableFrom(entry.toClass)) {
                return entry.transcoder
            }
        }
        throw IllegalArgumentException("No transcoder registered to transcode from $from to $to")
    }

    fun getConfig(): DrmConfig? {
        return null
    }

    fun currentState(): LoadResult {
        return (target as i1_2).value as LoadResult
    }

    fun getError(): DrmSessionException {
        return target as DrmSessionException
    }

    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        return false
    }

    fun getUuid(): UUID {
        return Constants.DEFAULT_UUID
    }

    override fun onMraidScreenMetricsChanged(metrics: MraidScreenMetrics) {
        val controller = target as MraidWebViewController
        if (MraidWebViewController.a(controller).get() && MraidWebViewController.d(controller) != MraidViewState.HIDDEN) {
            controller.applyScreenMetrics(metrics)
        }
    }

    override fun onResult(success: Boolean, errorMsg: String?) {
        val session = target as BoosterSession
        session.logger.log(4, "startLogVerifyUser onResult, result: $success, errorMsg:$errorMsg")
        if (!success) {
            BoosterLogUtil.error("HuHuSolteZoLog|SolteZoLog", "onResult, init fail. errorMsg: $errorMsg")
            val params = LinkedHashMap<String, String>()
            params["is_debug"] = "0"
            params["error_msg"] = errorMsg ?: ""
            EventReporter.report("verify_fail", params)
            return
        }
        val params = LinkedHashMap<String, String>()
        params["is_debug"] = "0"
        EventReporter.report("verify_success", params)
        BoosterLogUtil.info("HuHuSolteZoLog|SolteZoLog", "loginVerify $success ,$errorMsg")
        val gameParams = LinkedHashMap<String, String>()
        gameParams["is_debug"] = "0"
        EventReporter.report("start_get_games", gameParams)
        HuHuSolteZo.getSupportGameList(GameListCallback(session))
    }

    override fun construct(): Any {
        throw JsonIOException(target as String)
    }

    fun getState(): Int {
        return 1
    }

    @Synchronized
    fun getTranscodeClasses(from: Class<*>, to: Class<*>): ArrayList<Class<*>> {
        val classes = ArrayList<Class<*>>()
        if (to.isAssignableFrom(from)) {
            classes.add(to)
            return classes
        }
        for (entry in target as ArrayList<TranscoderEntry>) {
            if (entry.fromClass.isAssignableFrom(from) && to.isAssignableFrom(entry.toClass) && !classes.contains(entry.toClass)) {
                classes.add(entry.toClass)
            }
        }
        return classes
    }

    override fun reRegisterGroupsIfNeed() {
        (target as LorvaVelWrapper).reRegisterGroupsIfNeed()
    }

    override fun registerGroup(groups: ArrayList<String>, callback: RegisterCallback?) {
        registerGroupWithChanSel(groups, 5, null)
    }

    override fun registerGroupWithChanSel(groups: ArrayList<String>, channel: Int, callback: RegisterCallback?) {
        (target as LorvaVelWrapper).registerGroupWithChanSel(groups, channel, OmidAttestationBridge(10))
    }

    override fun registerLiveGroup(id: Long, groupName: String, callback: LiveRegisterCallback?) {
        (target as LorvaVelWrapper).registerLiveGroup(id, groupName, LiveGroupCallback(10))
    }

    fun detach(dispatcher: SessionEventDispatcher?) {}

    fun requires(value: String): Boolean {
        return false
    }

    /** Replaces the current state unless it is terminal or already has an equal or higher priority. */
    fun updateState(newState: LoadResult) {
        val flow = target as i1_2
        do {
            val current = flow.value
            val state = current as LoadResult
            val next = when {
                state is PendingState || state == ConnectedState -> newState
                state is ProgressState -> if (newState.priority <= state.priority) state else newState
                state is LoadFailure -> state
                else -> throw NoWhenBranchMatchedException()
            }
        } while (!flow.i(current, next))
    }

    override fun unRegisterByUid(uid: Long, callback: UnregisterCallback?) {
        (target as LorvaVelWrapper).unRegisterByUid(uid, com.dallevex.mtp.hyns.lorvavel.i())
    }

    override fun unRegisterGroup(groups: ArrayList<String>, callback: UnregisterCallback?) {
        (target as LorvaVelWrapper).unRegisterGroup(groups, com.dallevex.mtp.hyns.lorvavel.i())
    }

    override fun unRegisterGroupWithChanSel(groups: ArrayList<String>, channel: Int, callback: UnregisterCallback?) {
        (target as LorvaVelWrapper).unRegisterGroupWithChanSel(groups, channel, com.dallevex.mtp.hyns.lorvavel.i())
    }

    override fun unRegisterLiveGroup(id: Long, callback: UnregisterCallback?) {
        (target as LorvaVelWrapper).unRegisterLiveGroup(id, com.dallevex.mtp.hyns.lorvavel.i())
    }

    fun logMessage(level: Int, message: String, args: List<*>, monitored: Boolean, internal: Boolean) {
        val component: n0 = target as ServiceComponent
        val step = level - 1
        val channel: LogChannel
        if (step != 0) {
            if (step != 1) {
                if (step != 3) {
                    if (step != 4) {
                        val logger = (component.c as Tracker).logger
                        Tracker.checkInitialized(logger)
                        channel = logger.info
                    } else if (monitored) {
                        val logger = (component.c as Tracker).logger
                        Tracker.checkInitialized(logger)
                        channel = logger.monitoredWarning
                    } else if (!internal) {
                        val logger = (component.c as Tracker).logger
                        Tracker.checkInitialized(logger)
                        channel = logger.externalWarning
                    } else {
                        val logger = (component.c as Tracker).logger
                        Tracker.checkInitialized(logger)
                        channel = logger.warning
                    }
                } else {
                    val logger = (component.c as Tracker).logger
                    Tracker.checkInitialized(logger)
                    channel = logger.verbose
                }
            } else if (monitored) {
                val logger = (component.c as Tracker).logger
                Tracker.checkInitialized(logger)
                channel = logger.monitoredError
            } else if (!internal) {
                val logger = (component.c as Tracker).logger
                Tracker.checkInitialized(logger)
                channel = logger.externalError
            } else {
                val logger = (component.c as Tracker).logger
                Tracker.checkInitialized(logger)
                channel = logger.error
            }
        } else {
            val logger = (component.c as Tracker).logger
            Tracker.checkInitialized(logger)
            channel = logger.debug
        }
        val size = args.size
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    channel.log(message)
                    return
                }
                channel.logThree(message, args[0], args[1], args[2])
                return
            }
            channel.logTwo(args[0], args[1], message)
            return
        }
        channel.logOne(args[0], message)
    }

    fun flush(events: ArrayList<*>) {
        try {
            if (!events.isEmpty()) {
                val queue = PriorityQueue<QueuedEvent>()
                for (event in events as ArrayList<TrackedEvent>) {
                    queue.add(QueuedEvent(event))
                }
                val pending = ArrayList<QueuedEvent>()
                var queued: QueuedEvent? = queue.poll()
                while (queued != null) {
                    val sender = target as EventSender
                    val config = ConfigStore.getInstance()
                    val payload = synchronized(queued) {
                        queued.event.payload
                    }
                    val key = payload.optString(StringFog.decrypt("", ""))
                    val filterKey = sender.filterKey
                    val filter: EventFilter?
                    if (key != null) {
                        filter = config.getFilters().get(key) as EventFilter?
                    } else {
                        filter = null
                    }
                    if (filter != null && filter.matches(filterKey)) {
                        val dispatcher = (target as EventSender).localDispatcher
                        val event = queued.event
                        Threads.mainHandler().post(DeliverTask(dispatcher, event))
                    } else {
                        if (TextUtils.isEmpty(queued.currentId())) {
                            queued.assignId((target as EventSender).context.idProvider.getId())
                        }
                        pending.add(queued)
                    }
                    queued = queue.poll()
                }
                if (!pending.isEmpty()) {
                    EventSender.sendBatch(target as EventSender, pending, BatchCallback(this, 9))
                }
                return
            }
            EventSender.finish(target as EventSender)
            return
        } catch (e: Exception) {
            EventSender.finish(target as EventSender)
            return
        }
    }

    override fun accept(map: Any?, value: Any?) {
        (map as MutableMap<Any?, Any?>).put((target as Mapper).apply(value), value)
    }

    companion object {
        @JvmStatic
        fun newHandler(source: Descriptor): MultiHandler {
            val handler = MultiHandler(9, false)
            handler.source = source
            handler.workState = WorkState()
            handler.entries = ArrayList<Any?>()
            return handler
        }
    }
}
