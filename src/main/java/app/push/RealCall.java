/*
 * Wraps one Request as a Mars StnLogic task and sends it through a BoosterConfig connection,
 * either asynchronously with enqueue or blocking with execute. The constructor copies the request
 * fields onto the task and fixes limitFlow, limitFrequency and totalTimeout. enqueue and cancel
 * lock the call and share the executed and canceled flags, so a call can be enqueued at most once.
 * deliverResponse passes the first response to the stored callback and ignores any later ones.
 */
package app.push;

import com.google.android.gms.internal.measurement.j4_2;
import com.dallevex.mtp.hyns.NsCompositeAdapter;
import com.tencent.mars.stn.StnLogic;
import com.tencent.mars.xlog.Log;

import app.monitor.GuidQueryTask;

import java.util.concurrent.CountDownLatch;

import lorvavel.transport.Request;

public final class RealCall implements Call {
    public final BoosterConfig connection;
    public final StnLogic.Task task;
    public final Request request;
    public boolean executed;
    public BaseRecord callback;
    public boolean canceled;
    public boolean responded;

    public RealCall(String shortHost, Request request, BoosterConfig connection) {
        this.request = request;
        StnLogic.Task task = new StnLogic.Task(request.channel, request.cmdId, request.cgi, request.traceId, shortHost);
        task.retryCount = request.retryCount;
        task.limitFlow = false;
        task.limitFrequency = false;
        task.networkStatusSensitive = request.networkStatusSensitive;
        task.encrypt = request.encrypt;
        task.priority = request.priority;
        task.totalTimeout = 0;
        task.sendOnly = request.sendOnly;
        task.needStat = request.needStat;
        this.task = task;
        this.connection = connection;
    }

    @Override
    public final Request getRequest() {
        return request;
    }

    @Override
    public final void enqueue(BaseRecord base) {
        synchronized (this) {
            // A second enqueue, including one made through execute, throws here.
            if (executed) throw new IllegalStateException("Already Executed");
            executed = true;
            callback = base;

            // cgi has the form "/servant/function"
            String servantName = null;
            if (request.cgi != null) {
                // "/a/b" splits into "", "a" and "b", which gives servant "a" and function "b".
                // "/a/b/c" splits into four parts, so both names stay null.
                servantName = request.cgi.split("/").length == 3 ? request.cgi.split("/")[1] : null;
            }
            String funcName = null;
            if (request.cgi != null) {
                funcName = request.cgi.split("/").length == 3 ? request.cgi.split("/")[2] : null;
            }

            // The catch drops logging failures caused by a native library that is not loaded, so
            // sending still goes ahead.
            try {
                Log.d("NetworkPacketCaptureStatus", "isInterceptSignalRequest: false"
                        + ", servantName: " + servantName
                        + ", funcName: " + funcName
                        + ", mDisableLorvavelRequestDebugMode: " + Boolean.FALSE);
            } catch (UnsatisfiedLinkError e) {
            }

            if (!canceled) {
                connection.send(task, this);
                return;
            }
            // If cancel ran before enqueue, the task is never sent. A GuidQueryTask with argument
            // 28 is posted for this call instead.
            connection.post(new GuidQueryTask(this, 28));
        }
    }

    @Override
    public final void cancel() {
        synchronized (this) {
            canceled = true;
            // Before enqueue, cancel only sets the flag, and enqueue acts on it later.
            if (executed) {
                BoosterConfig connection = this.connection;
                StnLogic.Task request = task;
                if (request != null) {
                    int taskID = request.taskID;
                    // The task is stopped and the notice posted only when the connection's map
                    // still holds this task id, so a missing entry causes no stop.
                    RealCall call = connection.tasks.remove(taskID);
                    if (call != null) {
                        StnLogic.stopTask(taskID);
                        connection.post(new GuidQueryTask(call, 28));
                    }
                }
            }
        }
    }

    @Override
    public final NsCompositeAdapter execute() throws InterruptedException {
        NsCompositeAdapter[] results = new NsCompositeAdapter[1];
        // The one-element array and the latch are handed to the callback. execute blocks until the
        // latch reaches zero and then returns whatever is in the slot.
        CountDownLatch latch = new CountDownLatch(1);
        enqueue(new j4_2(16, results, latch));
        latch.await();
        return results[0];
    }

    public final void deliverResponse(byte[] content, int signalStatus, int commStatus) {
        // The flag limits delivery to once per call. callback is set in enqueue, so this method
        // must run after it.
        if (!responded) {
            responded = true;
            try {
                Log.i("RealCall", "rsp taskid:%d, cgi:%s, traceId:%s", task.taskID, task.cgi, task.traceId);
            } catch (UnsatisfiedLinkError e) {
            }

            callback.onResponse(content, new androidx.core.view.r_2(signalStatus, commStatus));
        }
    }
}
