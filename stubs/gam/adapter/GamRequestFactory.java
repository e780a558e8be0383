package gam.adapter;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import io.bidmachine.ads.networks.gam.GAMLoader;
import io.bidmachine.ads.networks.gam.GAMUnitData;

/** Stand-in for the BidMachine SDK's Google Ad Manager adapter (the GAM request factory; the SDK is not served): only the members the GAM adapter calls; no ad loads. */
public final class GamRequestFactory {
    private GamRequestFactory() {
    }

    public static AdManagerAdRequest createRequest(GAMLoader loader, GAMUnitData unitData) {
        return new AdManagerAdRequest();
    }
}
