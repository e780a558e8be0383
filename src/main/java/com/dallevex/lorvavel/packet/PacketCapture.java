package com.dallevex.lorvavel.packet;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.atomic.AtomicBoolean;

import app.booster.core.DetectStepTask;

import callback.PacketCallback;

import okhttp3.OkHttpClient;

/**
 * Process-wide holder. The shared instance is created when the class loads and starts its thread
 * at that point.
 */
public final class PacketCapture {
    public static final PacketCapture instance = new PacketCapture();
    public AtomicBoolean started = new AtomicBoolean(false);
    public Handler handler;
    public HYPacketSecuredConfig config = new HYPacketSecuredConfig();
    public int timeoutMillis = 30000;
    public String reportUrl = "https://log.example/m.gif";
    /**
     * Volatile so a change made on one thread is seen by the handler thread without locking.
     */
    public volatile boolean enabled = true; // 是否可用
    public DetectStepTask pollTask = new DetectStepTask(this, 7);
    public PacketCallback callback = null;
    /** The check's client (DetectStepTask kind 7 builds it once, with the CaptureInterceptor). */
    public OkHttpClient httpClient;
    /** The last check's outcome: the TLS peer certificates matched the certificate black list. */
    public volatile boolean proxyCertificate;
    /**
     * Each construction starts a new HandlerThread that is never quit. Extra instances leak a
     * thread each.
     */
    public PacketCapture() {
        HandlerThread handlerThread = new HandlerThread("packetCapture");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }
}
