/*
 * Adapts a MultiAdapter whose target is a lorvavel Request into a t_2 subclass. c() picks an
 * identifier string, d() copies the Request's cgi, body, timeout, retry count and channel into a
 * builder obtained from x_2.a(), and e() wraps the RawResponse data into an NSResponse.
 */
package app.booster.core;

import callbacks.IndexedCallback;

import com.dallevex.mtp.hyns.NSFunction;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.t_2;
import com.dallevex.mtp.hyns.v_2;
import com.dallevex.mtp.hyns.x_2;
import com.dallevex.mtp.hyns.y_2;

import app.push.MultiAdapter;

import rawresponse.RawResponse;

import lorvavel.transport.Request;

public final class SignalRequest extends t_2 {
    public final MultiAdapter request;

    public SignalRequest(MultiAdapter request) {
        // All four superclass arguments are null; the request state lives in the request field
        // instead.
        super(null, null, null, null);
        this.request = request;
    }

    // Uses the trace id unless it is missing or "none", then falls back to the cgi.
    @Override
    public final Object c() {
        Request target = (Request) this.request.target;
        String traceId = target.traceId;
        if (traceId != null) {
            boolean isNone = "none".equals(traceId);
            if (!isNone) {
                return target.traceId;
            }
        }
        String cgi = target.cgi;
        if (cgi != null) {
            return cgi;
        }
        // Reached when traceId is null or "none" and cgi is null, so the result may itself be null
        // or "none".
        return target.traceId;
    }

    @Override
    public final x_2 d() {
        v_2 builder = x_2.a();
        builder.a = "https://cdnws.api.example";
        // The callback receives this request together with the index 27.
        builder.f = new IndexedCallback(this, 27);
        Request target = (Request) this.request.target;
        builder.e = target.cgi;
        builder.b = "application/multipart-formdata; charset=UTF-8";
        builder.c = 1;
        builder.d = "LORVAVEL_RAW";
        builder.g = target.body;
        builder.h = target.taskTimeout;
        builder.i = target.retryCount;
        builder.j = target.channel;
        return builder.a();
    }

    @Override
    public final NSResponse e(y_2 adapter, NSFunction stnProtoGen) {
        RawResponse response = (RawResponse) adapter.a;
        // Both trailing int arguments are zero, and the raw response object is passed alongside
        // its data.
        return new NSResponse(response.data, response, 0, 0);
    }
}
