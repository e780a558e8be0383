/*
 * Records one run of identical sampled stacks: the stack itself, the start and end times, how
 * often it repeated, and its index. Instances are Recyclable and are pooled through poolProvider,
 * so init must fill a frame taken from the pool and reset clears it on return. isSameStackTrace
 * lets a caller decide whether a new sample extends this frame or starts a new one.
 */
package com.tencent.vellevel.looper.meta;

import androidx.annotation.Keep;

import com.tencent.bugly.common.utils.RecyclablePool;
import kotlin.jvm.internal.Intrinsics;

/**
 * 一段栈帧
 */
@Keep
public final class StackFrame extends RecyclablePool.Recyclable {

    private long startTime;
    private long endTime;
    private int frameCount;         // 具有相同堆栈的次数
    private int frameIndex;
    private StackTraceElement[] stack;

    /**
     * Every StackFrame shares this provider. That gives a pool of capacity 50 for the main thread
     * and a separate one for all other threads.
     */
    static final PoolProvider poolProvider = new PoolProvider(StackFrame.class, 50);
    public static final StackFrameCompanion Companion = new StackFrameCompanion();

    public final StackTraceElement[] getStack() {
        return stack;
    }
    public final void setStack(StackTraceElement[] stackTraceElementArr) {
        this.stack = stackTraceElementArr;
    }

    public final long getStartTime() {
        return startTime;
    }

    public final void setStartTime(long j) {
        this.startTime = j;
    }

    public final long getEndTime() {
        return endTime;
    }

    public final void setEndTime(long j) {
        this.endTime = j;
    }

    public final int getFrameCount() {
        return frameCount;
    }

    public final void setFrameCount(int i) {
        this.frameCount = i;
    }

    public final int getFrameIndex() {
        return frameIndex;
    }

    public final void setFrameIndex(int i) {
        this.frameIndex = i;
    }


    /**
     * Starts a fresh run with start and end both set to the current time and the count at 1. A
     * frame seen only once therefore has zero duration.
     */
    public final void init(int frameIndex, StackTraceElement[] stackTrace) {
        Intrinsics.checkNotNullParameter(stackTrace, "stackTrace");
        this.frameIndex = frameIndex;
        startTime = System.currentTimeMillis();
        endTime = startTime;
        frameCount = 1;
        stack = stackTrace;
    }

    /**
     * Compares the two stacks element by element with equals. A null stored stack or a length
     * mismatch returns false, and two empty arrays count as the same.
     */
    public final boolean isSameStackTrace(StackTraceElement[] fromStack) {
        Intrinsics.checkNotNullParameter(fromStack, "fromStack");
        StackTraceElement[] stackTraceElementArr = stack;
        if (stackTraceElementArr != null && stackTraceElementArr.length == fromStack.length) {
            int length = stackTraceElementArr.length;
            int i = 0;
            while (i < length) {
                if (!Intrinsics.areEqual(stackTraceElementArr[i], fromStack[i])) {
                    return false;
                }
                i++;
            }
            return true;
        }
        return false;
    }

    @Override
    public void reset() {
        startTime = 0;
        endTime = 0;
        frameCount = 0;
        frameIndex = 0;
        setStack(null);
    }
}
