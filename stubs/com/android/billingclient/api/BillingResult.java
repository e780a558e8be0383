// Stand-in for Google Play Billing (com.android.billingclient, not on Maven Central).
// Billing is not available here: the client never connects and every request answers
// BILLING_UNAVAILABLE with no products and no purchases, so nothing is ever paid.
package com.android.billingclient.api;

/** A response code (BillingClient.BillingResponseCode) and its debug message. */
public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    @Override
    public String toString() {
        return "Response Code: " + responseCode + ", Debug Message: " + debugMessage;
    }
}
