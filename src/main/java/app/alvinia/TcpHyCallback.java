/*
 * Handles the TCP result of a probe started by HyDetectTask and stores the first result's error
 * type as text in tcpHyResult. In shared mode it writes manager.sharedResult and calls
 * onSharedStepDone under that object's lock. Otherwise it updates the task's DetectResult in
 * manager.taskResults under the map's lock and adds six report items and four metric entries.
 */
package app.alvinia;

import com.dallevex.mtp.hyns.stat.NSDetectNetMgr;
import com.dallevex.mtp.nsdt.NSDT;
import com.dallevex.mtp.nsdt.adr.NSDTWrapper;

import java.util.List;

import app.log.LogHolder;
import app.network.AppHelper;
import app.report.ReportItem;

public final class TcpHyCallback implements NSDTWrapper.OnTcpCallback {
    public final NSDetectNetMgr manager;
    public final boolean shared;
    public final String host;
    public final int taskId;

    public TcpHyCallback(int taskId, NSDetectNetMgr manager, String host, boolean shared) {
        this.manager = manager;
        this.taskId = taskId;
        this.shared = shared;
        this.host = host;
    }

    @Override // com.dallevex.mtp.nsdt.adr.NSDTWrapper.OnTcpCallback
    public final void onTcpResponse(int requestId, List<NSDT.TCPResult> list) {
        // A null or empty list records nothing: tcpHyResult stays "$", and in shared mode
        // onSharedStepDone is not called for this step.
        if (list == null || list.isEmpty()) {
            LogHolder.app.logPlainFormatted("NSDtMgr", "TCP HY taskId:%d failed, tcpResult is empty", Integer.valueOf(this.taskId));
            return;
        }
        // Only the first result is used, and any further entries are ignored.
        NSDT.TCPResult tcpResult = list.get(0);
        LogHolder.app.logInfoFormatted("NSDtMgr", "TCP HY taskId:%d end, IP: %s, result: %s", Integer.valueOf(this.taskId), tcpResult.getIp(), tcpResult.toString());
        if (this.shared) {
            synchronized (this.manager.sharedResult) {
                // Success is decided by the error type, not the error code; DetectResult reads "0"
                // as success.
                this.manager.sharedResult.tcpHyResult = String.valueOf(tcpResult.getErrType());
                NSDetectNetMgr.onSharedStepDone(this.manager, "TCP HY");
            }
            return;
        }
        synchronized (this.manager.taskResults) {
            // Keyed by the taskId given at construction, not by the callback's requestId.
            DetectResult detectResult = (DetectResult) this.manager.taskResults.get(this.taskId);
            if (detectResult != null) {
                detectResult.tcpHyResult = String.valueOf(tcpResult.getErrType());
                // Without a report, only tcpHyResult is set.
                if (detectResult.report == null) {
                    return;
                }
                detectResult.report.items.add(new ReportItem("tcp_hy_suc", Integer.toString(tcpResult.getErrType())));
                detectResult.report.items.add(new ReportItem("tcp_hy_ret", Integer.toString(tcpResult.getErrCode())));
                // The host item is the stored host name, not the address that was dialled.
                detectResult.report.items.add(new ReportItem("tcp_hy_host", this.host));
                detectResult.report.items.add(new ReportItem("tcp_hy_ip", tcpResult.getIp()));
                detectResult.report.items.add(new ReportItem("tcp_hy_port", Integer.toString(tcpResult.getPort())));
                detectResult.report.items.add(new ReportItem("tcp_hy_emsg", tcpResult.getErrMsg()));
                tcpResult.getDnsCost();
                detectResult.report.metrics.add(new AppHelper());
                tcpResult.getRtt();
                detectResult.report.metrics.add(new AppHelper());
                tcpResult.getConnectTime();
                detectResult.report.metrics.add(new AppHelper());
                tcpResult.getAllCost();
                detectResult.report.metrics.add(new AppHelper());
            } else {
                // When this task id has no entry, nothing is recorded and the case is logged as a
                // timeout.
                LogHolder.app.logPlainFormatted("NSDtMgr", "TCP HY taskId:%d timeout", Integer.valueOf(this.taskId));
            }
        }
    }
}
