/*
 * Starts one probe toward a fixed public host for a task. Type 0 sends an HTTP GET over TCP port
 * 80, and any other type sends three ICMP pings. Results arrive later at TcpOutCallback or
 * IcmpOutCallback.
 */
package app.alvinia;

import com.dallevex.mtp.hyns.stat.NSDetectNetMgr;
import com.dallevex.mtp.nsdt.PingConfig;
import com.dallevex.mtp.nsdt.TcpConfig;
import com.dallevex.mtp.nsdt.adr.NSDTWrapper;

import app.log.LogHolder;

public final class OutDetectTask implements Runnable {
    public final int type;
    public final NSDetectNetMgr manager;
    public final boolean shared;
    public final int taskId;

    public OutDetectTask(NSDetectNetMgr manager, boolean shared, int taskId, int type) {
        this.type = type;
        this.manager = manager;
        this.shared = shared;
        this.taskId = taskId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                TcpConfig tcpConfigBuild = new TcpConfig.Builder().setHost("www.stream-site.example").setPort(80).setTimeout(10000).setBody("GET / HTTP/1.1 \r\nHost: www.stream-site.example \r\n\r\n").build();
                LogHolder.app.logInfoFormatted("NSDtMgr", "start TCP out detect, taskId:%d", Integer.valueOf(this.taskId));
                // TcpOutCallback is given no taskId. It looks up the DetectResult by the request
                // id that the wrapper passes to onTcpResponse.
                NSDTWrapper.getInstance().tcpCmd(tcpConfigBuild, new TcpOutCallback(this.manager, this.shared));
                break;
            default:
                PingConfig pingConfigBuild = new PingConfig.Builder().setHost("www.baidu.com").setCount(3).setInterval(1).setTimeout(10000).build();
                LogHolder.app.logInfoFormatted("NSDtMgr", "start ICMP out detect, taskId:%d", Integer.valueOf(this.taskId));
                // The ping callback keeps taskId and the target name, although its report uses the
                // host that the ping reports.
                NSDTWrapper.getInstance().ping(pingConfigBuild, new IcmpOutCallback(this.taskId, this.manager, "www.baidu.com", this.shared));
                break;
        }
    }
}
