package com.dallevex.mtp.nsdt;

import com.dallevex.mtp.nsdt.adr.NSDTWrapper;

/**
 * Network diagnostics: TCP and ping probes that the detection manager runs through NSDTWrapper.
 * init prepares the wrapper once.
 */
public final class NSDT {
    public static volatile boolean initialized;

    public static synchronized void init() {
        if (initialized) {
            return;
        }
        NSDTWrapper.getInstance();
        initialized = true;
    }

    /**
     * Outcome of one TCP probe. errType is 0 on success, 1 when the host did not resolve, 2 when
     * the connection failed and 3 when sending or reading failed; errCode is 0 or -errType.
     * Costs are in milliseconds.
     */
    public static final class TCPResult {
        public String host;
        public String ip;
        public int port;
        public int errType;
        public int errCode;
        public String errMsg;
        public long dnsCost;
        public long connectTime;
        public long rtt;
        public long allCost;
        public String respBody;

        public String getHost() {
            return host;
        }

        public String getIp() {
            return ip;
        }

        public int getPort() {
            return port;
        }

        public int getErrType() {
            return errType;
        }

        public int getErrCode() {
            return errCode;
        }

        public String getErrMsg() {
            return errMsg;
        }

        public long getDnsCost() {
            return dnsCost;
        }

        public long getConnectTime() {
            return connectTime;
        }

        public long getRtt() {
            return rtt;
        }

        public long getAllCost() {
            return allCost;
        }

        public String getRespBody() {
            return respBody;
        }

        @Override
        public String toString() {
            return "TCPResult{host=" + host + ", ip=" + ip + ", port=" + port + ", errType=" + errType
                    + ", errCode=" + errCode + ", errMsg=" + errMsg + ", dnsCost=" + dnsCost
                    + ", connectTime=" + connectTime + ", rtt=" + rtt + ", allCost=" + allCost + "}";
        }
    }
}
