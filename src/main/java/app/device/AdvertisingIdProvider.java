/*
 * Reads the advertising id from AdvertisingIdClient for the app context and maps every outcome to
 * a string, so callers never get null or an exception back.
 */
package app.device;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import app.core.AppContext;

public abstract class AdvertisingIdProvider {

    public static String getAdvertisingId() {
        String str;
        try {
            AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(AppContext.getContext());
            if (advertisingIdInfo != null) {
                str = advertisingIdInfo.getId();
            } else {
                str = "ads_null";
            }
        } catch (Throwable th) {
            th.printStackTrace();
            // Any throwable, errors included, yields this marker in place of an id.
            return "gaid_exception";
        }
        return str == null ? "ads_null" : str;
    }
}
