// Stand-in for Play services' PlaceReport (play-services-places-placereport is not served): a
// report of a place (version code, place id, tag, source), called members only.
package com.google.android.gms.location.places;

public final class PlaceReport {
    public final int versionCode;
    public final String placeId;
    public final String tag;
    public final String source;

    public PlaceReport(int versionCode, String placeId, String tag, String source) {
        this.versionCode = versionCode;
        this.placeId = placeId;
        this.tag = tag;
        this.source = source;
    }
}
