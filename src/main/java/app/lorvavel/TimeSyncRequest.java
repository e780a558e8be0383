package app.lorvavel;

import com.dallevex.lorvavel.core.ResponseCallback;
import com.dallevex.lorvavel.jce.WSTimeSyncRsp;
import com.google.android.gms.internal.ads.d3_2;

import unipacket.Unipacket;

/**
 * One time-sync round that TimeSyncTimerTask starts and hands to DispatchTask kind 13 with the
 * client; it hears the answer of launch.wsTimeSync. The round's outcome goes to AdjustTimeTask,
 * which releases TimeSyncClient.syncing: the transport status (error type, code), the answer's
 * status code and desc, and the server time of its "tRsp" (0 when there is none).
 */
public final class TimeSyncRequest implements ResponseCallback {
    @Override
    public void onResponse3(byte[] resBody, d3_2 netResponse) {
        int status = 0;
        String desc = "";
        long serverTime = 0L;
        if (netResponse.b == 0 && netResponse.c == 0 && resBody != null && resBody.length >= 4) {
            try {
                Unipacket answer = Unipacket.decode(resBody);
                String code = answer.envelope.status.get("STATUS_RESULT_CODE");
                status = code == null ? 0 : Integer.parseInt(code);
                String resultDesc = answer.envelope.status.get("STATUS_RESULT_DESC");
                desc = resultDesc == null ? "" : resultDesc;
                WSTimeSyncRsp rsp = (WSTimeSyncRsp) answer.get("tRsp", new WSTimeSyncRsp());
                serverTime = rsp == null ? 0L : rsp.lServerTime;
            } catch (RuntimeException e) {
                serverTime = 0L;
            }
        }
        new AdjustTimeTask(netResponse.b, netResponse.c, status, desc, serverTime).run();
    }
}
