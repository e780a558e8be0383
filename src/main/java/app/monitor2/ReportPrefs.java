/*
 * Opens the private "monitor.report.sp" SharedPreferences for the given context and keeps it in
 * prefs, and also holds a shared StatReporter built with 10 and a volatile instance field.
 */
package app.monitor2;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import app.bridge.StatReporter;

public final class ReportPrefs {
    public static final StatReporter ioLimiter = new StatReporter(10);
    public static volatile ReportPrefs instance;
    public final SharedPreferences prefs;

    
    public ReportPrefs(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("monitor.report.sp", 0);
        // The Kotlin check throws NullPointerException if getSharedPreferences returns null, so
        // prefs is never null after construction.
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "con.getSharedPreferences\u2026    Context.MODE_PRIVATE)");
        this.prefs = sharedPreferences;
    }

}
