package com.tencent.tddiag.protocol;

/** A short-term color-log command: log at level until endTimestamp (seconds). */
public final class ColorCmdDetail {
    public String taskId;
    public int level;
    public long endTimestamp;
}
