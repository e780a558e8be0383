/*
 * Starts one probe toward address for a task. Type 0 sends an HTTP GET over TCP port 80, and any
 * other type sends three ICMP pings. The result arrives later through NSDTWrapper at TcpHyCallback
 * or IcmpHyCallback, which carry taskId, manager, host and shared so they can record it.
 */
package app.alvinia;

import com.dallevex.mtp.hyns.stat.NSDetectNetMgr;
import com.dallevex.mtp.nsdt.PingConfig;
import com.dallevex.mtp.nsdt.TcpConfig;
import com.dallevex.mtp.nsdt.adr.NSDTWrapper;

import app.log.LogHolder;

public final class HyDetectTask implements Runnable {
    public final int type;
    public final NSDetectNetMgr manager;
    public final String host;
    public final String address;
    public final int taskId;
    public final boolean shared;

    public HyDetectTask(NSDetectNetMgr manager, String host, String address, int taskId, boolean shared, int type) {
        this.type = type;
        this.manager = manager;
        this.host = host;
        this.address = address;
        this.taskId = taskId;
        this.shared = shared;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                // Connects to address but puts host in the Host header. The request ends with an
                // empty line, as HTTP requires.
                TcpConfig tcpConfigBuild = new TcpConfig.Builder().setHost(this.address).setPort(80).setTimeout(10000).setBody("GET /monitor/monitor.jsp HTTP/1.1 \r\nHost: " + this.host + "\r\nConnection: close \r\n\r\n").build();
                LogHolder.app.logInfoFormatted("NSDtMgr", "start TCP HY detect, taskId:%d", Integer.valueOf(this.taskId));
                NSDTWrapper.getInstance().tcpCmd(tcpConfigBuild, new TcpHyCallback(this.taskId, this.manager, this.host, this.shared));
                break;
            default:
                // Sends three pings, one interval apart, with the same 10000 timeout as the TCP
                // probe.
                PingConfig pingConfigBuild = new PingConfig.Builder().setHost(this.address).setCount(3).setInterval(1).setTimeout(10000).build();
                LogHolder.app.logInfoFormatted("NSDtMgr", "start ICMP HY detect, taskId:%d", Integer.valueOf(this.taskId));
                NSDTWrapper.getInstance().ping(pingConfigBuild, new IcmpHyCallback(this.taskId, this.manager, this.host, this.shared));
                break;
        }
    }
}
