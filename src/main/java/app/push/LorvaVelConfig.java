/*
 * Holds mutable connection settings. Only the Android context is fixed at construction, and every
 * other field starts with the default shown or null until a caller assigns it.
 */
package app.push;

import android.content.Context;

import app.bootstrap2.BootstrapListener;
import app.holder.MultiTypeHolder;
import app.monitor4.MonitorHub;

public final class LorvaVelConfig {
    public final Context context;

    public String appId = "";
    /**
     * Host, port and timeout defaults apply whenever a caller leaves them unset. A timeout of 0
     * stays 0 here and is not replaced by any other value.
     */
    public int port = 4434;
    public String signalHost = "signal-gateway.example";
    public String backupHost = "signal-gateway.example";
    public String wupHost = "wup-gateway.example";
    public MonitorHub statsCollector = null;
    public MultiTypeHolder authProvider = null;
    public String userId = "";
    public String deviceId = "";
    public String appVersion = "";
    public String channelKey = "";
    public long timeoutMillis = 0L;
    public int flags = 0;
    public String sessionId = "";
    public String region = "";
    public String userAgent = "";
    public boolean enabled = true;
    public BootstrapListener listener;

    public LorvaVelConfig(Context context) {
        this.context = context;
    }
}
