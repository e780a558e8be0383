// Stand-in for the native tun-to-socks library (hev-socks5-tunnel JNI binding) that the booster SDK
// loads at run time and that no registry serves. Only the members the SDK calls. It keeps the
// init and run state and hands out a handle per start; it moves no packets. stop() and
// isRunning() end and report the started tunnel.
package com.seldenia.booster.tuns;

import android.os.ParcelFileDescriptor;

public final class SocksTun {
    private static boolean init;
    private static long nextHandle = 1L;
    private static long running;

    private SocksTun() {
    }

    public static synchronized boolean isInit() {
        return init;
    }

    public static synchronized void init() {
        init = true;
    }

    /** Starts the tunnel on the TUN descriptor and returns its handle. */
    public static synchronized long start(ParcelFileDescriptor tunFd) {
        if (!init) {
            throw new IllegalStateException("SocksTun not initialised");
        }
        if (tunFd == null) {
            throw new IllegalArgumentException("no TUN descriptor");
        }
        running = nextHandle++;
        return running;
    }

    /** Stops the started tunnel; nothing happens when none runs. */
    public static synchronized void stop() {
        running = 0L;
    }

    public static synchronized boolean isRunning() {
        return running != 0L;
    }
}
