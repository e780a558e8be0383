/*
 * Acts as a Looper message Printer that still forwards each line to the printer it replaced. It
 * also turns the dispatch log lines into timed start and end callbacks for every LooperListener
 * held by the shared LooperMonitor. A start records the uptime in the monitor's dispatchStartTime.
 * The matching end reads that time back to compute the elapsed time, then clears it.
 */
package app.monitor3;

import android.os.SystemClock;
import android.util.Printer;

import kotlin.text.StringsKt;

import java.util.HashSet;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import logging.Logger2;

public final class MonitorPrinter implements Printer {
    public final Printer delegate;
    public boolean isValid;
    public final LooperMonitor monitor;
    public boolean printing;
    public boolean validCheck;

    public MonitorPrinter(Printer printer, LooperMonitor looperMonitor) {
        this.delegate = printer;
        this.monitor = looperMonitor;
    }

    @Override
    public final void println(String str) {
        Intrinsics.checkNotNullParameter(str, "x");
        LooperMonitor looperMonitor = this.monitor;
        // Only the printer the monitor currently holds reacts, so an instance that has since been
        // replaced stays silent.
        if (this == looperMonitor.printer) {
            Printer printer = this.delegate;
            // The printing flag stops re-entry, and skipping self or another MonitorPrinter avoids
            // endless forwarding loops between wrappers.
            if (printer != null && !this.printing && printer != this && !(printer instanceof MonitorPrinter)) {
                this.printing = true;
                this.delegate.println(str);
                this.printing = false;
            }
            // The Looper logs lines starting with ">>" when a message is dispatched and "<<" when it finishes.
            if (!this.validCheck) {
                // Decided once from the first line and kept for this instance's lifetime; if that
                // first line lacks either marker, every later line is ignored.
                this.isValid = StringsKt.startsWith(str, ">>", false) || StringsKt.startsWith(str, "<<", false);
                this.validCheck = true;
                Logger2.logger.debug("VelleVel_looper_Printer", "println, isValid: " + this.isValid + ", x: " + str);
            }
            if (this.isValid) {
                boolean startsWith = StringsKt.startsWith(str, ">>", false);
                HashSet hashSet = looperMonitor.listeners;
                if (startsWith) {
                    long dispatchStart = looperMonitor.dispatchStartTime = SystemClock.uptimeMillis();
                    Iterator it = hashSet.iterator();
                    while (it.hasNext()) {
                        LooperListener looperListener = (LooperListener) it.next();
                        looperListener.getClass();
                        looperListener.onDispatchStart(dispatchStart, str);
                    }
                    return;
                }
                // Any valid line not starting with ">>" counts as an end, but only after a
                // recorded start; resetting to zero makes a second end with no start a no-op.
                if (looperMonitor.dispatchStartTime != 0) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // For example, a start at 1000 and an end at 1016 give an elapsed time of 16
                    // ms.
                    long j = uptimeMillis - looperMonitor.dispatchStartTime;
                    looperMonitor.dispatchStartTime = 0;
                    Iterator it2 = hashSet.iterator();
                    while (it2.hasNext()) {
                        LooperListener looperListener2 = (LooperListener) it2.next();
                        looperListener2.getClass();
                        looperListener2.onDispatchEnd(uptimeMillis, j, str);
                    }
                }
            }
        }
    }
}
