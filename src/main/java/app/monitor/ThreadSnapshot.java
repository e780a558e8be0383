/*
 * Records a thread's class name, name and id together with a supplied list of stack lines, and
 * formats them as a header line followed by those lines.
 */
package app.monitor;

import android.os.HandlerThread;

import java.util.Arrays;
import java.util.List;

public final class ThreadSnapshot
{
    public final String className;
    public final String threadName;
    public final long threadId;
    public final List<String> stackLines;

    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        final List<String> lines = this.stackLines;
        // A null list produces an empty stack section; lines are joined with newlines, with none
        // after the last.
        if (lines != null) {
            int i = 0;
            while (i < lines.size()) {
                sb.append(lines.get(i));
                if (i < lines.size() - 1) {
                    sb.append("\n");
                }
                ++i;
            }
        }
        final String className = this.className;
        final Long threadId = this.threadId;
        final String threadName = this.threadName;
        final String stack = sb.toString();
        // For example, class java.lang.Thread, name main, id 1 and lines [a, b] give
        // "java.lang.Thread,main,1\na\nb".
        final Object[] args = { className, threadName, threadId, stack };
        return String.format("%s,%s,%d\n%s", Arrays.copyOf(args, args.length));
    }
    
    public ThreadSnapshot(final Thread thread, final List<String> stackLines) {
        final String name = thread.getClass().getName();
        String className;
        // Any HandlerThread subclass is recorded under HandlerThread's class name, so its
        // snapshots share one class label.
        if (thread instanceof HandlerThread) {
            className = HandlerThread.class.getName();
        }
        else {
            className = name;
        }
        this.className = className;
        this.threadName = thread.getName();
        this.threadId = thread.getId();
        this.stackLines = stackLines;
    }
}
