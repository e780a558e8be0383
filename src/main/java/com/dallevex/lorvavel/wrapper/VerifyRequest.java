package com.dallevex.lorvavel.wrapper;

import app.booster.core.VerifySettings;
import app.netrequest.Request2;
import app.netrequest.RequestBuilder;

import com.dallevex.lorvavel.core.Call2;
import com.dallevex.lorvavel.core.LorvaVelClient;
import com.dallevex.lorvavel.core.ResponseCallback;
import com.dallevex.lorvavel.jce.WSVerifyHuyaTokenRsp;
import com.dallevex.mtp.hyns.LinkType;
import com.google.android.gms.internal.ads.d3_2;
import com.tencent.mars.xlog.Log;

import u9.JceParser;

/**
 * One token verify round, run on the signal core's thread (VerifySettings.startVerify submits it
 * once the user's uid and token are set): the user's login state goes to the server once on each
 * of the links, on that link's channel, through the signal client (LorvaVelClient.newCall). Each
 * link's answer is a WSVerifyHuyaTokenRsp (iValidate 0: the token is valid); ValidateResultTask,
 * back on the signal core's thread, reports it for that link under the round's id.
 * <p>
 * The verify request's own struct and command id are held nowhere, so the body is the login state
 * as LoginInfo writes it (uid, token, token type) and the command id is the builder's default.
 * A link's call still running from an earlier round is cancelled: VerifySettings.verifyTasks holds
 * each link's call until it is answered.
 */
public final class VerifyRequest implements Runnable {
    public final int verifyId;
    public final int retryCount;
    public final VerifySettings settings;
    public final LinkType[] linkTypes;
    public final LoginInfo userInfo;

    public VerifyRequest(int verifyId, int retryCount, VerifySettings settings, LinkType[] linkTypes, LoginInfo userInfo) {
        this.verifyId = verifyId;
        this.retryCount = retryCount;
        this.settings = settings;
        this.linkTypes = linkTypes;
        this.userInfo = userInfo;
    }

    @Override
    public final void run() {
        byte[] body = this.userInfo.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
        for (final LinkType linkType : this.linkTypes) {
            RequestBuilder builder = new RequestBuilder();
            builder.channel = linkType.code;
            builder.retryCount = this.retryCount;
            builder.traceId = String.valueOf(this.verifyId);
            builder.body = body;
            Request2 request = builder.build();
            final Call2 call = LorvaVelClient.getInstance().newCall(request);
            Call2 earlier = (Call2) this.settings.verifyTasks.put(linkType, call);
            if (earlier != null) {
                earlier.cancel();
            }
            try {
                Log.i("NetService-NSVerify", "verify send, id:%d, link:%s", this.verifyId, linkType.label);
            } catch (UnsatisfiedLinkError e) {
                // xlog native library not loaded
            }
            call.enqueue(new ResponseCallback() {
                @Override
                public void onResponse3(byte[] resBody, d3_2 netResponse) {
                    settings.verifyTasks.remove(linkType, call);
                    WSVerifyHuyaTokenRsp rsp = new WSVerifyHuyaTokenRsp();
                    if (netResponse.b == 0) {
                        JceParser.parse(resBody, rsp);
                    }
                    signalcore.TaskExecutor.submit(new ValidateResultTask(settings, netResponse.b, linkType, netResponse.c, verifyId, rsp.iValidate));
                }
            });
        }
    }
}
