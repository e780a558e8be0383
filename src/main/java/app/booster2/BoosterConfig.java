/*
 * Applies a downloaded Config to the process-wide BoosterEnv fields: the gateway IP set is
 * replaced and saved to the session preferences, and the probe URL, interval and retry count come
 * from the observatory section when it is present. The shared instance comes from BoosterDefaults,
 * and isReady and reportScore read the wifi and cellular flags kept on it.
 */
package app.booster2;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.booster.network.SessionStore;
import app.stats.StatReporter;
import app.util.RoundingUtil;

import com.seldenia.booster.dto.Config;
import com.seldenia.booster.dto.GlobalConfig;
import com.seldenia.booster.dto.ProbeConfig;
import com.seldenia.booster.util.BoosterEnv;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class BoosterConfig
{
    public static final BoosterConfig shared = BoosterDefaults.defaults;
    public StatReporter reporter;
    /**
     * applyConfig sets this to 2, and isReady only checks for 1, so applying a config does not by
     * itself make isReady true.
     */
    public volatile int state;
    public boolean cellularOn;
    public boolean wifiOn;
    public File configFile;

    public final void applyConfig(Config info)
    {
        state = 2;

        info.getLibs_info();
        info.getLibs_version();

        GlobalConfig global_conf = info.getGlobal_conf();
        BoosterEnv.isRunning = global_conf != null ? global_conf.getEnable_ipv6() : false;

        CopyOnWriteArraySet<String> vpnListeners = BoosterEnv.gatewayIps;
        // The set is cleared before it is refilled so addresses from an earlier config don't
        // survive; with no global section or no gateway list, an empty set is saved.
        vpnListeners.clear();

        GlobalConfig global_conf2 = info.getGlobal_conf();
        if (global_conf2 != null) {
            List<String> gateIps = global_conf2.getGateway_ips();
            if (gateIps != null) {
                vpnListeners.addAll(gateIps);
            }
        }

        // Save listeners to SessionStore
        Set<String> toSave = new LinkedHashSet<>(vpnListeners);

        // The LinkedHashSet keeps the live set's order, and as a separate set it does not change
        // when gatewayIps is edited later; apply() writes asynchronously.
        SharedPreferences.Editor editor = SessionStore.getPreferences().edit();
        editor.putStringSet("gateway_ips", toSave);
        editor.apply();

        GlobalConfig global_conf3 = info.getGlobal_conf();
        ProbeConfig observatory = global_conf3 != null ? global_conf3.getObservatory() : null;

        if (observatory != null) {
            // An empty or null URL turns probing off but leaves the previous probeUrl in place.
            if (TextUtils.isEmpty(observatory.getProbe_url())) {
                BoosterEnv.probeEnabled = false;
            } else {
                String probeUrl = observatory.getProbe_url();
                BoosterEnv.probeUrl = probeUrl;
                BoosterEnv.probeEnabled = true;
            }

            // Values of 0 or 1 keep the current timeout, so an interval of 30 replaces it and 1
            // does not.
            if (observatory.getProbe_interval() > 1L) {
                BoosterEnv.probeTimeoutSeconds = observatory.getProbe_interval();
            }

            int retries = observatory.getProbe_times();
            if (retries > 0) {
                BoosterEnv.maxRetries = retries;
            }
        }
    }

    public final boolean isReady() {
        return state == 1 || wifiOn;
    }

    /**
     * 报告分数
     */
    public final void reportScore() {
        synchronized (this) {
            // Each enabled radio adds 10: both on gives 20, wifi alone gives 10, neither gives 0.
            int score = RoundingUtil.round(0 * 0.8 + (cellularOn ? 10 : 0) + (wifiOn ? 10 : 0));
            if (this.reporter != null) {
                StatReporter.report(score);
            }
        }
    }
}
