package app.dispatch6

import android.os.Handler
import android.os.Looper
import tracker.BaseTracker
import kotlin.coroutines.CoroutineContext
import app.alvinia.ReportChecker
import app.log.LogHolder
import app.netstat.ChannelStat
import com.dallevex.mtp.hyns.NetConfig
import app.progress.ProgressRecorder
import com.dallevex.mtp.hyns.NSCommand as SignalChannel
import app.timing.TimingHolder
import app.util4.ObjectWrapper
import com.android.volley.AuthFailureError
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.google.android.gms.internal.ads.pr_2
import com.dallevex.lorvavel.core.LorvaVelException
import com.dallevex.mtp.data.exception.CacheNotFoundError
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.data.exception.DataNetworkException
import com.dallevex.mtp.data.exception.JsonParseException
import com.dallevex.mtp.data.exception.NoAvailableNetworkException
import com.dallevex.mtp.data.exception.NoParserException
import com.dallevex.mtp.data.exception.NoStrategyException
import com.dallevex.mtp.data.exception.NoValidatorException
import com.dallevex.mtp.data.exception.NullResponseException
import com.dallevex.mtp.data.exception.ParseException
import com.dallevex.mtp.data.exception.PermissionException
import com.dallevex.mtp.data.exception.ReqInterceptException
import com.dallevex.mtp.data.exception.TransportException
import com.dallevex.mtp.data.exception.ValidationException
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSFunction
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.mtp.hyns.ServiceRegistry
import com.dallevex.mtp.hyns.ResponseListener
import com.dallevex.mtp.hyns.LinkUtils as ThrowableUtils
import com.dallevex.mtp.hyns.api.NSTimeSyncApi
import com.dallevex.mtp.hyns.stat.NSDetectNetMgr
import com.dallevex.mtp.hyns.wup.WupException as WupError
import signal.SignalError705 as ReflectException
import java.util.HashMap
import java.util.HashSet
import java.util.TreeMap

/**
 * One object plays several unrelated roles, chosen by the constructor that built it. Each
 * constructor stores in payload and extra exactly the objects that its role's methods cast them
 * to. Calling a method meant for another role fails at that cast.
 */
class EventNotifyManager : ResponseListener {
    @JvmField
    val kind: Int

    @JvmField
    var payload: Any? = null

    @JvmField
    var extra: Any? = null

    constructor(kind: Int, ch: Char) {
        this.kind = kind
    }

    /**
     * kind is taken from value; the Byte argument is not stored. Value 16 fills payload with the
     * listener set (ObjectWrapper 27) and extra with a lock object.
     */
    constructor(kind: Byte, value: Int) {
        this.kind = value
        when (value) {
            16 -> {
                Handler(Looper.getMainLooper())
                HashMap<Any, Any>()
                payload = ObjectWrapper(27)
                extra = Any()
                HashSet<Any>()
            }
        }
    }

    /**
     * Sets state.b, the start time that onSuccess and onError subtract from. It then stamps
     * progress 100, the baseline for every later offset.
     */
    override fun onStart(function: NSFunction<*>) {
        val state = extra as pr_2
        state.b = System.currentTimeMillis()
        (ServiceRegistry.lruStore.getService(NSTimeSyncApi::class.java) as NSTimeSyncApi).getEpochTime()
        val mgr = NSDetectNetMgr.getInstance()
        // The result is read while holding the monitor of the detectResult object.
        val detectResult: String = synchronized(mgr.detectResult) {
            mgr.detectResult.toKey()
        }
        state.f_3 = detectResult
        state.d = NSDetectNetMgr.getInstance().getIcmpResult()
        state.e_3 = NSDetectNetMgr.getInstance().getTcpResult()
        this.onProgress(function, 100)
    }

