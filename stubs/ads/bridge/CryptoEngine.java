package ads.bridge;

import android.os.Handler;
import android.os.HandlerThread;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. */
public class CryptoEngine {
    private static Handler handler;

    /** The thread the engine's work runs on. */
    public static synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("crypto-engine");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    /** The SDK's own cipher is not in this build: nothing can be decrypted, so there is no result. */
    public String decrypt(String encrypted) {
        return null;
    }
}
