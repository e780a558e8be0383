/*
 * Plain mutable state for one game row: a tagged logger, service game info, a manager reference, a
 * selected position starting at -1 and a loading flag.
 */
package app.booster.ui;

import app.booster2.SolteZoManager;

import app.log.VerificationLogger;

import com.obsator.booster.ServiceGameInfo;

public final class BoostGameViewModel {
    public final VerificationLogger logger = new VerificationLogger("BoostGameViewHolderLog|BoostGameViewModelLog");

    public ServiceGameInfo serviceGameInfo;

    public SolteZoManager state;

    public int selectedPosition = -1;
    public boolean loading;
}
