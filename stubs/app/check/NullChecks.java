// Stand-in: the message and stack-trace helpers of Kotlin's null checks (kotlin.jvm.internal.Intrinsics)
// as the code calls them under the name app.check.NullChecks.
package app.check;

import java.util.Arrays;

public final class NullChecks {
    private NullChecks() {
    }

    /** The message of a null-parameter failure, naming the method that called the check. */
    public static String nullMessage(String name) {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        StackTraceElement caller = trace.length > 3 ? trace[3] : null;
        String method = caller == null ? "" : "method " + caller.getClassName() + "." + caller.getMethodName() + ", ";
        return "Parameter specified as non-null is null: " + method + "parameter " + name;
    }

    /** Drops the frames up to and including the last one of className, and returns throwable. */
    public static <T extends Throwable> T trimStackTrace(T throwable, String className) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (className.equals(trace[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(trace, last + 1, trace.length));
        return throwable;
    }
}
