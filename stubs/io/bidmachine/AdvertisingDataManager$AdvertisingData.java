package io.bidmachine;

/** Stand-in for the BidMachine SDK (the device's advertising data; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public class AdvertisingDataManager$AdvertisingData {
    private final String id;
    private final boolean limitAdTracking;

    public AdvertisingDataManager$AdvertisingData(String id, boolean limitAdTracking) {
        this.id = id;
        this.limitAdTracking = limitAdTracking;
    }

    public String getId() {
        return id;
    }
}
