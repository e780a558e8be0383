// Stand-in for Google Play Billing (com.android.billingclient, not on Maven Central).
// Billing is not available here: the client never connects and every request answers
// BILLING_UNAVAILABLE with no products and no purchases, so nothing is ever paid.
package com.android.billingclient.api;

import java.util.List;

/** What launchBillingFlow would buy, for an obfuscated account and profile. */
public final class BillingFlowParams {
    private BillingFlowParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder setProductDetailsParamsList(List<ProductDetailsParams> productDetailsParamsList) {
            return this;
        }

        public Builder setObfuscatedAccountId(String obfuscatedAccountId) {
            return this;
        }

        public Builder setObfuscatedProfileId(String obfuscatedProfileId) {
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams();
        }
    }

    /** One product of the flow, with the subscription offer token it uses. */
    public static final class ProductDetailsParams {
        private ProductDetailsParams() {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            public Builder setProductDetails(ProductDetails productDetails) {
                return this;
            }

            public Builder setOfferToken(String offerToken) {
                return this;
            }

            public ProductDetailsParams build() {
                return new ProductDetailsParams();
            }
        }
    }
}
