/*
 * One shared Zone constant built from "auto" and "Auto-Select".
 */
package app.soltezo;

import com.obsator.booster.Zone;

public abstract class AutoZoneHolder {
    public static final Zone AUTO_ZONE = new Zone("auto", "Auto-Select");
}
