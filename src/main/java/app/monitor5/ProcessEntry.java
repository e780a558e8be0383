/*
 * Describes one process or one thread under /proc. The constructor only builds the paths to its
 * stat, cmdline and task entries and checks that the directory can be stat'ed; it reads no file
 * content. The public CPU and state fields start at Java defaults and are not set here.
 */
package app.monitor5;

import android.system.Os;

import java.io.File;
import java.util.ArrayList;

import logging.Logger2;

public final class ProcessEntry {
    public final int pid;
    public final String statPath;
    public final String cmdlinePath;
    public final String taskPath;
    public final ArrayList threads;
    public final ArrayList children;


    public boolean alive;
    public boolean active;
    public boolean removed;
    public boolean dirty;

    public long utime;
    public long stime;
    public int nice;
    public int priority;
    public long majorFaults;
    public long minorFaults;
    public boolean hasCpu;
    public String state;
    public String comm;

    // A negative parentPid describes a process, otherwise a thread of parentPid.
    public ProcessEntry(final int procPid, int parentPid) {
        this.pid = procPid;
        if (parentPid < 0) {
            // For example, pid 1234 gives /proc/1234/stat, /proc/1234/cmdline and /proc/1234/task.
            File file = new File("/proc", Integer.toString(procPid));
            verifyAccessible(file.toString());
            statPath = new File(file, "stat").toString();
            cmdlinePath = new File(file, "cmdline").toString();
            taskPath = new File(file, "task").toString();
            children = null;
        } else {
            // For example, thread 77 of process 1234 gives /proc/1234/task/77/stat. A thread gets
            // no cmdline or task path.
            File file = new File("/proc", Integer.toString(parentPid));
            file = new File(file, "task");
            file = new File(file, Integer.toString(procPid));
            verifyAccessible(file.toString());
            statPath = new File(file, "stat").toString();
            cmdlinePath = null;
            taskPath = null;
            children = null;
        }
        // Both kinds of entry leave threads and children null.
        this.threads = null;
    }


    // Only checks that the path can be stat'ed; a failure is logged.
    public static void verifyAccessible(final String str) {
        try {
            // A failed stat only logs a warning, so construction still finishes when the entry is
            // missing or unreadable.
            Os.stat(str);
        } catch (Throwable ee) {
            Logger2.instance.w("ProcessCpuTracker", "Failed to stat(" + str + "): " + ee);
        }
    }
}
