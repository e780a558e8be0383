package app.booster2;

import app.log.VerificationLogger;

import booster.GameRecord;

import java.util.ArrayList;

import app.booster.task2.RefreshListener;

/**
 * Static, process-wide boost state (SolteZoManager's start/stop notice): state starts as BoosterMode.none, currentGame as null.
 */
public abstract class BoosterState {
    public static final VerificationLogger log = new VerificationLogger("SolteZoStartOrStLog");
    public static BoosterMode state;
    public static GameRecord currentGame;
    public static final ArrayList<RefreshListener> listeners = new ArrayList<>();

    static {
        state = BoosterMode.none;
    }

}
