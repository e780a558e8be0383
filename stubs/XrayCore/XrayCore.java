// Stand-in for the native Xray tunnel core (a gomobile binding, libXrayCore, that the booster SDK
// loads at run time and that no registry serves). Only the members the SDK calls at compile time.
// It keeps the core's run state and registered callbacks; it routes no traffic, so its traffic
// counters stay empty. Methods return "" on success and an error text otherwise, as the core does.
package XrayCore;

import java.io.File;

public final class XrayCore {
    private static boolean running;
    private static boolean kcpDualSend;
    private static LogCallback logCallback;
    private static DialerController dialerController;
    private static KcpSocketCallback kcpSocketCallback;
    private static ObservatoryCallback observatoryCallback;
    private static BurstObserverCallback burstObserverCallback;
    private static final java.util.Set<String> observatoryUrls = new java.util.LinkedHashSet<>();

    private XrayCore() {
    }

    /** Loads nothing: the stand-in has no native library to touch. */
    public static void touch() {
    }

    public static String version() {
        return "stand-in";
    }

    public static synchronized String start(String datDir, String configPath, long maxMemory) {
        if (running) {
            return "core already running";
        }
        if (configPath == null || !new File(configPath).isFile()) {
            return "config file not found: " + configPath;
        }
        running = true;
        if (logCallback != null) {
            logCallback.onLog(4, "Xray stand-in started with " + configPath);
        }
        return "";
    }

    public static synchronized String stop() {
        if (!running) {
            return "core not running";
        }
        running = false;
        return "";
    }

    public static synchronized String getTrafficStats() {
        return "{}";
    }

    public static synchronized String getDestTrafficStats() {
        return "[]";
    }

    public static synchronized String getTCPRequestDestinations() {
        return "[]";
    }

    public static synchronized void setKcpDualSend(boolean enabled) {
        kcpDualSend = enabled;
    }

    public static synchronized void registerKcpSocketCallback(KcpSocketCallback callback) {
        kcpSocketCallback = callback;
    }

    public static synchronized String registerDialerController(DialerController controller) {
        dialerController = controller;
        return "";
    }

    public static synchronized void clearDialerController() {
        dialerController = null;
    }

    public static synchronized void setLogCallback(LogCallback callback) {
        logCallback = callback;
    }

    public static synchronized void clearLogCallback() {
        logCallback = null;
    }

    public static synchronized void setObservatoryCallback(ObservatoryCallback callback) {
        observatoryCallback = callback;
    }

    public static synchronized void setBurstObserverCallback(BurstObserverCallback callback) {
        burstObserverCallback = callback;
    }

    /** urlsJson is a JSON array of URL strings. */
    public static synchronized String addObservatoryURLs(String urlsJson) {
        try {
            com.google.gson.JsonArray urls = com.google.gson.JsonParser.parseString(urlsJson).getAsJsonArray();
            for (com.google.gson.JsonElement url : urls) {
                observatoryUrls.add(url.getAsString());
            }
            return "";
        } catch (RuntimeException e) {
            return "invalid urls: " + e.getMessage();
        }
    }

    public static synchronized String removeObservatoryURLs(String urlsJson) {
        try {
            com.google.gson.JsonArray urls = com.google.gson.JsonParser.parseString(urlsJson).getAsJsonArray();
            for (com.google.gson.JsonElement url : urls) {
                observatoryUrls.remove(url.getAsString());
            }
            return "";
        } catch (RuntimeException e) {
            return "invalid urls: " + e.getMessage();
        }
    }

    public static synchronized String clearObservatoryURLs() {
        observatoryUrls.clear();
        return "";
    }
}
