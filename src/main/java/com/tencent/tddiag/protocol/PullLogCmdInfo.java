package com.tencent.tddiag.protocol;

/** Acknowledges a pull-log command by its task id. */
public final class PullLogCmdInfo {
    public String taskId;

    public PullLogCmdInfo(String taskId) {
        this.taskId = taskId;
    }
}
