// Stand-in for the Adjust SDK's AdjustEvent: one event to track, by its event token.
package com.adjust.sdk;

public class AdjustEvent {
    public final String eventToken;
    private String deduplicationId;
    private Double revenue;
    private String currency;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void setDeduplicationId(String deduplicationId) {
        this.deduplicationId = deduplicationId;
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }
}
