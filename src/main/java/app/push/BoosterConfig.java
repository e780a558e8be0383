package app.push;

import com.dallevex.lorvavel.core.ClientCore;
import com.dallevex.mtp.hyns.LinkType;

import java.util.ArrayList;

import lorvavel.transport.Request;

/**
 * The signal client's core under the name the push ack task (AckPushTask, MultiAdapter's ack
 * answer) gives it: ClientCore with the ack members under those names. The ids waiting for an
 * ack are ClientCore's own list.
 */
public class BoosterConfig extends ClientCore {
    public final ArrayList<Long> pendingAckIds = pendingAckMsgIds;
    /** Set while an ack request is out; the ack's answer clears it. */
    public volatile boolean ackInProgress;

    /** The last state reported for link (4 is connected); 0 before any report. */
    public int getLinkStatus(LinkType link) {
        return getLinkState(link);
    }

    /**
     * A call of request over the long link. The Mars stand-in carries no task, so the call is
     * answered at once as not sent (error type 10, code -10), as ClientCore.startTask answers.
     */
    public Call createCall(Request request) {
        return callback -> callback.onResponse(null, new androidx.core.view.r_2(10, -10));
    }
}
