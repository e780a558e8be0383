/*
 * Handles the TCP result of a probe started by OutDetectTask and stores the first result's error
 * type as text in tcpOutResult. It follows the same shared and per-task paths as TcpHyCallback.
 * However, it keys the per-task lookup by the request id that the wrapper passes in, because it
 * holds no task id of its own, and it also logs the response body.
 */
package app.alvinia;

import com.dallevex.mtp.hyns.stat.NSDetectNetMgr;
import com.dallevex.mtp.nsdt.NSDT;
import com.dallevex.mtp.nsdt.adr.NSDTWrapper;

import java.util.List;

import app.log.LogHolder;
import app.network.AppHelper;
import app.report.DetectReport;
import app.report.ReportItem;

public final class TcpOutCallback implements NSDTWrapper.OnTcpCallback {
    public final NSDetectNetMgr manager;
    public final boolean shared;

    public TcpOutCallback(NSDetectNetMgr manager, boolean shared) {
        this.manager = manager;
        this.shared = shared;
    }

    @Override // com.dallevex.mtp.nsdt.adr.NSDTWrapper.OnTcpCallback
    public final void onTcpResponse(int taskId, List<NSDT.TCPResult> list) {
        // A null or empty list records nothing, so tcpOutResult stays "$" and no shared step is
        // reported.
        if (list == null || list.isEmpty()) {
            LogHolder.app.logPlainTag("NSDtMgr", "tcp out failed, tcpResult is empty");
            return;
        }
        NSDT.TCPResult tcpResult = list.get(0);
        LogHolder.app.logInfoFormatted("NSDtMgr", "TCP out taskId:%d end, IP: %s, result: %s", Integer.valueOf(taskId), tcpResult.getIp(), tcpResult.toString());
        // The body is only logged, at debug level; it is not stored in the result.
        LogHolder.app.logDebugFormatted("NSDtMgr", "TCP out taskId:%d body:%s", Integer.valueOf(taskId), tcpResult.getRespBody());
        if (this.shared) {
            synchronized (this.manager.sharedResult) {
                this.manager.sharedResult.tcpOutResult = String.valueOf(tcpResult.getErrType());
                NSDetectNetMgr.onSharedStepDone(this.manager, "TCP out");
            }
            return;
        }
        synchronized (this.manager.taskResults) {
            // The parameter named taskId is the value the wrapper passes. It must match the key
            // the task's DetectResult was stored under, or the lookup misses and a timeout is
            // logged.
            DetectResult detectResult = (DetectResult) this.manager.taskResults.get(taskId);
            if (detectResult != null) {
                detectResult.tcpOutResult = String.valueOf(tcpResult.getErrType());
                DetectReport detectReport = detectResult.report;
                // Without a report, only tcpOutResult is set.
                if (detectReport == null) {
                    return;
                }
                detectReport.items.add(new ReportItem("tcp_pub_suc", Integer.toString(tcpResult.getErrType())));
                detectResult.report.items.add(new ReportItem("tcp_pub_ret", Integer.toString(tcpResult.getErrCode())));
                // The host item comes from the result, because this callback holds no host of its
                // own.
                detectResult.report.items.add(new ReportItem("tcp_pub_host", tcpResult.getHost()));
                detectResult.report.items.add(new ReportItem("tcp_pub_ip", tcpResult.getIp()));
                detectResult.report.items.add(new ReportItem("tcp_pub_port", Integer.toString(tcpResult.getPort())));
                detectResult.report.items.add(new ReportItem("tcp_pub_emsg", tcpResult.getErrMsg()));
                tcpResult.getDnsCost();
                detectResult.report.metrics.add(new AppHelper());
                tcpResult.getRtt();
                detectResult.report.metrics.add(new AppHelper());
                tcpResult.getConnectTime();
                detectResult.report.metrics.add(new AppHelper());
                tcpResult.getAllCost();
                detectResult.report.metrics.add(new AppHelper());
            } else {
                LogHolder.app.logPlainFormatted("NSDtMgr", "TCP out taskId:%d timeout", Integer.valueOf(taskId));
            }
        }
    }
}
