package com.mintegral.msdk.base.entity;

/** Stand-in for the Mintegral SDK (old package) (CampaignEx; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class CampaignEx {
    public int getLinkType() {
        return 0;
    }
}
