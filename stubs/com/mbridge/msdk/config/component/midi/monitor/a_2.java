package com.mbridge.msdk.config.component.midi.monitor;

/**
 * Stand-in for the Mintegral (MBridge) SDK's monitor under its minified name (the ad SDK is not
 * served and not rebuilt): the two steps app.midi.MonitorRunnable posts; they do nothing here.
 */
public class a_2 {
    public static void a(a_2 monitor) {
    }

    public static void b(a_2 monitor) {
    }
}
