/*
 * Stores an hq holder and implements ve2 and ue2 without declaring any methods.
 */
package app.dispatch4;

import yads.hq;
import yads.ue2;
import yads.ve2;

public final class HolderBinder implements ve2, ue2 {
    public final hq holder;

    public HolderBinder(hq holder) {
        this.holder = holder;
    }
}
