package com.dallevex.mtp.hyns;

import java.util.Arrays;

import request.Priority;
import request.Request;

/**
 * One run of a service method over a transporter. execute runs the method's call and reports the
 * outcome once to the callback: onStart, then onSuccess or onError. A cancelled function reports
 * nothing more.
 */
public class NSFunction<T> extends Request {
    public final ServiceMethod serviceMethod;
    public final NSCommand transporter;
    /** The transporter of a function built over a link session (the other transporter family); null otherwise. */
    public final LinkSessionBase linkSession;
    public ResponseListener callback;
    public CallSettings settings = CallSettings.DEFAULT;
    public volatile boolean cancelled;

    /**
     * How the long link carries this function (MtpMarsTransporter): channel -1 and cmdId -1 leave
     * the transporter's channel and its default command; a function fails fast with no network,
     * is counted in the flow stats and is not network-status sensitive unless set otherwise.
     */
    public int channel = -1;
    public int cmdId = -1;
    public boolean startNoNetFastFail = true;
    public boolean needStat = true;
    public boolean networkStatusSensitive;
    public Priority priority = Priority.NORMAL;
    private NetRequest netRequest;

    public NSFunction(ServiceMethod serviceMethod, NSCommand transporter) {
        this.serviceMethod = serviceMethod;
        this.transporter = transporter;
        this.linkSession = null;
    }

    /** A run of method over a link session (UnipacketProtocol.getFunction). */
    public NSFunction(NSMethod method, LinkSessionBase linkSession) {
        this.serviceMethod = method;
        this.transporter = null;
        this.linkSession = linkSession;
    }

    public void setCallback(ResponseListener callback) {
        this.callback = callback;
    }

    public void setSettings(CallSettings settings) {
        this.settings = settings;
    }

    public void cancel() {
        this.cancelled = true;
    }

    public void execute() {
        ResponseListener listener = this.callback;
        if (this.cancelled) {
            return;
        }
        if (listener != null) {
            listener.onStart(this);
        }
        NSResponse response;
        try {
            response = this.serviceMethod.executeCall(new ProducerContext(this), this);
        } catch (NSException e) {
            if (!this.cancelled && listener != null) {
                listener.onError(this, e, this.transporter);
            }
            return;
        }
        if (!this.cancelled && listener != null) {
            listener.onSuccess(this, response, this.transporter);
        }
    }

    /** The service method's request, built once. */
    public synchronized NetRequest getNetRequest() {
        if (this.netRequest == null) {
            this.netRequest = this.serviceMethod.createRequest();
        }
        return this.netRequest;
    }

    /** The request this call sends (RequestTypeUtil reads its type). */
    public NetRequest getRequest() {
        return getNetRequest();
    }

    @Override
    public String getCgi() {
        return getNetRequest().path;
    }

    @Override
    public byte[] getBody() {
        NetRequest request = getNetRequest();
        if (request.body == null && request.bodyProvider != null) {
            request.body = request.bodyProvider.getBytes2();
        }
        return request.body;
    }

    @Override
    public int getMaxRetryTimes() {
        return this.settings.maxRetryTimes;
    }

    @Override
    public Priority getPriority() {
        return this.priority;
    }

    @Override
    public String getReportId() {
        return getNetRequest().requestId;
    }

    /** The cgi and the body's hash: two runs of the same call share a key. */
    @Override
    public String getCacheKey() {
        return getCgi() + '|' + Arrays.hashCode(getBody());
    }

    public int getChannel() {
        return this.channel;
    }

    public int getCmdId() {
        return this.cmdId;
    }

    public boolean isEncrypted() {
        return getNetRequest().encrypted;
    }

    public boolean isSendOnly() {
        return getNetRequest().sendOnly;
    }

    public boolean isNetworkStatusSensitive() {
        return this.networkStatusSensitive;
    }

    public boolean isNeedStat() {
        return this.needStat;
    }

    public boolean isStartNoNetFastFail() {
        return this.startNoNetFastFail;
    }
}
