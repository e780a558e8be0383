/*
 * Process-wide settings and listener sets for the acceleration tunnel: fixed tun interface values
 * (name, MTU, IPv4 and IPv6 address, prefix and DNS), account, device and login fields, probe
 * settings and a run flag. Every member is static, so all readers and writers share one copy. The
 * listener sets are copy-on-write, so they can be iterated while another thread adds or removes
 * entries. rootDir must be assigned before getRootDir is called.
 */
package app.booster;

import java.io.File;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.internal.Intrinsics;

public abstract class BoosterConfig {
    public static int status;
    public static final CopyOnWriteArraySet statusListeners = new CopyOnWriteArraySet();
    public static final CopyOnWriteArraySet nodeListeners = new CopyOnWriteArraySet();
    public static final CopyOnWriteArraySet vpnListeners = new CopyOnWriteArraySet();
    public static String accState = "";
    public static String accountKey = "";
    public static final int tunMtu = 1400;
    /**
     * Prefixes of 32 and 128 bits give the IPv4 and IPv6 tun addresses one host address each.
     */
    public static final int tunPrefix4 = 32;
    public static final int tunPrefix6 = 128;
    public static final String tunName = "tun0";
    public static final String tunAddress4 = "10.10.10.10";
    public static String deviceId = "";
    public static int proxyPort = 10808;
    public static final String apiBaseUrl = "https://backup.accel.example/api";
    public static final String tunAddress6 = "fc00::1";
    public static final String tunDns4 = "1.1.1.1";
    public static final String tunDns4Alt = "1.0.0.1";
    public static final String tunDns6 = "2606:4700:4700::1111";
    public static final String tunDns6Alt = "2606:4700:4700::1001";
    public static String userId = "";
    public static boolean probeEnabled = true;
    public static String probeUrl = "http://cp.cloudflare.com/generate_204";
    public static String fallbackProbeUrl = "http://cp.cloudflare.com/generate_204";
    public static long probeTimeoutSeconds = 60;
    public static String tag = "";
    public static boolean isRunning = false;

    public static int maxRetries = 3;
    /**
     * volatile, so a value written on one thread is seen by another thread reading through
     * getRootDir.
     */
    public static volatile File rootDir = null;
    public static String loginUser = "";
    public static String loginPassword = "";

    public static CopyOnWriteArraySet getVpnListeners() {
        return vpnListeners;
    }

    public static File getRootDir() {
        File file = rootDir;
        if (file != null) {
            return file;
        }
        // This call always throws when rootDir is unset, so the throw null below is never reached
        // and only ends the method without a return value.
        Intrinsics.throwUninitializedPropertyAccessException("rootDir");
        throw null;
    }

    public static String getTag() {
        return tag;
    }
}
