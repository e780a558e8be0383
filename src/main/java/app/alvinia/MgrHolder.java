/*
 * Wraps a single NSDetectNetMgr reference that is fixed when the holder is built.
 */
package app.alvinia;

import com.dallevex.mtp.hyns.stat.NSDetectNetMgr;

public final class MgrHolder {
    public final NSDetectNetMgr manager;

    public MgrHolder(NSDetectNetMgr manager) {
        this.manager = manager;
    }
}
