/*
 * Resolves an advertising id for the device, preferring data from a provider and otherwise using a
 * per-install UUID kept in shared preferences. loadAdvertisingData tries the providers in list
 * order until one returns data, and from then on it uses only that provider. getAdvertisingId
 * reads whatever data that call last stored, so it returns the UUID until a load succeeds. All
 * state is static and shared by every caller.
 */
package io.bidmachine;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import io.bidmachine.core.Logger;
import io.bidmachine.util.SharedPreferenceUtilsKt;

import java.util.ArrayList;
import java.util.UUID;

public abstract class AdvertisingIdProvider {

    /**
     * Generated once per process; it becomes the stored UUID only when the preferences hold none
     * yet.
     */
    public static final String fallbackUuid = UUID.randomUUID().toString();

    public static AdvertisingDataProvider currentProvider = null;
    public static String cachedUuid = null;
    public static AdvertisingDataManager$AdvertisingData advertisingData = null;

    public static final ArrayList<AdvertisingDataProvider> providers;

    static {
        ArrayList<AdvertisingDataProvider> arrayList = new ArrayList<>(2);
        providers = arrayList;
        arrayList.add(new PrimaryAdvertisingDataProvider());
        arrayList.add(new FallbackAdvertisingDataProvider());
    }

    public static String getAdvertisingId(Context context) {
        AdvertisingDataManager$AdvertisingData data = advertisingData;
        String id = data != null ? data.getId() : null;
        // An id that is empty or equal to this constant string is not used; the cached or stored
        // UUID is returned instead.
        if (!TextUtils.isEmpty(id) && !"00000000-0000-0000-0000-000000000000".equals(id)) {
            return id;
        }
        if (!TextUtils.isEmpty(cachedUuid)) {
            return cachedUuid;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("ad_core_preferences", 0);
        // A UUID saved in an earlier run takes precedence over the freshly generated fallback, so
        // the id stays the same across restarts.
        cachedUuid = SharedPreferenceUtilsKt.optStringOrNull(sharedPreferences, "uuid", null);
        if (TextUtils.isEmpty(cachedUuid)) {
            cachedUuid = fallbackUuid;
            sharedPreferences.edit().putString("uuid", cachedUuid).apply();
        }
        return cachedUuid;
    }

    public static void loadAdvertisingData(Context context) {
        AdvertisingDataManager$AdvertisingData data = null;
        if (currentProvider == null) {
            for (AdvertisingDataProvider provider : providers) {
                data = null;
                if (provider.enabled.get()) {
                    try {
                        data = provider.loadData(context);
                    } catch (NoClassDefFoundError error) {
                        provider.enabled.set(false);
                        Logger.w(error);
                    } catch (Throwable throwable) {
                        Logger.w(throwable);
                    }
                }
                if (data != null) {
                    currentProvider = provider;
                    advertisingData = data;
                    return;
                }
            }
            return;
        }
        // Once a provider has succeeded, it is the only one tried; if it now fails, the previous
        // advertisingData is kept rather than cleared.
        if (currentProvider.enabled.get()) {
            try {
                data = currentProvider.loadData(context);
            } catch (NoClassDefFoundError error) {
                currentProvider.enabled.set(false);
                data = null;
                Logger.w(error);
            } catch (Throwable throwable) {
                data = null;
                Logger.w(throwable);
            }
        }
        if (data != null) {
            advertisingData = data;
        }
    }
}
