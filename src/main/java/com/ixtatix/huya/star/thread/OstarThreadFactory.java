/*
 * Creates threads whose names carry a number taken from a shared counter, logging rather than
 * throwing when creation fails.
 */
package com.ixtatix.huya.star.thread;

import helper.TextHelper;

import androidx.annotation.NonNull;

import com.ixtatix.huya.star.log.StarLogger;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class OstarThreadFactory implements ThreadFactory {

    /**
     * Starts at 1 and is shared by every thread this factory names; being atomic, it can be read
     * from several threads at once.
     */
    public final AtomicInteger threadSequence = new AtomicInteger(1);

    public String nextThreadName() {
        StringBuilder builder = new StringBuilder("ostar-thread-");
        return TextHelper.appendAndBuild(threadSequence, builder);
    }

    //每次新建一个线程时，命名规则是 "ostar-thread-" + 线程序列号。
    @Override
    public Thread newThread(@NonNull Runnable r) {
        // Stays null if construction fails, so the caller gets null instead of an exception or
        // error.
        Thread thread = null;
        try {
            thread = new Thread(r, nextThreadName());
        } catch (Exception e) {
            StarLogger.exception(e);
        } catch (OutOfMemoryError e) {
            StarLogger.error("[task] memory not enough, create thread failed.", new Object[0]);
        }
        return thread;
    }

}
