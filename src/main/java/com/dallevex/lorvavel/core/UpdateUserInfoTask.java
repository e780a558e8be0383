/*
 * Builds a WSUpdateUserInfoReq from the stored values and serializes it as the body of a cmdId 33
 * request to "/cmdid/33". When multi-channel is enabled, the request goes through
 * requestAllDefaultChannel with a new MediaSupportProvider. Otherwise it is pinned to the stored
 * channel and sent as a single call, with a ResourceHandle bound to this task as its callback.
 */
package com.dallevex.lorvavel.core;

import app.netrequest.Request2;
import app.netrequest.RequestBuilder;

import com.dallevex.lorvavel.jce.WSUpdateUserInfoReq;

import media.MediaSupportProvider;

import callbacks.ResourceHandle;

public final class UpdateUserInfoTask implements Runnable {
    public final LorvaVelClient client;
    public final boolean enableMultiChannel;
    public final int channel;
    public final String appSource;
    public final int iReportMsgIdRatio;
    public final String sGuid;

    public UpdateUserInfoTask(LorvaVelClient lorvaVelClient, int i, String str, String str2, boolean z, int i2) {
        this.client = lorvaVelClient;
        this.iReportMsgIdRatio = i;
        this.appSource = str;
        this.sGuid = str2;
        this.enableMultiChannel = z;
        this.channel = i2;
    }

    @Override
    public void run() {
        WSUpdateUserInfoReq wSUpdateUserInfoReq = new WSUpdateUserInfoReq();
        wSUpdateUserInfoReq.iReportMsgIdRatio = this.iReportMsgIdRatio;
        wSUpdateUserInfoReq.sAppSrc = this.appSource;
        // Acknowledgement support is always reported as 1, whatever the constructor arguments.
        wSUpdateUserInfoReq.iSupportAck = 1;
        wSUpdateUserInfoReq.sGuid = this.sGuid;
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.cmdId = 33;
        requestBuilder.cgi = "/cmdid/33";
        requestBuilder.body = wSUpdateUserInfoReq.toByteArray();
        Request2 build = requestBuilder.build();
        MediaSupportProvider mediaSupportProvider = new MediaSupportProvider();
        boolean enableMulti = this.enableMultiChannel;
        // The stored channel is used only on the single-call path; with multi-channel enabled it
        // is ignored.
        if (enableMulti) {
            this.client.requestAllDefaultChannel(build, mediaSupportProvider, false);
        } else {
            build.channel = this.channel;
            this.client.newCall(build).enqueue(new ResourceHandle(this));
        }
    }
}
