package callbacks;

import com.dallevex.lorvavel.core.ResponseCallback;
import com.dallevex.lorvavel.core.UpdateUserInfoTask;
import com.google.android.gms.internal.ads.d3_2;
import com.tencent.mars.xlog.Log;

/**
 * The answer to a user info update sent on one channel (UpdateUserInfoTask): logs the channel and
 * the transport status, as the update sent on every default channel does.
 */
public final class ResourceHandle implements ResponseCallback {
    public final UpdateUserInfoTask task;

    public ResourceHandle(UpdateUserInfoTask task) {
        this.task = task;
    }

    @Override
    public void onResponse3(byte[] resBody, d3_2 netResponse) {
        String message = "lorvavel updateRemoteUserInfo channel: " + this.task.channel + "result: errType="
                + netResponse.b + " errCode=" + netResponse.c;
        // The native logger may be missing; the message is then dropped.
        try {
            Log.i("LorvaVelClient", message);
        } catch (UnsatisfiedLinkError ignored) {
        }
    }
}
