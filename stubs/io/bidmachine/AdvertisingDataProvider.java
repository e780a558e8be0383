package io.bidmachine;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for the BidMachine SDK (a source of the device's advertising data; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public abstract class AdvertisingDataProvider {
    public final AtomicBoolean enabled = new AtomicBoolean(true);

    public abstract AdvertisingDataManager$AdvertisingData loadData(Context context) throws Throwable;
}
