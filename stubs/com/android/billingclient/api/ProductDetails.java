// Stand-in for Google Play Billing's com.android.billingclient.api.ProductDetails (the Play billing
// library is not on Maven Central): a product as the store describes it. The billing stand-in
// answers unpaid, so no product reaches the app through it; only the members callers use are here.
package com.android.billingclient.api;

import java.util.List;

public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final String name;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    public ProductDetails(String productId, String productType, String name, List<SubscriptionOfferDetails> subscriptionOfferDetails) {
        this.productId = productId;
        this.productType = productType;
        this.name = name;
        this.subscriptionOfferDetails = subscriptionOfferDetails;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getName() {
        return name;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    /** The price of a one-time product. */
    public static final class OneTimePurchaseOfferDetails {
    }

    /** One offer of a subscription: its base plan and the token that buys it. */
    public static final class SubscriptionOfferDetails {
        private final String basePlanId;
        private final String offerToken;

        public SubscriptionOfferDetails(String basePlanId, String offerToken) {
            this.basePlanId = basePlanId;
            this.offerToken = offerToken;
        }

        public String getBasePlanId() {
            return basePlanId;
        }

        public String getOfferToken() {
            return offerToken;
        }
    }
}
