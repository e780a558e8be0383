// Roles of ProcessAwareTask that nothing builds or calls, set aside unchanged (out of the build).
package app.process

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.widget.EditText
import app.callback.ResultCallback as CallbackResultCallback
import app.compare.ModeComparator
import app.connections.ConnectionInternals
import app.geometry.Transform
import app.geometry.TransformHolder
import app.parcel.HashHelper
import app.inject.InstanceFactory
import app.inject.InstanceProvider
import app.io.DataSink
import app.io.DataSource
import app.ipc2.IdleFlushHandler
import app.layout.LayoutUtils
import app.log.AppLog
import app.messaging.MessengerRpc
import app.messaging.RpcContinuations
import app.messaging.RpcExecutors
import app.monitor.CosUploader
import app.monitor.MonitorSource
import app.monitor.PayAttemptInfo
import app.monitor.ResultCallback
import app.provide.ValueProvider
import app.report.handlers.ReportHandlers
import app.report.keys.ViewKey
import app.stream.PairConsumer
import app.stream.ValueMapper
import app.strings.BuilderAppender
import app.textwatch.EditTextWatcher
import app.textwatch.WatcherEditableFactory
import app.vip.PageRequest
import app.vip.VipEntryLoader
import app.vip.VipEntrySource
import com.google.android.gms.internal.measurement.y3_2
import com.google.android.gms.internal.play_billing.s1_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.tencent.bugly.crashreport.biz.UserInfoBean
import com.tencent.qqlive.module.videoreport.inner.VideoReportInner
import http.AuthCodeWorker
import http.BufferedRequestSink
import http.ChunkedRequestSink
import http.ChunkedResponseSource
import http.FixedLengthRequestSink
import http.HeaderUtils
import http.Http1Codec
import http.RequestEngine
import http.UnknownLengthResponseSource
import net.jalvovia.Headers2
import net.jalvovia.Protocol2
import net.jalvovia.Request2
import net.jalvovia.Response2
import java.io.IOException
import java.net.ProtocolException
import java.net.Proxy
import java.util.HashMap
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import ui.KeyedRunnable

/**
 * Shared implementation behind several callbacks; [type] selects which one an instance serves.
 */
