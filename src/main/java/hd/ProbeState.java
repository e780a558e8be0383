package hd;

import logging.Logger2;

/** Warnings of the report setup, written to the shared monitoring logger. */
public final class ProbeState {
    private ProbeState() {
    }

    public static void log(String message) {
        Logger2.INSTANCE.w("ReportSetup", message);
    }
}
