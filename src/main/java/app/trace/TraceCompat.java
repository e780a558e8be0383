/*
 * Static forwarders to android.os.Trace for async sections and the tracing-enabled check. An end
 * call pairs with a begin call that used the same section name and cookie.
 */
package app.trace;

import android.os.Trace;

import androidx.annotation.DoNotInline;

public abstract class TraceCompat {
    public static void Trace_beginAsyncSection(String sectionName, int cookie) {
        Trace.beginAsyncSection(sectionName, cookie);
    }

    public static void Trace_endAsyncSection(String sectionName, int cookie) {
        Trace.endAsyncSection(sectionName, cookie);
    }

    @DoNotInline
    public static boolean Trace_isEnabled() {
        return Trace.isEnabled();
    }
}
