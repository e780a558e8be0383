package com.tencent.tddiag.protocol;

/** The log-config server's answer to ReqUpdateLogConfigStatus; nothing of it is read. */
public final class RspUpdateLogConfigStatus {
}
