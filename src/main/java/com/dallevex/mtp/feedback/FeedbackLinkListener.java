/*
 * Receives pushed messages and link-state changes for feedback; link-state changes are only
 * logged. A push whose command id is 10220051 has its payload decoded into a HuYaUdbNotify and
 * handed to an UploadUdbNotifyTask on the TaskRunner executor, so parsing the message and deciding
 * on an upload run there rather than in the push callback. Both onPush overloads do the same work
 * for their two message types.
 */
package com.dallevex.mtp.feedback;

import com.dallevex.mtp.feedback.protocol.rsp.HuYaUdbNotify;

import codec.JceStream;
import feedbackutil.TaskRunner;
import app.netrequest.Packet;
import app.netrequest.PushListener;
import app.shared2.SharedResources;
import lorvavel.transport.LinkListener;
import lorvavel.transport.PushMessage;

public final class FeedbackLinkListener implements PushListener, LinkListener {
    public final FeedbackSender manager;

    public FeedbackLinkListener(FeedbackSender manager) {
        this.manager = manager;
    }

    /**
     * 链路状态变更
     */
    @Override
    public final void onLinkStateChange(int status) {
        SharedResources.configStore.info("FeedbackManager", "onLinkStateChange status=" + status);
    }

    @Override
    public final void onPush(Packet pushMsg) {
        if (pushMsg.cmdId == 10220051) {
            // On Received UdbUploadNotify
            HuYaUdbNotify request = new HuYaUdbNotify();
            // readFrom fills the new request in place from the raw payload; pushes with any other
            // command id are ignored.
            request.readFrom(new JceStream(pushMsg.payload));
            SharedResources.configStore.info("FeedbackManager", "onReceiveUploadUdbNotify");
            TaskRunner runner = TaskRunner.INSTANCE;
            UploadUdbNotifyTask task = new UploadUdbNotifyTask(request);
            // Returns once the task is queued, and the notify's message is only parsed later in
            // UploadUdbNotifyTask.run.
            runner.executor.execute(task);
        }
    }

    /**
     * The same upload notify as a push of the long link (NSLongLinkApi.addPushListener, where
     * AppBootstrap.initNetService registers this listener): only command 10220051 is handled.
     */
    @Override
    public final void onPush(PushMessage pushMsg) {
        if (pushMsg.cmdId == 10220051) {
            HuYaUdbNotify request = new HuYaUdbNotify();
            request.readFrom(new JceStream(pushMsg.payload));
            SharedResources.configStore.info("FeedbackManager", "onReceiveUploadUdbNotify");
            TaskRunner.INSTANCE.executor.execute(new UploadUdbNotifyTask(request));
        }
    }
}
