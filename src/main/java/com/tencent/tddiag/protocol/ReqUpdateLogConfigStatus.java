package com.tencent.tddiag.protocol;

import java.util.ArrayList;

/** Tells the log-config server which color and pull commands were taken up. */
public final class ReqUpdateLogConfigStatus {
    public ClientInfo clientInfo;
    public int seq;
    public long timestamp;
    public ColorLogCmdInfo colorLogCmdInfo;
    public ArrayList<PullLogCmdInfo> pullLogCmdInfos;
}
