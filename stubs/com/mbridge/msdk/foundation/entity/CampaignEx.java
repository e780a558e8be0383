package com.mbridge.msdk.foundation.entity;

/** Stand-in for the Mintegral (MBridge) SDK (CampaignEx; the SDK is not served): only the members the ad bridge calls, holding no ad. */
public class CampaignEx {
    public String getCreativeId() {
        return null;
    }

    public String getVideoUrlEncode() {
        return null;
    }

    public String getAdZip() {
        return null;
    }

    public String getBannerUrl() {
        return null;
    }

    public String getIconUrl() {
        return null;
    }

    public String getImageUrl() {
        return null;
    }

    public String getClickURL() {
        return null;
    }

    public String getPackageName() {
        return null;
    }

    public String getNativeVideoTrackingString() {
        return null;
    }

    public String getHtmlUrl() {
        return null;
    }

    public String getPkgSource() {
        return null;
    }

    public String getBannerHtml() {
        return null;
    }

    public String getAdHtml() {
        return null;
    }

    public String getPlacementId() {
        return null;
    }

    public String getCampaignUnitId() {
        return null;
    }

    public String getEndScreenUrl() {
        return null;
    }

    public int getLinkType() {
        return 0;
    }
}
