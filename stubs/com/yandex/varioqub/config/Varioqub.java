// Stand-in: the Varioqub remote-config SDK's entry (Yandex, not served by Maven Central). There is no
// Varioqub server here: init keeps its arguments, a fetch reports an error to its listener, activate
// runs its callback, and every flag reads as its default (nothing was ever fetched).
package com.yandex.varioqub.config;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class Varioqub {
    private static volatile VarioqubSettings settings;
    private static volatile Object adapter;
    private static volatile Context context;
    private static final Map<String, String> activeConfig = Collections.emptyMap();

    private Varioqub() {
    }

    public static void init(VarioqubSettings settings, Object adapter, Context context) {
        Varioqub.settings = settings;
        Varioqub.adapter = adapter;
        Varioqub.context = context;
    }

    public static void fetchConfig(OnFetchCompleteListener listener) {
        if (settings == null) {
            throw new IllegalStateException("Varioqub is not initialized");
        }
        listener.onError("no Varioqub config server");
    }

    public static void activateConfig(Function0<?> onActivated) {
        if (onActivated != null) {
            onActivated.invoke();
        }
    }

    public static String getString(String key, String defaultValue) {
        String value = activeConfig.get(key);
        return value != null ? value : defaultValue;
    }
}
