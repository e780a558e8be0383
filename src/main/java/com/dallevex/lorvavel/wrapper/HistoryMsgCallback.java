/*
 * Keeps the helper, request, listener and message id of one history-message request. When the
 * response arrives, it posts a kind-0 GroupRegisterTask to TaskExecutor, which passes the body and
 * meta to HistoryMsgHelper.handleResponse.
 */
package com.dallevex.lorvavel.wrapper;

import com.google.android.gms.internal.ads.d3_2;
import com.dallevex.lorvavel.core.ResponseCallback;
import com.dallevex.lorvavel.jce.WSHistoryMsgReq;
import app.netrequest.PushListener;
import signalcore.TaskExecutor;

public final class HistoryMsgCallback implements ResponseCallback {
    public final HistoryMsgHelper helper;
    public final WSHistoryMsgReq request;
    public final PushListener listener;
    public final long msgId;

    public HistoryMsgCallback(HistoryMsgHelper helper, WSHistoryMsgReq request, PushListener listener, long msgId) {
        this.helper = helper;
        this.request = request;
        this.listener = listener;
        this.msgId = msgId;
    }

    @Override
    public final void onResponse3(byte[] body, d3_2 meta) {
        // Kind 0 makes the task cast this object back to HistoryMsgCallback and meta to d3_2.
        TaskExecutor.execute(new GroupRegisterTask(this, body, meta, 0));
    }
}
