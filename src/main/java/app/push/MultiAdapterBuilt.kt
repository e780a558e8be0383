package app.push

import android.util.Log

import com.dallevex.lorvavel.jce.WSMsgAckRsp

import java.io.IOException

/**
 * Each method reads target as a different type, so an instance serves only the role matching what
 * its constructor stored there, and a mismatched call fails with a ClassCastException.
 */
class MultiAdapter : BaseRecord {
    @JvmField
    var target: Any?

    constructor(source: Any?) {
        this.target = source
    }

    override fun onResponse(data: ByteArray?, response: androidx.core.view.r_2) {
        (this.target as AckPushTask).owner.ackInProgress = false
        // A nonzero error type ends the attempt after logging; ackInProgress was already cleared
        // so another ack can start.
        if (response.b_3 != 0) {
            try {
                // xlog calls go through native code, so UnsatisfiedLinkError is caught to keep
                // logging failures from breaking ack handling.
                com.tencent.mars.xlog.Log.e("HyMars", "ackPushMsg failed, errType: %d, code: %d", *arrayOf<Any?>(response.b_3, response.c))
                return
            } catch (e: UnsatisfiedLinkError) {
                return
            }
        }
        val sWSMsgAckRsp = WSMsgAckRsp()
        // iRet is set to 0 before parsing so a response without that field reads as 0.
        sWSMsgAckRsp.iRet = 0
        val rsp = u9.JceParser.parse(data, sWSMsgAckRsp) as WSMsgAckRsp?
        if (rsp == null) {
            try {
                com.tencent.mars.xlog.Log.e("HyMars", "ackPushMsg failed, WSMsgAckRsp is empty")
            } catch (e2: UnsatisfiedLinkError) {
            }
        } else {
            try {
                com.tencent.mars.xlog.Log.i("HyMars", "ackPushMsg success, iRet: %d", *arrayOf<Any?>(rsp.iRet))
            } catch (e3: UnsatisfiedLinkError) {
            }
        }
    }

    fun notifyRequestError(exception: IOException) {
        val transport = this.target as app.hook.RequestHandle
        // With no listener set the error result is built but never delivered.
        val listener = transport.listener as app.hook.RequestHandle?
        val request = transport.request as app.request.RequestInfo?
        val message = exception.message
        // A null exception message becomes "unknown error." so the result text is never "null".
        val description = message ?: "unknown error."
        @Suppress("UNUSED_VARIABLE")
        val findings: yp.Metadata = yp.Metadata.DEFAULT
        val metadata: yp.Metadata = f6.WindowExtensionsLoader.newMetadata()
        val errorResult = app.request.ErrorResult(request, null, 1, "Network request error. " + description, metadata)
        if (listener != null) {
            listener.complete(errorResult)
        }
    }

    constructor(endpoint: String?) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(endpoint, "url")
        this.target = endpoint
    }
}
