package com.tencent.tddiag.protocol;

import java.util.List;

/** A pull-log command: upload the logs of the time window (seconds) and the extra paths. */
public final class PullLogCmdDetail {
    public String taskId;
    public long startTimestamp;
    public long endTimestamp;
    public List<String> pathList;
}
