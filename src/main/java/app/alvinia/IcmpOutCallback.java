/*
 * Handles the ping result of a probe started by OutDetectTask and stores its return code as text
 * in pingOutResult. The value goes either to manager.sharedResult, followed by onSharedStepDone,
 * or to the per-task DetectResult from manager.taskResults, which also gets four report items.
 */
package app.alvinia;

import com.dallevex.mtp.hyns.stat.NSDetectNetMgr;
import com.dallevex.mtp.nsdt.adr.NSDTWrapper;

import app.log.LogHolder;
import app.network.AppHelper;
import app.report.DetectReport;
import app.report.ReportItem;

public final class IcmpOutCallback implements NSDTWrapper.OnPingCallback {
    public final NSDetectNetMgr manager;
    public final boolean shared;
    public final String host;
    public final int taskId;

    public IcmpOutCallback(int taskId, NSDetectNetMgr manager, String host, boolean shared) {
        this.manager = manager;
        this.taskId = taskId;
        this.host = host;
        this.shared = shared;
    }

    @Override // com.dallevex.mtp.nsdt.adr.NSDTWrapper.OnPingCallback
    public final void onPingResult(int requestId, int ret, String resultHost, String ip, long rtt, long dns, double lossRate, long allCost, String errMsg) {
        LogHolder.app.logInfoFormatted("NSDtMgr", "ICMP out end taskId:%d, ret:%d, host:%s, ip:%s, rtt:%d, dns:%d, lossRate:%f, allCost:%d, errMsg:%s", Integer.valueOf(this.taskId), Integer.valueOf(ret), this.host, ip, Long.valueOf(rtt), Long.valueOf(dns), Double.valueOf(lossRate), Long.valueOf(allCost), errMsg);
        if (this.shared) {
            // The field write and onSharedStepDone both happen under one lock on sharedResult.
            synchronized (this.manager.sharedResult) {
                this.manager.sharedResult.pingOutResult = String.valueOf(ret);
                NSDetectNetMgr.onSharedStepDone(this.manager, "ICMP out");
            }
            return;
        }
        synchronized (this.manager.taskResults) {
            // Keyed by the taskId held since construction, under the map lock shared with the
            // other callbacks.
            DetectResult detectResult = (DetectResult) this.manager.taskResults.get(this.taskId);
            if (detectResult != null) {
                detectResult.pingOutResult = String.valueOf(ret);
                DetectReport detectReport = detectResult.report;
                // Without a report, only pingOutResult is set.
                if (detectReport == null) {
                    return;
                }
                // Unlike IcmpHyCallback, the host item comes from resultHost as reported by the
                // ping, not from the stored host.
                detectReport.items.add(new ReportItem("ping_pub_host", resultHost));
                detectResult.report.items.add(new ReportItem("ping_pub_ip", ip));
                detectResult.report.items.add(new ReportItem("ping_pub_suc", Integer.toString(ret)));
                detectResult.report.items.add(new ReportItem("ping_pub_emsg", errMsg));
                detectResult.report.metrics.add(new AppHelper());
                detectResult.report.metrics.add(new AppHelper());
                detectResult.report.metrics.add(new AppHelper());
            } else {
                // A missing entry leaves nothing recorded and is logged as a timeout.
                LogHolder.app.logPlainFormatted("NSDtMgr", "ICMP out taskId:%d timeout", Integer.valueOf(this.taskId));
            }
        }
    }
}
