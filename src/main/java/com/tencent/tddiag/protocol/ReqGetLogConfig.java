package com.tencent.tddiag.protocol;

/** Asks the log-config server for this client's config. */
public final class ReqGetLogConfig {
    public ClientInfo clientInfo;
    public boolean isColorState;
    public int seq;
    public long timestamp;
    public String version;
}
