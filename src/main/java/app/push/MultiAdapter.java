package app.push;

import android.util.Log;

import com.dallevex.lorvavel.jce.WSMsgAckRsp;

import java.io.IOException;

/**
 * Each method reads target as a different type, so an instance serves only the role matching what
 * its constructor stored there, and a mismatched call fails with a ClassCastException.
 */
public final class MultiAdapter implements BaseRecord {
    public Object target;

    public MultiAdapter(Object source) {
        this.target = source;
    }

    @Override
    public final void onResponse(byte[] data, androidx.core.view.r_2 response) {
        ((AckPushTask) this.target).owner.ackInProgress = false;
        // A nonzero error type ends the attempt after logging; ackInProgress was already cleared
        // so another ack can start.
        if (response.b_3 != 0) {
            try {
                // xlog calls go through native code, so UnsatisfiedLinkError is caught to keep
                // logging failures from breaking ack handling.
                com.tencent.mars.xlog.Log.e("HyMars", "ackPushMsg failed, errType: %d, code: %d", new Object[]{response.b_3, response.c});
                return;
            } catch (UnsatisfiedLinkError e) {
                return;
            }
        }
        WSMsgAckRsp sWSMsgAckRsp = new WSMsgAckRsp();
        // iRet is set to 0 before parsing so a response without that field reads as 0.
        sWSMsgAckRsp.iRet = 0;
        WSMsgAckRsp rsp = (WSMsgAckRsp) u9.JceParser.parse(data, sWSMsgAckRsp);
        if (rsp == null) {
            try {
                com.tencent.mars.xlog.Log.e("HyMars", "ackPushMsg failed, WSMsgAckRsp is empty");
            } catch (UnsatisfiedLinkError e2) {
            }
        } else {
            try {
                com.tencent.mars.xlog.Log.i("HyMars", "ackPushMsg success, iRet: %d", new Object[]{Integer.valueOf(rsp.iRet)});
            } catch (UnsatisfiedLinkError e3) {
            }
        }
    }

    public final void notifyRequestError(IOException exception) {
        app.hook.RequestHandle transport = (app.hook.RequestHandle) this.target;
        // With no listener set the error result is built but never delivered.
        app.hook.RequestHandle listener = (app.hook.RequestHandle) transport.listener;
        app.request.RequestInfo request = (app.request.RequestInfo) transport.request;
        String message = exception.getMessage();
        // A null exception message becomes "unknown error." so the result text is never "null".
        String description = message != null ? message : "unknown error.";
        yp.Metadata findings = yp.Metadata.DEFAULT;
        yp.Metadata metadata = f6.WindowExtensionsLoader.newMetadata();
        app.request.ErrorResult errorResult = new app.request.ErrorResult(request, null, 1, "Network request error. ".concat(description), metadata);
        if (listener != null) {
            listener.complete(errorResult);
        }
    }

    public MultiAdapter(String endpoint) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(endpoint, "url");
        this.target = endpoint;
    }
}
