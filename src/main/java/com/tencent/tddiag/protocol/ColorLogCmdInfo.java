package com.tencent.tddiag.protocol;

/** Acknowledges a color-log command by its task id. */
public final class ColorLogCmdInfo {
    public String taskId;

    public ColorLogCmdInfo(String taskId) {
        this.taskId = taskId;
    }
}
