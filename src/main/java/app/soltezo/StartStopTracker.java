/*
 * Static start/stop tracking: a logger, the current state starting at none, and an entries list.
 */
package app.soltezo;

import app.log.Logger2;

import java.util.ArrayList;

public abstract class StartStopTracker {
    public static final Logger2 log = new Logger2("SolteZoStartOrStLog");
    public static StartStopState state = StartStopState.none;
    public static final ArrayList entries = new ArrayList<>();
}
