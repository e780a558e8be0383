// Part of the AppLovin MAX stand-in (not the SDK's own class): the error every load reports here,
// since no ad network is reached in this build. 204 is MAX's no-fill code.
package com.applovin.mediation;

public final class NoFillError implements MaxError {
    public static final int NO_FILL = 204;

    private final String adUnitId;

    public NoFillError(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override public int getCode() { return NO_FILL; }
    @Override public String getMessage() { return "No Fill: no ad network in this build"; }
    @Override public int getMediatedNetworkErrorCode() { return 0; }
    @Override public String getMediatedNetworkErrorMessage() { return ""; }
    @Override public long getRequestLatencyMillis() { return 0L; }
    @Override public String getAdLoadFailureInfo() { return "ad unit " + adUnitId; }
    @Override public Object getWaterfall() { return null; }

    @Override
    public String toString() {
        return "MaxError{code=" + NO_FILL + ", message=" + getMessage() + "}";
    }
}
