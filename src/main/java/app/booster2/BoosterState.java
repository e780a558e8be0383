package app.booster2;

import app.log.VerificationLogger;

import booster.GameRecord;

import java.util.ArrayList;

/**
 * Static, process-wide state; status starts as BoosterMode.none, client as null.
 */
public abstract class BoosterState {
    public static final VerificationLogger log = new VerificationLogger("SolteZoStartOrStLog");
    public static BoosterMode status;
    public static GameRecord client;
    public static final ArrayList pendingEvents = new ArrayList();

    static {
        status = BoosterMode.none;
    }

}
