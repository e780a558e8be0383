package app.booster.core;

import com.dallevex.lorvavel.packet.PacketCapture;

import dnsconfig.LookupContext;

import dnslog.DnsLog;

import deviceid.TddiagConfigManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import httpdns.DnsResolver;
import httpdns.DnsTask;
import httpdns.LookupRequest;
import httpdns.LookupResult;

import interceptors.CaptureInterceptor;

import netlog.NetLog;

import app.alvinia.MgrHolder;
import app.alvinia.ScheduledDetectTask;

import report.Reporter;



import signalcore.TaskExecutor;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

/**
 * One Runnable for many unrelated jobs, picked by type. target is cast to the class that case
 * expects, so a wrong pairing fails with ClassCastException only when run.
 */
public final class DetectStepTask implements Runnable {
    public final Object target;
    public final int type;

    public DetectStepTask(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 1: {
                LinkQosManager manager = (LinkQosManager) this.target;
                for (Map.Entry entry : (Set<Map.Entry>) manager.pendingRequests.entrySet()) {
                    if (manager.qosTasks.containsKey(entry.getKey())) {
                        QosTask task = (QosTask) entry.getValue();
                        throw null;
                    }
                }
                // reschedule the next check
                TaskExecutor.schedule(manager.checkIntervalMs, this);

                break;
            }
            case 7: {
                PacketCapture status = (PacketCapture) this.target;
                String checkUrl = status.reportUrl;
                if (checkUrl != null) {
                    // The client is built once, on first run, with the capture interceptor, then
                    // reused.
                    if (status.httpClient == null) {
                        OkHttpClient.Builder builder = new OkHttpClient.Builder();
                        CaptureInterceptor interceptor = new CaptureInterceptor(status, 2);
                        builder.addInterceptor(interceptor);
                        status.httpClient = builder.build();
                    }
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(checkUrl);
                    requestBuilder.get();
                    Request request = requestBuilder.build();
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        status.httpClient.newCall(request).execute();
                    } catch (IOException e) {
                        NetLog.warn("NetworkPacketCaptureStatus", "isProxyCertificate request fail", e);
                    }
                }
                // Reposted whatever the request outcome, and even with no checkUrl, so the check
                // keeps repeating at checkInterval.
                status.handler.postDelayed(status.pollTask, status.timeoutMillis);

                break;
            }
            case 8:
                // Exceptions are logged rather than thrown, so a failing task doesn't propagate to
                // the thread running it.
                try {
                    ((DnsTask) this.target).run();
                } catch (Exception e) {
                    DnsLog.error("exception: %s", e);
                }

                break;
            case 17: {
                MgrHolder trigger = (MgrHolder) this.target;
                trigger.manager.startDetect(null, true);

                break;
            }
            case 18: {
                ScheduledDetectTask listener = (ScheduledDetectTask) this.target;
                listener.manager.startDetect(null, true);

                break;
            }
            default: {
                // Any type not matched above is treated as an async DNS lookup. Stage 2 lookups
                // are reported under the retry event name.
                LookupResult result = DnsResolver.lookup((LookupRequest) this.target);
                if (((LookupContext) result.context).config.stage == 2) {
                    Reporter.report("HDNSLookupAsyncRetry", result);
                } else {
                    Reporter.report("HDNSLookupAsync", result);
                }

                break;
            }
        }
    }
}
