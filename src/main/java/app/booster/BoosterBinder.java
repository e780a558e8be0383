/*
 * Binder that carries a BoosterService reference, so a client that binds can reach the service
 * object directly.
 */
package app.booster;

import android.os.Binder;

import com.seldenia.booster.BoosterService;

public final class BoosterBinder extends Binder {
    public final BoosterService service;

    public BoosterBinder(BoosterService boosterService) {
        super();
        this.service = boosterService;
    }
}
