// Stand-in for AppLovin's AppLovinSdk. No AppLovin server is reached: initialize marks the SDK
// initialized and tells the listener on the main thread, so the program's ad loads go on (and
// each then reports no fill).
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppLovinSdk {
    private static AppLovinSdk instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile boolean initialized;

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void initialize(AppLovinSdkInitializationConfiguration configuration, SdkInitializationListener listener) {
        AppLovinSdkConfiguration sdkConfiguration = new AppLovinSdkConfiguration(configuration.getMediationProvider());
        handler.post(() -> {
            initialized = true;
            if (listener != null) {
                listener.onSdkInitialized(sdkConfiguration);
            }
        });
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
