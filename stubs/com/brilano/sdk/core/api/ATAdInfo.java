// Stand-in for the TopOn (AnyThink) ad SDK's ATAdInfo: the facts of one filled ad. The stand-in SDK
// fills no ad, so no instance is made by it; the values stay empty.
package com.brilano.sdk.core.api;

public class ATAdInfo {
    protected String networkName;
    protected String placementId;
    protected int networkFirmId;
    protected String adsourceId;
    protected double ecpm;
    protected String currency;
    protected Double publisherRevenue;
    protected String scenarioId;
    protected int segmentId;

    public String getNetworkName() { return networkName; }
    public String getPlacementId() { return placementId; }
    public int getNetworkFirmId() { return networkFirmId; }
    public String getAdsourceId() { return adsourceId; }
    public double getEcpm() { return ecpm; }
    public String getCurrency() { return currency; }
    public Double getPublisherRevenue() { return publisherRevenue; }
    public String getScenarioId() { return scenarioId; }
    public int getSegmentId() { return segmentId; }

    @Override
    public String toString() {
        return "ATAdInfo{network=" + networkName + ", placement=" + placementId + ", adsource=" + adsourceId + "}";
    }
}