open class ProcessAwareTaskRoles : CallbackResultCallback, AuthCodeWorker, ResultCallback,
        InstanceFactory<Any?>, Continuation<Any?, Any?>, PairConsumer<Any?, Any?> {
    /**
     * Chooses the role this instance plays. Each constructor sets it once: 0 for Context, 2 for
     * EditText, 4 for TransformHolder, 7 for MonitorSource, and the caller's value for the other
     * constructors.
     */
    @JvmField
    val type: Int
    /**
     * obj and obj2 hold the collaborators of the current role. Each method casts them to the types
     * it expects, so calling a method meant for a different role throws ClassCastException.
     */
    @JvmField
    var obj: Any? = null
    @JvmField
    var obj2: Any? = null

    /**
     * The flag z is not used, and obj and obj2 stay null.
     */
    constructor(i: Int, z: Boolean) {
        this.type = i
    }

    /**
     * The order of the arguments differs from the fields: the first argument goes to obj2 and the
     * second to obj.
     */
    constructor(obj2: Any?, obj: Any?, z: Boolean, i: Int) {
        this.type = i
        this.obj2 = obj2
        this.obj = obj
    }

    override fun onStatusChanged(status: Int) {
        // nothing to do
    }

    /**
     * Hands the result back through the Ref objects the caller supplied. A failure goes into the
     * Ref in obj2, and onSucceed puts the order id into the Ref in obj.
     */
    override fun onFailed(netError: Throwable?) {
        (obj2 as Ref.ObjectRef<Any?>).element = netError
    }

    override fun onSucceed(orderId: String) {
        (obj as Ref.ObjectRef<Any?>).element = orderId
    }

    /**
     * Both mappers are applied to any2. The mapper in obj2 makes the key and the mapper in obj
     * makes the value, and the pair goes into the map passed as any. A key that already exists has
     * its earlier value overwritten.
     */
    override fun accept(any: Any?, any2: Any?) {
        (any as MutableMap<Any?, Any?>).put((obj2 as ValueMapper<Any?, Any?>).apply(any2), (obj as ValueMapper<Any?, Any?>).apply(any2))
    }


    /**
     * Does nothing when success is false. On success, every bean in obj gets the same timestamp,
     * and each bean is then stored through the uploader in obj2 with the flag true.
     */
    override fun onEvent(eventId: Int, success: Boolean, msg: String?) {
        if (success) {
            s1_2.b("[UserInfo] Successfully uploaded user info.")
            val currentTimeMillis = System.currentTimeMillis()
            for (userInfoBean in (obj as List<UserInfoBean>)) {
                userInfoBean.g = currentTimeMillis
                (obj2 as CosUploader).storeUserInfo(userInfoBean, true)
            }
        }
    }

    /**
     * Needs codec state 1 and moves it to 3. Writes a clone of the buffered content, so the body's
     * own buffer is not drained.
     */
    override fun writeRequestBody(body: BufferedRequestSink) {
        val d1 = obj2 as Http1Codec
        if (d1.state != 1) {
            throw IllegalStateException("state: " + d1.state)
        }
        d1.state = 3
        d1.sink.writeAll(body.content.clone())
    }

    /**
     * For a reusable connection, pending becomes 1; if the codec is already in state 0, pending is
     * reset and the connection is recycled at once. Otherwise pending becomes 2, and in state 0
     * the state becomes 6 and the socket is closed. In any other state, only pending is recorded
     * here.
     */
    @Throws(IOException::class)
    override fun releaseConnectionOnIdle() {
        val d1 = obj2 as Http1Codec
        if (canReuseConnection()) {
            d1.pending = 1
            if (d1.state == 0) {
                d1.pending = 0
                ConnectionInternals.recycle(d1.connection, d1.owner)
                return
            }
        } else {
            d1.pending = 2
            if (d1.state == 0) {
                d1.state = 6
                d1.owner.socket.close()
            }
        }
    }

    override fun flushRequest() {
        (obj2 as Http1Codec).sink.flush()
    }

    /**
     * Returns false when the request or the response has a Connection header equal to "close" in
     * any letter case, or when the codec is in state 6. For example, a request header "Close"
     * gives false.
     */
    override fun canReuseConnection(): Boolean {
        val d1 = obj as RequestEngine
        if (!"close".equals(d1.networkRequest.headers.valueOf("Connection"), ignoreCase = true)) {
            val connectionHeader = (d1.response().headers as Headers2).valueOf("Connection")
            if (!"close".equals(connectionHeader, ignoreCase = true) && (obj2 as Http1Codec).state != 6) {
                return true
            }
        }
        return false
    }

    /**
     * Throws while the owner reports it is connected. Under the pool lock, it clears the sink only
     * if the sink is this stream; for any other stream it returns without closing the socket.
     */
    @Throws(IOException::class)
    override fun disconnect(stream: RequestEngine) {
        val d1 = obj2 as Http1Codec
        val b = d1.owner
        if (b.isConnected()) {
            throw IllegalStateException()
        }
        synchronized(b.pool) {
            if (b.sink != stream) {
                return
            }
            b.sink = null
        }
        b.socket.close()
    }

    companion object {
        /**
         * 移除焦点与绘制监听
         */
        @JvmStatic
        fun removeFocusListener(activity: Activity, attempt: PayAttemptInfo) {
            // Returns at once when no listener is set. The field is cleared before the same
            // listener is removed both as a focus listener and as a draw listener. Any throwable
            // is logged and not rethrown.
            val onWindowFocusChangeListener = attempt.focusListener ?: return
            try {
                attempt.focusListener = null
                val decorView = activity.window.decorView
                decorView.viewTreeObserver.removeOnWindowFocusChangeListener(onWindowFocusChangeListener)
                decorView.viewTreeObserver.removeOnDrawListener(onWindowFocusChangeListener)
            } catch (th: Throwable) {
                AppLog.instance.error("VelleVel_launch_ActivityLaunchWatcher", "removeListener", th)
            }
        }
    }

    override fun writeRequestHeaders(request: Request2) {
        val k: RequestEngine = obj as RequestEngine

        // sentRequestMillis must still be -1, so the headers can be written only once; a second
        // call throws.
        if (k.sentRequestMillis != -1L) {
            throw IllegalStateException()
        }
        k.sentRequestMillis = System.currentTimeMillis()

        val type = k.connection.route.proxy.type()
        val protocol: Protocol2 = k.connection.protocol

        val sb = StringBuilder()
        sb.append(request.method)
        sb.append(' ')
        if (!request.url().protocol.equals("https") && type == Proxy.Type.HTTP) {
            sb.append(request.url())
        } else {
            var file = request.url().file
            // A null file becomes "/" and "a" becomes "/a".
            if (file == null) {
                file = "/"
            } else if (!file.startsWith("/")) {
                file = "/$file"
            }
            sb.append(file)
        }
        sb.append(' ')
        // Only HTTP_1_0 writes "HTTP/1.0"; every other protocol writes "HTTP/1.1".
        sb.append(if (protocol == Protocol2.HTTP_1_0) "HTTP/1.0" else "HTTP/1.1")

        val requestLineFinal = sb.toString()
        (obj2 as Http1Codec).writeRequest(request.headers, requestLineFinal)
    }

    @Throws(ProtocolException::class)
    override fun readResponseHeaders(): Response2 {
        return (obj2 as Http1Codec).readResponse()
    }

    override fun createRequestBody(request: Request2): DataSink {
        val d1 = obj2 as Http1Codec
        val headers = request.headers
        val contentLength: Long = HeaderUtils.contentLength(headers)
        // In buffered mode, lengths above Int.MAX_VALUE are rejected. A known length writes the
        // headers now and sizes the buffer. An unknown length gives a -1 buffer, and the headers
        // are left unwritten.
        if ((obj as RequestEngine).bufferRequestBody) {
            if (contentLength > Int.MAX_VALUE) {
                throw IllegalStateException("Use setFixedLengthStreamingMode() or "
                        + "setChunkedStreamingMode() for requests larger than 2 GiB.")
            }

            if (contentLength != -1L) {
                writeRequestHeaders(request)
                // Buffer a request body of a known length.
                return BufferedRequestSink(contentLength.toInt())
            } else {
                // Buffer a request body of an unknown length; the request headers are not written yet.
                return BufferedRequestSink(-1)
            }
        }

        // Chunked Transfer-Encoding is checked before Content-Length, so chunked wins when both
        // are present. Both streaming paths need state 1 and move it to 2.
        if ("chunked".equals(headers.valueOf("Transfer-Encoding"), ignoreCase = true)) {
            // Stream a request body of unknown length.
            writeRequestHeaders(request)
            if (d1.state != 1) {
                throw IllegalStateException("state: " + d1.state)
            }
            d1.state = 2
            return ChunkedRequestSink(d1)
        }

        if (contentLength != -1L) {
            // Stream a request body of a known length.
            writeRequestHeaders(request)
            if (d1.state != 1) {
                throw IllegalStateException("state: " + d1.state)
            }
            d1.state = 2
            return FixedLengthRequestSink(d1, contentLength)
        }

        // This is reached only when the body is not buffered and the request has neither chunked
        // encoding nor a known length.
        throw IllegalStateException(
            "Cannot stream a request body without chunked encoding or a known content length!")
    }

    /**
     * A response without a body gets a zero-length source. Chunked responses need state 4 and move
     * it to 5. A known Content-Length gives a fixed-length source. Anything else is read until the
     * connection closes, which also needs state 4 and moves it to 5.
     */
    override fun openResponseBody(): DataSource {
        val d1 = obj2 as Http1Codec
        val c2: RequestEngine = obj as RequestEngine
        if (!c2.hasResponseBody()) {
            return d1.newFixedLengthSource(0L)
        }

        if ("chunked".equals(
                (c2.response().headers as Headers2).valueOf("Transfer-Encoding"), ignoreCase = true)) {
            if (d1.state != 4) {
                throw IllegalStateException("state: " + d1.state)
            }
            d1.state = 5
            return ChunkedResponseSource(d1, c2)
        }

        val response = c2.response()
        val contentLength: Long = HeaderUtils.contentLength(response.headers as Headers2)
        if (contentLength != -1L) {
            return d1.newFixedLengthSource(contentLength)
        }

        // Body length unknown: read until the connection is closed.
        if (d1.state != 4) {
            throw IllegalStateException("state: " + d1.state)
        }
        d1.state = 5
        return UnknownLengthResponseSource(d1)
    }

    override fun emptyResponseBody() {
        (obj2 as Http1Codec).newFixedLengthSource(0L)
    }

    /**
     * Builds a new loader from the current values of both providers on each call.
     */
    override fun get(): Any? {
        val b = (obj as ValueProvider<*>).get() as PageRequest
        val c2 = (obj2 as InstanceProvider<*>).get() as VipEntrySource
        return VipEntryLoader(b, c2)
    }

    constructor(holder: TransformHolder) {
        type = 4
        obj2 = holder
    }

    constructor(source: MonitorSource) {
        type = 7
        obj = HashMap<Any?, Any?>(10)
        obj2 = source
    }

    /**
     * Registers a watcher on the field, then creates the shared editable factory once, using
     * double-checked locking. If the ChangeWatcher class lookup fails, the error is swallowed and
     * watcherClass is left unset. Every EditText then gets that same factory instance.
     */
    constructor(editText: EditText) {
        type = 2
        obj = editText
        val watcher = EditTextWatcher(editText)
        obj2 = watcher
        editText.addTextChangedListener(watcher)
        if (WatcherEditableFactory.instance == null) {
            synchronized(WatcherEditableFactory.lock) {
                if (WatcherEditableFactory.instance == null) {
                    val factory = WatcherEditableFactory()
                    try {
                        WatcherEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout\$ChangeWatcher", false, WatcherEditableFactory::class.java.classLoader)
                    } catch (th: Throwable) {
                        // the watcher class is optional
                    }
                    WatcherEditableFactory.instance = factory
                }
            }
        }
        editText.setEditableFactory(WatcherEditableFactory.instance)
    }

    constructor(context: Context) {
        type = 0
        obj = context
        obj2 = null
    }


    override fun toString(): String {
        when (type) {
            // Prints the nine values of the transform, then "] " and the object itself. Every type
            // other than 4 uses the default Object string.
            4 -> {
                var str = "[ "
                val c2 = obj as Transform?
                if (c2 != null) {
                    for (i in 0 until 9) {
                        str = LayoutUtils.appendFloat(BuilderAppender.newBuilder(str), (obj as Transform).values[i], " ")
                    }
                }

                return HashHelper.builderOf(str, "] ").append(obj as Transform?).toString()
            }
            else -> return super.toString()
        }
    }

    constructor(type: Int) {
        this.type = type
        // Type 14 gets an IdleFlushHandler bound to this instance and a TreeMap ordered by
        // ModeComparator(3). Every other type gets two counters that start at zero.
        when (type) {
            14 -> {
                obj = IdleFlushHandler(this)
                obj2 = TreeMap<Any, Runnable>(ModeComparator(3))
            }
            else -> {
                obj = AtomicInteger()
                obj2 = AtomicInteger()
            }
        }
    }

    /**
     * After the debug hook, a null key returns. A key that is already scheduled has its runnable
     * removed and posted again with the new delay, so schedule(p, 500) repeated 300 ms later fires
     * 500 ms after the second call. A new key gets a KeyedRunnable that is stored and posted.
     */
    fun schedule(p: ViewKey?, minInteractionTime: Long) {
        val idleHandler = obj as IdleFlushHandler
        val runnables = obj2 as TreeMap<Any, Runnable>
        if (VideoReportInner.getInstance().isDebugMode) {
            y3_2.n()
        }

        if (p == null) {
            return
        }

        // 设置 p 的有效时间阈值
        p.timeThreshold = minInteractionTime
        // The lookup uses the map's comparator, not equals, to match keys.
        val runnable = runnables[p]
        if (runnable != null) {
            val handler = ReportHandlers.handler
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, minInteractionTime)
            return
        }

        // to delay Runnable
        val task = KeyedRunnable(3, this, p)
        runnables[p] = task
        ReportHandlers.handler.postDelayed(task, minInteractionTime)

        // re-register the idle handler so it is added only once
        Looper.myQueue().removeIdleHandler(idleHandler)
        Looper.myQueue().addIdleHandler(idleHandler)
    }
}
