/*
 * A single shared Zone constant built from "auto" and "Auto-Select".
 */
package app.booster2;

import com.obsator.booster.Zone;

    public abstract class BoosterZones {
        public static final Zone AUTO_ZONE = new Zone("auto", "Auto-Select");
    }
