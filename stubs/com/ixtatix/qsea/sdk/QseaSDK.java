// Stand-in for the Qsea device-id SDK (com.ixtatix.qsea.sdk, not served by Maven Central). The real
// SDK has its server issue the ids; this one creates a random id once per install, keeps it in the
// app's preferences and hands it out as the long id, its first 16 hex digits as the short id, and
// the long id as the token.
package com.ixtatix.qsea.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixtatix.qsea.strategy.terminal.ITerminalStrategy;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class QseaSDK implements IQseaSDK, ITerminalStrategy {
    private static final Map<String, QseaSDK> INSTANCES = new HashMap<>();

    private final Map<String, Boolean> strategy = new HashMap<>();
    private SharedPreferences prefs;
    private String channelId;
    private boolean logAble;

    private QseaSDK() {
    }

    public static synchronized IQseaSDK getInstance(String appKey) {
        QseaSDK sdk = INSTANCES.get(appKey);
        if (sdk == null) {
            sdk = new QseaSDK();
            INSTANCES.put(appKey, sdk);
        }
        return sdk;
    }

    /** The instance of the app's own key, set up with the given context. */
    public static IQseaSDK getInstance(Context context) {
        IQseaSDK sdk = getInstance(context.getPackageName());
        return sdk.init(context);
    }

    @Override
    public ITerminalStrategy getStrategy() {
        return this;
    }

    @Override
    public IQseaSDK setLogAble(boolean logAble) {
        this.logAble = logAble;
        return this;
    }

    @Override
    public IQseaSDK setChannelID(String channelId) {
        this.channelId = channelId;
        return this;
    }

    @Override
    public synchronized IQseaSDK init(Context context) {
        if (prefs == null) {
            prefs = context.getApplicationContext().getSharedPreferences("qsea_sdk", 0);
        }
        return this;
    }

    @Override
    public void getQsea(IAsyncQseaListener listener) {
        String id = deviceId();
        if (id == null || listener == null) {
            return;
        }
        listener.onQseaDispatch(new Qsea(id.replace("-", "").substring(0, 16), id));
    }

    @Override
    public String getToken() {
        String id = deviceId();
        return id == null ? "" : id;
    }

    private synchronized String deviceId() {
        if (prefs == null) {
            return null;
        }
        String id = prefs.getString("qsea36", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("qsea36", id).apply();
        }
        return id;
    }

    private ITerminalStrategy enable(String field, boolean enable) {
        strategy.put(field, enable);
        return this;
    }

    @Override
    public ITerminalStrategy enableIMEI(boolean enable) {
        return enable("imei", enable);
    }

    @Override
    public ITerminalStrategy enableIMSI(boolean enable) {
        return enable("imsi", enable);
    }

    @Override
    public ITerminalStrategy enableAndroidId(boolean enable) {
        return enable("androidId", enable);
    }

    @Override
    public ITerminalStrategy enableMAC(boolean enable) {
        return enable("mac", enable);
    }

    @Override
    public ITerminalStrategy enableCid(boolean enable) {
        return enable("cid", enable);
    }

    @Override
    public ITerminalStrategy enableProcessInfo(boolean enable) {
        return enable("processInfo", enable);
    }

    @Override
    public ITerminalStrategy enableAudit(boolean enable) {
        return enable("audit", enable);
    }
}
