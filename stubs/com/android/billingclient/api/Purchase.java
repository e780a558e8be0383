// Stand-in for Google Play Billing (com.android.billingclient, not on Maven Central).
// Billing is not available here: the client never connects and every request answers
// BILLING_UNAVAILABLE with no products and no purchases, so nothing is ever paid.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A purchase as the store reports it: its JSON and the signature over it. */
public final class Purchase {
    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.json = new JSONObject(originalJson);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public String getOrderId() {
        String orderId = json.optString("orderId");
        return orderId.isEmpty() ? null : orderId;
    }

    public List<String> getProducts() {
        List<String> products = new ArrayList<>();
        JSONArray ids = json.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (json.has("productId")) {
            products.add(json.optString("productId"));
        }
        return products;
    }

    public String getPurchaseToken() {
        return json.optString("token", json.optString("purchaseToken"));
    }

    public long getPurchaseTime() {
        return json.optLong("purchaseTime");
    }

    /** PURCHASED, or PENDING while the store's state is 4 (payment still pending). */
    public int getPurchaseState() {
        return json.optInt("purchaseState", 1) == 4 ? PurchaseState.PENDING : PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged", true);
    }

    /** The account and profile ids the app attached to the purchase flow; null when it set none. */
    public AccountIdentifiers getAccountIdentifiers() {
        String accountId = json.optString("obfuscatedAccountId", null);
        String profileId = json.optString("obfuscatedProfileId", null);
        return accountId == null && profileId == null ? null : new AccountIdentifiers(accountId, profileId);
    }

    /** Purchase states. */
    public static final class PurchaseState {
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }
}
