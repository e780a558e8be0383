/*
 * Shares state between the booster callbacks. It holds the NetworkStateListener list that
 * AccelerationEventHandler walks, plus the PingResultHandler list and lastRtt that
 * PingResultHandler uses. A static block runs when the class initializes and replaces the built-in
 * comma-separated list of supported package names with the stored one when a usable value is
 * found.
 */
package app.booster5;

import android.content.SharedPreferences;

import com.bumptech.glide.f;
import com.bumptech.glide.h_2;
import com.obsator.booster.ServiceGameInfo;

import java.util.ArrayList;
import java.util.HashMap;

import analytics.AlsaraCallback;
import app.booster.BoosterManager;
import app.log.Logger2;
import app.prefs.PreferenceStore;
import app.shape.IntValue;
import app.text.TextValidator;

/**
 * Holds the booster listeners, the ping listeners and the last measured round-trip time.
 */
public final class GameListStore {
    public static final String TAG = "NovaAccelLog|SolteZoLog";
    /**
     * A comma-separated list of package names; the static block below may overwrite this default.
     */
    public static String supportedGamePackages = "com.supercell.brawlstars,com.supercell.clashofclans,com.supercell.clashroyale,com.supercell.squad,com.supercell.hayday,com.tencent.ig,com.activision.callofduty.shooter,com.dts.freefireth,com.mobile.legends,com.levelinfinite.sgameGlobal,com.levelinfinite.sgameGlobal.midaspay,com.roblox.client,com.ld.trssjhw";
    public static boolean vpnRunning;

    public final Logger2 logger;
    public final ArrayList listeners;
    public final ArrayList pingListeners;
    public final AlsaraCallback handler;
    public final ArrayList pendingCallbacks;
    public final HashMap extras;
    /** The games the booster supports, by package name, as the last game-list fetch gave them. */
    public final HashMap gamesByPackage = new HashMap();

    /**
     * Set to 0 after a stop or failure and to -2 when a ping result carried no data; otherwise it
     * holds the latest RTT or average delay.
     */
    public int lastRtt;

    static {
        PreferenceStore store = f.j();
        String packages;
        // The read happens under the store's monitor. A null preferences object yields null rather
        // than the default list.
        synchronized (store) {
            SharedPreferences preferences = store.preferences;
            packages = preferences != null
                    ? preferences.getString("key_support_game_list",
                    "com.supercell.brawlstars,com.supercell.clashofclans,com.supercell.clashroyale,com.supercell.squad,com.supercell.hayday,com.tencent.ig,com.activision.callofduty.shooter,com.dts.freefireth,com.mobile.legends,com.levelinfinite.sgameGlobal,com.levelinfinite.sgameGlobal.midaspay,com.roblox.client,com.ld.trssjhw")
                    : null;
        }
        packages = TextValidator.validate(packages);
        // When validation gives null, the built-in default stays in place.
        if (packages != null) {
            supportedGamePackages = packages;
        }
    }

    public GameListStore(ServiceGameInfo serviceBookerInfo) {
        this.logger = new Logger2(TAG);
        this.extras = new HashMap();
        this.listeners = new ArrayList();
        this.pingListeners = new ArrayList();
        // AlsaraCallback receives this store before pendingCallbacks is assigned below.
        this.handler = new AlsaraCallback(this, 1);

        BoosterManager manager = BoosterManager.INSTANCE;
        // This sets the static field that AccelerationEventHandler.onAccelerationSuccess checks to
        // pick its logger.
        h_2.c = new IntValue(29);

        pendingCallbacks = new ArrayList();
    }
}
