package app.monitor;

import java.util.HashMap;

/**
 * The watched process of the crash monitor's thread tracking: its pid, start time and name (set
 * by startProcess) and, by thread name, each new thread's detail, stack and code.
 */
public final class ThreadStats {
    public long pid;
    public long startTime;
    public String processName;
    public HashMap<String, String[]> threads;
}
