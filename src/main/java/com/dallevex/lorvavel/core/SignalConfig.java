/*
 * Holds connection settings for the signal client: hosts, port, identity and session strings, a
 * reporter and providers. Only the context is required at construction, and every other field is
 * public and mutable with a default.
 */
package com.dallevex.lorvavel.core;

import android.content.Context;

import logging.Logging;

import media2.ServiceHolder;

import report.Reporter;

public final class SignalConfig {
    public final Context context;
    public String host = "cdnws.api.example";
    public String backupHost = "cdnws.api.example";
    public String cdnHost = "cdn.wup.example";

    /**
     * This has no initializer, so it stays null until it is assigned.
     */
    public Reporter reporter;
    public Logging authProvider = null;
    public ServiceHolder ipProvider = null;
    public String userId = "";
    public String uid = "";
    public String token = "";
    public String sessionId = "";
    public String deviceId = "";
    public long lastUpdate = 0L;
    public int mode = 0;
    public String extra = "";
    public String region = "";
    public String label = "";
    public boolean autoReconnect = true;
    public int port = 4434;

    public SignalConfig(Context context) {
        this.context = context;
    }
}
