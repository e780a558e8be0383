// Stand-in for Google Play Billing (com.android.billingclient, not on Maven Central).
// Billing is not available here: the client never connects and every request answers
// BILLING_UNAVAILABLE with no products and no purchases, so nothing is ever paid.
package com.android.billingclient.api;

import java.util.List;

/** The products queryProductDetailsAsync asks for. */
public final class QueryProductDetailsParams {
    private QueryProductDetailsParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder setProductList(List<Product> productList) {
            return this;
        }

        public QueryProductDetailsParams build() {
            return new QueryProductDetailsParams();
        }
    }

    /** One product id and its type. */
    public static final class Product {
        private Product() {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            public Builder setProductId(String productId) {
                return this;
            }

            public Builder setProductType(String productType) {
                return this;
            }

            public Product build() {
                return new Product();
            }
        }
    }
}
