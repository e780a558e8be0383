/*
 * Handles the ping result of a probe started by HyDetectTask and stores its return code as text in
 * pingHyResult. In shared mode it writes manager.sharedResult and calls onSharedStepDone while
 * holding that object's lock. Otherwise it looks up the task's DetectResult in manager.taskResults
 * under the map's lock and adds host, IP, return code and error message to its report.
 */
package app.alvinia;

import com.dallevex.mtp.hyns.stat.NSDetectNetMgr;
import com.dallevex.mtp.nsdt.adr.NSDTWrapper;

import app.log.LogHolder;
import app.network.AppHelper;
import app.report.DetectReport;
import app.report.ReportItem;

public final class IcmpHyCallback implements NSDTWrapper.OnPingCallback {
    public final NSDetectNetMgr manager;
    public final boolean shared;
    public final String host;
    public final int taskId;

    public IcmpHyCallback(int taskId, NSDetectNetMgr manager, String host, boolean shared) {
        this.manager = manager;
        this.taskId = taskId;
        this.host = host;
        this.shared = shared;
    }

    @Override // com.dallevex.mtp.nsdt.adr.NSDTWrapper.OnPingCallback
    public final void onPingResult(int requestId, int ret, String resultHost, String ip, long rtt, long dns, double lossRate, long allCost, String errMsg) {
        LogHolder.app.logInfoFormatted("NSDtMgr", "ICMP HY end taskId:%d, ret:%d, host:%s, ip:%s, rtt:%d, dns:%d, lossRate:%f, allCost:%d, errMsg:%s", Integer.valueOf(this.taskId), Integer.valueOf(ret), this.host, ip, Long.valueOf(rtt), Long.valueOf(dns), Double.valueOf(lossRate), Long.valueOf(allCost), errMsg);
        // shared runs record into the manager's shared result instead of a per-task one
        if (this.shared) {
            synchronized (this.manager.sharedResult) {
                this.manager.sharedResult.pingHyResult = String.valueOf(ret);
                NSDetectNetMgr.onSharedStepDone(this.manager, "ICPM HY");
            }
            return;
        }
        // Holding the map lock keeps the lookup and the field writes together, since the other
        // probe callbacks write DetectResult entries under the same lock.
        synchronized (this.manager.taskResults) {
            DetectResult detectResult = (DetectResult) this.manager.taskResults.get(this.taskId);
            if (detectResult != null) {
                // ret becomes a decimal string, and DetectResult counts only "0" as success.
                detectResult.pingHyResult = String.valueOf(ret);
                DetectReport detectReport = detectResult.report;
                // Without a report, pingHyResult is still set but no items are added.
                if (detectReport == null) {
                    return;
                }
                // The host recorded is the one given at construction, not resultHost from the
                // callback.
                detectReport.items.add(new ReportItem("ping_hy_host", this.host));
                detectResult.report.items.add(new ReportItem("ping_hy_ip", ip));
                detectResult.report.items.add(new ReportItem("ping_hy_suc", Integer.toString(ret)));
                detectResult.report.items.add(new ReportItem("ping_hy_emsg", errMsg));
                detectResult.report.metrics.add(new AppHelper());
                detectResult.report.metrics.add(new AppHelper());
                detectResult.report.metrics.add(new AppHelper());
            } else {
                // When the task id has no entry, nothing is recorded and the case is logged as a
                // timeout.
                LogHolder.app.logPlainFormatted("NSDtMgr", "ICMP HY taskId:%d timeout", Integer.valueOf(this.taskId));
            }
        }
    }
}
