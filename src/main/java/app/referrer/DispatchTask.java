package app.referrer;

import app.guid.GuidListener;
import app.lorvavel.TimeSyncRequest;
import app.netrequest.RequestBuilder;

import com.dallevex.lorvavel.core.LorvaVelClient;
import com.dallevex.lorvavel.jce.WSTimeSyncReq;
import com.dallevex.lorvavel.wrapper.LorvaVelWrapper;

import deviceid.ServiceConnector;

import unipacket.Unipacket;

/**
 * A task posted to a thread, picked by kind, with its arguments. Its callers build kinds 12
 * (SignalLaunch: the new guid), 13 (TimeSyncTimerTask: the time-sync round), 24 (ServiceConnector:
 * the bound service), 26 (AppUtils: dns, in a file out of the build: not written).
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;
    public final boolean flag;

    public DispatchTask(int kind, Object a, Object b) {
        this(kind, a, b, false);
    }

    public DispatchTask(int kind, Object a, Object b, boolean flag) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12:
                // The new guid goes to each guid listener that the signal wrapper holds.
                for (GuidListener listener : LorvaVelWrapper.getInstance().guidListeners) {
                    listener.onGuid((String) b);
                }
                return;
            case 13: {
                // The time-sync round: the guid as WSTimeSyncReq ("tReq") to launch.wsTimeSync over
                // the long link; the round (b, a TimeSyncRequest) hears the answer.
                WSTimeSyncReq request = new WSTimeSyncReq();
                request.sGuid = LorvaVelWrapper.getInstance().getGuid();
                Unipacket packet = new Unipacket("launch", "wsTimeSync");
                packet.put("tReq", request);
                RequestBuilder builder = new RequestBuilder();
                builder.cmdId = 3;
                builder.cgi = "/launch/wsTimeSync";
                builder.body = packet.encode();
                LorvaVelClient.getInstance().newCall(builder.build()).enqueue((TimeSyncRequest) b);
                return;
            }
            case 24:
                // The bound service's binder waits in the connector's queue for the caller.
                try {
                    ((ServiceConnector) a).queue.put(b);
                } catch (InterruptedException ignored) {
                }
                return;
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
