/*
 * Acknowledges received push messages in batches: a type-0 run drains the owner's pendingAckIds
 * and, when the default push long link reports state 4, sends them in one WSMsgAckReq as command
 * 35, with MultiAdapter taking the result. Any other type only reposts a type-0 task to
 * TaskExecutor.
 */
package app.push;

import com.dallevex.lorvavel.jce.WSMsgAckReq;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.Iterator;

import lorvavel.transport.Request;
import lorvavel.transport.RequestBuilder;

public final class AckPushTask implements Runnable {
    public final int type;
    public final BoosterConfig owner;

    public AckPushTask(BoosterConfig owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ArrayList ackList = new ArrayList();
                // Copying and clearing under one lock means an id added under that same lock lands
                // in exactly one batch: this one or the next.
                synchronized (this.owner.pendingAckIds) {
                    ackList.addAll(this.owner.pendingAckIds);
                    this.owner.pendingAckIds.clear();
                }
                // The joined string only feeds the log: ids 5 and 9 give "5,9," with a trailing
                // comma, nulls are skipped, and an empty batch logs an empty string.
                String msgIds = "";
                if (!ackList.isEmpty()) {
                    StringBuilder sb = new StringBuilder();
                    Iterator it = ackList.iterator();
                    while (it.hasNext()) {
                        Long l = (Long) it.next();
                        if (l != null) {
                            sb.append(l).append(",");
                        }
                    }
                    msgIds = sb.toString();
                }
                // If the native logger is not loaded, the UnsatisfiedLinkError is swallowed and
                // the ack goes on.
                try {
                    Log.i("HyMars", "ackPushMsg will ack msgIds: %s", new Object[]{msgIds});
                } catch (UnsatisfiedLinkError unused) {
                }
                // State 4 counts as connected, and an empty batch is still sent.
                if (this.owner.getLinkStatus(com.dallevex.mtp.hyns.LinkType.DEF_PUSH_LONG_LINK) == 4) {
                    WSMsgAckReq ackReq = new WSMsgAckReq();
                    ackReq.vMsgId = ackList;
                    RequestBuilder builder = new RequestBuilder();
                    builder.cmdId = 35;
                    builder.cgi = "/cmdid/35";
                    builder.channel = 5;
                    builder.body = ackReq.toByteArray();
                    builder.networkStatusSensitive = true;
                    Request request = builder.build();
                    this.owner.createCall(request).enqueue(new MultiAdapter(this));
                } else {
                    try {
                        Log.e("HyMars", "ackPushMsg failed, longLink is not connected");
                    } catch (UnsatisfiedLinkError unused2) {
                    }
                    // No request is in flight, so the owner's ackInProgress flag is cleared here.
                    this.owner.ackInProgress = false;
                }
                break;
            default:
                signalcore.TaskExecutor.execute(new AckPushTask(this.owner, 0));
                break;
        }
    }
}
