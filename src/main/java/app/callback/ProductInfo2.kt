/*
 * Carries a product's id, name, texts and type, plus its one-time or subscription offer details,
 * both null by default.
 */
package app.callback

import com.android.billingclient.api.ProductDetails

data class ProductInfo2 (
    val productId: String,
    val name: String,
    val title: String,
    val description: String,
    val productType: String,
    val oneTimePurchaseOfferDetails: ProductDetails.OneTimePurchaseOfferDetails? = null,
    val subscriptionOfferDetails: ProductDetails.SubscriptionOfferDetails? = null,
) {
    /**
     * Labels the output Product and inlines each offer's own toString, printing null where absent.
     */
    override fun toString(): String =
        "Product(productId=$productId, name=$name, title=$title, description=$description, " +
            "productType=$productType, oneTimePurchaseOfferDetails=$oneTimePurchaseOfferDetails, " +
            "subscriptionOfferDetails=$subscriptionOfferDetails)"
}
