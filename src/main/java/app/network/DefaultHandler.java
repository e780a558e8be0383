package app.network;

import com.dallevex.lorvavel.core.ResponseCallback;
import com.dallevex.lorvavel.jce.WSUpdateUserExpsRsp;
import com.google.android.gms.internal.ads.d3_2;
import com.tencent.mars.xlog.Log;

/**
 * The answer to a request the signal wrapper sends on every default channel. Kind 9 (SignalTask
 * kind 0) is the user experiments update: it logs the transport status and the answer's result
 * code (WSUpdateUserExpsRsp). Other kinds log the transport status only.
 */
public final class DefaultHandler implements ResponseCallback {
    public final int kind;

    public DefaultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse3(byte[] resBody, d3_2 netResponse) {
        try {
            if (netResponse.b != 0 || netResponse.c != 0) {
                Log.e("LorvaVelWrapper", "request failed, kind: %d, errType: %d, errCode: %d", this.kind, netResponse.b, netResponse.c);
            } else if (this.kind == 9) {
                WSUpdateUserExpsRsp rsp = (WSUpdateUserExpsRsp) u9.JceParser.parse(resBody, new WSUpdateUserExpsRsp());
                Log.i("LorvaVelWrapper", "updateUserExps result: %s", rsp == null ? "empty" : String.valueOf(rsp.iResCode));
            } else {
                Log.i("LorvaVelWrapper", "request success, kind: %d", this.kind);
            }
        } catch (UnsatisfiedLinkError ignored) {
            // xlog native library not loaded
        }
    }
}
