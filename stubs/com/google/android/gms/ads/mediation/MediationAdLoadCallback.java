// Stand-in for Google Mobile Ads' MediationAdLoadCallback (Play services ads is not served): a mediation ad
// loaded (onSuccess_2: the program's name for the success call, which hands back the ad's callback) or failed.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
    void onFailure(AdError adError);

    MediationAdCallbackT onSuccess_2(MediationAdT ad);
}
