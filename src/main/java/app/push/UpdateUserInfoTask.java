/*
 * Sends a user-info update as command 33. run fills a WSUpdateUserInfoReq with the report ratio,
 * app source and guid, always flags ack support, and serializes it into a request. The request
 * then goes either to every default channel through requestAllDefaultChannel or, as a single call,
 * to the channel given by the timeout field.
 */
package app.push;

import com.dallevex.lorvavel.core.LorvaVelClient;
import com.dallevex.lorvavel.jce.WSUpdateUserInfoReq;

import lorvavel.transport.Request;
import lorvavel.transport.RequestBuilder;

public final class UpdateUserInfoTask implements Runnable {
    public final LorvaVelClient client;
    public final int reportRatio;
    public final String appSrc;
    public final String guid;
    public final boolean useDefaultChannel;
    public final int timeout;

    public UpdateUserInfoTask(LorvaVelClient client, int reportRatio, String appSrc, String guid, boolean useDefaultChannel, int timeout) {
        this.client = client;
        this.reportRatio = reportRatio;
        this.appSrc = appSrc;
        this.guid = guid;
        this.useDefaultChannel = useDefaultChannel;
        this.timeout = timeout;
    }

    @Override
    public final void run() {
        WSUpdateUserInfoReq req = new WSUpdateUserInfoReq();
        req.iReportMsgIdRatio = this.reportRatio;
        req.sAppSrc = this.appSrc;
        // This is set to 1 on every request, whatever the constructor arguments are.
        req.iSupportAck = 1;
        req.sGuid = this.guid;
        RequestBuilder builder = new RequestBuilder();
        builder.cmdId = 33;
        builder.cgi = "/cmdid/33";
        builder.body = req.toByteArray();
        Request request = builder.build();

        app.hook.HookDispatcher dispatcher = new app.hook.HookDispatcher(19);
        if (this.useDefaultChannel) {
            this.client.requestAllDefaultChannel(request, dispatcher, false);
        } else {
            // The timeout value is written into the request's channel before the call is created
            // and enqueued asynchronously.
            request.channel = this.timeout;
            this.client.newCall(request).enqueue(new androidx.fragment.app.o_2(this, 21));
        }
    }
}