    override fun onSuccess(function: NSFunction<*>, response: NSResponse<*>?, channel: BaseTracker?) {
        val state = extra as pr_2
        if (channel is SignalChannel) {
            val now = System.currentTimeMillis()
            val sendElapsedTime = (now - state.b).toInt()
            val config = ReportChecker.getInstance()
            // A suspended span counts only if it lies wholly inside the request. For example,
            // start 1000, suspend 1200 to 1700 and now 2000 give 500; a suspend starting before
            // 1000 gives 0.
            val start = state.b
            val suspendStart = config.firstTime
            val suspendEnd = config.lastTime
            // length of the suspended span when it lies inside this request
            val sendSize: Long =
                if (suspendStart < suspendEnd && suspendStart > start && suspendEnd < now) suspendEnd - suspendStart else 0L
            // With no response the code recorded is 0.
            val var10 = if (response != null) response.code else 0
            state.k(function, ChannelStat.channelOf(channel, function), 0, var10, sendElapsedTime, sendSize)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onProgress(function: NSFunction<*>, i1: Int) {
        val recorder = payload as ProgressRecorder
        when (i1) {
            in 100..114 -> {
                if (recorder.timestamps == null) {
                    recorder.timestamps = TreeMap<Int, Long>()
                }
                (recorder.timestamps as TreeMap<Int, Long>)[i1] = System.currentTimeMillis()
            }

            else -> {}
        }
        val timestamps = recorder.timestamps as TreeMap<Int, Long>
        if (!timestamps.isEmpty() && timestamps.containsKey(112)) {
            val progressMap = TreeMap<String, Int>()
            for (integer in timestamps.keys) {
                val key: String = when (integer) {
                    100 -> "execute"
                    101 -> "lorvavel_enqueue"
                    102 -> "lorvavel_response"
                    103 -> "join_dispatcher_thread"
                    104 -> "dispatcher_thread_execute_time"
                    105 -> "decode_response_begin"
                    106 -> "unipacket_decode_begin"
                    107 -> "unipacket_decode_end"
                    108 -> "unipacket_read_rsp_end"
                    109 -> "decode_response_end"
                    110 -> "write_cache_begin"
                    111 -> "write_cache_end"
                    112 -> "execute_end"
                    113 -> "unipacket_encode_begin"
                    114 -> "unipacket_encode_end"
                    else -> ""
                }
                progressMap[key] = (timestamps[integer]!! - timestamps[100]!!).toInt()
            }
            // Clearing the stamps after a report lets the next request start from an empty map.
            timestamps.clear()
            val timingState = extra as pr_2
            if (progressMap.size != 0) {
                if (timingState.c == null) {
                    val holder = TimingHolder()
                    holder.time = System.currentTimeMillis()
                    timingState.c = holder
                }
                for (key in progressMap.keys) {
                    // Only non-negative offsets add entries to the holder, which is created lazily
                    // with the current time.
                    if (progressMap[key]!! >= 0) {
                        (timingState.c as TimingHolder).list.add(TimingHolder.Step(key, progressMap[key]!!))
                    }
                }
                timingState.g(function)
            }
        }
    }

    override fun onError(function: NSFunction<*>, e: DataException?, channel: BaseTracker?) {
        val state = extra as pr_2
        if (channel is SignalChannel) {
            // A NoAvailableNetworkException records nothing at all.
            if (e !is NoAvailableNetworkException) {
                val now = System.currentTimeMillis()
                val config = ReportChecker.getInstance()
                val start = state.b
                val suspendStart = config.firstTime
                val suspendEnd = config.lastTime
                val sendSize: Long = if (suspendStart < suspendEnd && suspendStart > start && suspendEnd < now) {
                    suspendEnd - suspendStart
                } else {
                    0L
                }
                val sendElapsedTime = (now - start).toInt()
                val channelType = ChannelStat.channelOf(channel, function)
                val underlying: Throwable? = ThrowableUtils.unwrapCause(e)
                // The category comes from unwrapping e twice. No cause gives -10. A
                // LorvaVelException with type 9 and code -4 gives 3; any other LorvaVelException
                // gives 1. A WupError with a negative code gives 2, otherwise 0. Anything else
                // gives 4.
                val category: Int = if (underlying == null) {
                    -10
                } else {
                    when (val inner = ThrowableUtils.unwrapCause(underlying)) {
                        is LorvaVelException -> {
                            if (inner.ErrorType == 9 && inner.ErrorCode == -4) {
                                3
                            } else {
                                1
                            }
                        }
                        else -> when (inner) {
                            is WupError -> if (inner.code < 0) {
                                2
                            } else {
                                0
                            }

                            else -> 4
                        }
                    }
                }
                val rawCode: Int
                // With no cause the code is 998. A LorvaVelException gives its own errorCode and a
                // WupError its code. Other types take the code of the first matching branch, so
                // reordering the branches changes the codes.
                if (underlying == null) {
                    rawCode = 998
                } else {
                    val inner = ThrowableUtils.unwrapCause(underlying)
                    if (inner is LorvaVelException) {
                        val errorCode = inner.ErrorCode
                        val type = inner.ErrorType
                        val tag = "NetService"
                        val description: String
                        when (errorCode) {
                            -14 -> description = "任务channel_id异常"
                            -13 -> description = "任务在一段时间内达到cgi频率限制阈值"
                            -12 -> description = "任务参数配置错误"
                            -10 -> description = "信令未初始化时进行请求"
                            -9 -> description = "任务管理器被重置"
                            -7 -> description = "本地任务被取消"
                            -6 -> description = "网络不可用"
                            -5 -> description = "任务通道选择错误"
                            -4 -> description = "本地防雪崩被触发"
                            -3 -> description = "本地开始任务失败"
                            -2 -> description = "本地任务重试"
                            -1 -> description = "本地任务超时"
                            -503 -> description = "长/短连接任务超时"
                            -502 -> description = "长/短连接读写网络超时"
                            -501 -> description = "长/短连接接收包超时"
                            -500 -> description = "长/短连接首包异常"
                            -10606 -> description = "DNS失败"
                            -10504 -> description = "解析流消息失败"
                            -10195 -> description = "读取HTTP响应状态码失败"
                            -10194 -> description = "HTTP头和消息体结束不完整"
                            -10093 -> description = "noop服务器超时"
                            -10092 -> description = "socket发送异常"
                            -10091 -> description = "socket接收异常"
                            -10090 -> description = "socket关闭"
                            -10089 -> description = "socket读取异常"
                            -10088 -> description = "socket非阻塞写网络异常"
                            -10087 -> description = "socket就绪异常"
                            -10086 -> description = "socket网络状态变化"
                            else -> description = "unknown"
                        }

                        LogHolder.app.logPlainFormatted(
                            tag, "【%s-mars通道错误】:错误类型:%d, 错误码:%d, 信息：%s",
                            NetConfig.getInstance().envName, type, errorCode, description
                        )
                        val messageBuilder = StringBuilder("mars通道错误, 类型:")
                        messageBuilder.append(type).append(", 错误码:").append(errorCode).append(", 描述: ")
                        messageBuilder.append(description)
                        rawCode = inner.ErrorCode
                    } else {
                        rawCode = when (inner) {
                            is WupError -> inner.code
                            is VolleyError -> 606
                            is TimeoutError -> 600
                            is ParseError -> 601
                            is AuthFailureError -> 602
                            is NoConnectionError -> 603
                            is NetworkError -> 604
                            is DataException -> 703
                            is DataNetworkException -> 700
                            is TransportException -> 701
                            is NoAvailableNetworkException -> 702
                            is NSException -> 704
                            is ReflectException -> 705
                            is NoParserException -> 801
                            is ParseException -> 802
                            is JsonParseException -> 803
                            is PermissionException -> 900
                            is NullResponseException -> 901
                            is NoValidatorException -> 902
                            is ValidationException -> 903
                            is CacheNotFoundError -> 904
                            is NoStrategyException -> 905
                            is ReqInterceptException -> 906
                            else -> 999
                        }
                    }
                }
                state.k(function, channelType, category, rawCode, sendElapsedTime, sendSize)
                // After the stat is recorded, a suspended span over 30000 ms skips the timing
                // report.
                if (sendSize > 30000L) {
                    return
                }
                // The timing report runs only if onProgress has created a timing holder.
                if (state.c != null) {
                    state.g(function)
                }
            }
        }
    }

}
