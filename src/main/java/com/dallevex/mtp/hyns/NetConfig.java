/*
 * Holds process-wide network-layer switches in one lazily created instance. The trace decision
 * combines a persisted trace level, a uid trace flag and a plain trace switch. Changing the level
 * writes it to SharedPreferences when those have been set.
 */
package com.dallevex.mtp.hyns;

import android.content.SharedPreferences;

import app.shared2.SharedResources;

import com.dallevex.lorvavel.wrapper.ConfigListener;

import logging.AdQueue;

/**
 * Configuration singleton for the HyNS network layer,
 * including the trace level persisted in SharedPreferences.
 */
public final class NetConfig {

    /**
     * Created on the first getInstance call and reused after that.
     */
    public static NetConfig instance;
    /**
     * While this is null, setTraceLevel changes only the in-memory level.
     */
    public SharedPreferences preferences;
    public boolean enabled;
    public boolean reportEnabled;
    public boolean traceEnabled;
    public int traceLevel;
    public ConfigListener configListener;
    public boolean uidTraceIdOpen;
    public boolean flowControl;
    public int sampleRate;
    public int timeoutSec;
    public int retryLimit;
    public String prefix;
    /**
     * Network detection settings (NSDetectNetMgr): normal detection switched off, and the error
     * threshold, interval (ms) and per-minute frequency of normal detections; 0 means not
     * configured, so the detector keeps its own defaults.
     */
    public boolean normalDetectDisabled;
    public int normalErrorThreshold;
    public int normalDetectInterval;
    public int normalDetectFrequency;
    /** The name of the server environment the app starts against (AppBootstrap.initNetService). */
    public String envName;

    /**
     * sampleRate, timeoutSec and retryLimit start at -1, while the trace and report switches start
     * on.
     */
    public static NetConfig getInstance() {
        if (instance == null) {
            NetConfig config = new NetConfig();
            config.enabled = true;
            config.reportEnabled = true;
            config.traceEnabled = true;
            config.uidTraceIdOpen = false;
            config.traceLevel = 0;
            config.flowControl = true;
            config.sampleRate = -1;
            config.timeoutSec = -1;
            config.retryLimit = -1;
            config.prefix = "";
            instance = config;
        }
        return instance;
    }

    /**
     * needTrace is evaluated first, so its config check and log run even when traceEnabled alone
     * would give true.
     */
    public final boolean isTraceEnabled() {
        return needTrace() || this.traceEnabled;
    }

    public final void setTraceLevel(int traceLevel) {
        // Setting the current level again does nothing: nothing is logged or written.
        if (this.traceLevel != traceLevel) {
            AdQueue logger = SharedResources.configStore;
            logger.debug("NetServiceHyNSInnerConfig",
                    "setTraceLevel, old:%s, TraceLevel new: %s", this.traceLevel, traceLevel);
            this.traceLevel = traceLevel;
            SharedPreferences prefs = this.preferences;
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                // Stored under the key "MTPNSTraceLeve" as written; apply saves it asynchronously.
                editor.putInt("MTPNSTraceLeve", this.traceLevel);
                editor.apply();
            }
        }
    }

    /**
     * A level above 0 returns true, for example level 2; otherwise the result is uidTraceIdOpen.
     */
    public final boolean needTrace() {
        ConfigListener listener = this.configListener;
        if (listener != null) {
            // The listener check runs before the level is read on every call.
            listener.onConfigCheck();
        }
        if (this.traceLevel > 0) {
            AdQueue logger = SharedResources.configStore;
            logger.info("NetServiceHyNSInnerConfig",
                    "Report needTraceing for TraceLevel: " + this.traceLevel);
            return true;
        }
        AdQueue logger = SharedResources.configStore;
        logger.info("NetServiceHyNSInnerConfig",
                "Report needTraceing for uidTraceIdOpen: " + this.uidTraceIdOpen);
        return this.uidTraceIdOpen;
    }
}
