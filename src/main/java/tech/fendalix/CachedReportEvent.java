/*
 * Records a report event for later sending: the event name, a common-parameter map and the
 * creation time in milliseconds; prop is always the empty map. equals and hashCode include the
 * timestamp, so two events with the same name and map created in different milliseconds are not
 * equal.
 */
package tech.fendalix;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;

import java.util.Map;

public final class CachedReportEvent {
    /**
     * Keeps the map given to the constructor as it is; it is cast back to Map when the event is
     * reported.
     */
    public final Object common;
    public final String eventName;
    public final long timestamp;
    public final Map prop;

    public CachedReportEvent(String str, Map commonMap) {
        long currentTimeMillis = System.currentTimeMillis();
        this.eventName = str;
        this.prop = MapsKt.emptyMap();
        this.common = commonMap;
        this.timestamp = currentTimeMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CachedReportEvent) {
                CachedReportEvent cachedReportEvent = (CachedReportEvent) obj;
                if (Intrinsics.areEqual(this.eventName, cachedReportEvent.eventName)) {
                    if (Intrinsics.areEqual(this.prop, cachedReportEvent.prop) && Intrinsics.areEqual(this.common, cachedReportEvent.common) && this.timestamp == cachedReportEvent.timestamp) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // eventName and common must be non-null here. prop is counted as zero, which is why the
        // name's hash is multiplied by 961, that is 31 twice.
        int hashCode = this.eventName.hashCode();
        this.prop.getClass();
        int hashCode2 = (this.common.hashCode() + hashCode * 961) * 31;
        long j = this.timestamp;
        return hashCode2 + ((int) (j ^ (j >>> 32)));
    }

    @Override
    public final String toString() {
        return "CachedReportEvent(eventName=" + this.eventName + ", prop=" + this.prop + ", common=" + this.common + ", timestamp=" + this.timestamp + ")";
    }
}
