package io.bidmachine;

import android.content.Context;

/** Stand-in for the BidMachine SDK (the fallback advertising id source (Google Play services' advertising id, not served here): it reads no id, so the caller keeps its own id; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public class FallbackAdvertisingDataProvider extends AdvertisingDataProvider {
    @Override
    public AdvertisingDataManager$AdvertisingData loadData(Context context) {
        return null;
    }
}
