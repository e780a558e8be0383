package com.tencent.tddiag.protocol;

import java.util.List;

/**
 * The log-config server's answer: its status (code 0 = ok, else msg tells why), the config version,
 * its time (seconds) and the interval to the next check, the color-log state and the pull-log
 * commands.
 */
public final class RspGetLogConfig {
    public int code;
    public String msg;
    public String version;
    public long serverTime;
    public long reqInterval;
    public ColorInfo colorInfo;
    public PullLogInfo pullLogInfo;

    public static final class ColorInfo {
        public boolean resetColorLevel;
        public ColorCmdDetail colorCmd;
        public ColorStateLongTerm colorStateLongTerm;
    }

    public static final class PullLogInfo {
        public List<PullLogCmdDetail> cmdInfos;
    }
}
