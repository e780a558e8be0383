package app.task;

import com.dallevex.security.hydeviceid.NativeBridge;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.risk.DeviceIdSubscriber;

/**
 * The device-id library's worker thread (native start-up runs on it) and its event subscribers,
 * which NativeBridge.dispatchEvent tells of native events.
 */
public final class NativeTaskRunner {
    public static final NativeTaskRunner instance = new NativeTaskRunner();
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "hydeviceid");
        thread.setDaemon(true);
        return thread;
    });

    public final CopyOnWriteArrayList<DeviceIdSubscriber> tasks = new CopyOnWriteArrayList<>();

    private NativeTaskRunner() {
    }

    /** The hardware device id, or "" without the native module. */
    public static String fetchHdid() {
        return NativeBridge.nativeModuleLoaded ? NativeBridge.getHDIDNative() : "";
    }
}
