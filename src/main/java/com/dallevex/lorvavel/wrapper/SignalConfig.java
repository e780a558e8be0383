/*
 * Holds the settings for a signal connection as public mutable fields, with defaults assigned in
 * the constructor. Callers create it with an Android Context and then overwrite whichever fields
 * they need; only the context is fixed after construction.
 */
package com.dallevex.lorvavel.wrapper;

import android.content.Context;

import handler.SignalHandler;
import app.holder.MultiTypeHolder;
import app.monitor4.MonitorHub;
import value.IntValue;

public final class SignalConfig {
    public final Context context;
    public String signalKey;
    public int port;
    public String host;
    public String fallbackHost;
    public String wupHost;

    public MonitorHub channel;

    public String userId;
    public String deviceId;
    public String sessionId;
    public String region;

    /**
     * Built in the constructor around an ErrorHolder whose message, code, timestamp and flag start
     * empty, zero or false.
     */
    public TimeoutHolder settings;
    public long connectTimeoutMs;
    public long cacheDurationMs;
    public boolean autoReconnect;
    public boolean heartbeatEnabled;
    public boolean compressionEnabled;
    public IntValue callback;
    /**
     * handler and listener start null through field initializers, which run before the constructor
     * body sets the other fields.
     */
    public SignalHandler handler = null;
    public MultiTypeHolder listener = null;
    public String lastError;

    public SignalConfig(Context context) {
        ErrorHolder errorHolder = new ErrorHolder(0);
        errorHolder.message = "";
        errorHolder.code = 0;
        errorHolder.timestamp = 0L;
        errorHolder.flag = Boolean.FALSE;
        this.settings = new TimeoutHolder(errorHolder);
        // Defaults are a 1500 ms connect timeout and a 36000 ms cache duration, with reconnect,
        // heartbeat and compression all switched on.
        this.connectTimeoutMs = 1500L;
        this.cacheDurationMs = 36000L;
        this.autoReconnect = true;
        this.heartbeatEnabled = true;
        this.compressionEnabled = true;
        this.callback = null;
        this.lastError = "";
        this.context = context;
        this.signalKey = "";
        this.port = 4434;
        this.host = "cdnws.api.example";
        this.fallbackHost = "cdnws.api.example";
        this.wupHost = "cdn.wup.example";
        this.channel = null;
        this.userId = "";
        this.deviceId = "";
        this.sessionId = "";
        this.region = "";
    }
}
