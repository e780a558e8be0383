/*
 * Holds process-wide static state: the foreground flag and two listener lists that
 * AppLifecycleObserver reads and notifies. It also holds a logger and a LifecycleDispatcher, both
 * built once in the static initializer.
 */
package app.asdk.net;

import com.renrinex.android.asdk.core.log.LoggerFactory;

import java.util.ArrayList;

import app.lifecycle.LifecycleDispatcher;
import logging.Logger2;

public abstract class AppLifecycleManager {
    public static int instanceCount = 0;
    public static boolean isForeground;

    /**
     * Raw lists; AppLifecycleObserver casts each element to FlagSupplier when it notifies it.
     */
    public static final ArrayList backgroundListeners;
    public static final LifecycleDispatcher bufferPool;
    public static final ArrayList foregroundListeners;
    public static final Logger2 log;

    static {
        Logger2 logger = LoggerFactory.getLogger("ASDKAppLifecycleManagerLog");
        log = logger;
        backgroundListeners = new ArrayList();
        foregroundListeners = new ArrayList();
        LifecycleDispatcher dispatcher = new LifecycleDispatcher(2);
        bufferPool = dispatcher;
    }
}
