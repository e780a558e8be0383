/*
 * Presents one purchasable plan as a RankedItem, built either from a server-side item or from
 * Google Play product details in data. Each override delegates to item when it is set. Otherwise
 * it reads price, currency and billing period from the first pricing phase of the subscription
 * offer, and falls back to the one-time offer when there is no phase. When both are missing, the
 * results are empty strings or zero prices.
 */
package app.model

import android.content.res.Resources
import com.android.billingclient.api.BillingClient
import com.obsator.R
import java.util.Locale
import app.callback.ProductInfo2

class VipRechargeGoogleItemUiState(
    val item: VipRechargeGoogleNotFoundItemUiState? = null,
    val data: ProductInfo2? = null,
) : RankedItem {

    val subscriptionOffer = data?.subscriptionOfferDetails
    val oneTimeOffer = data?.oneTimePurchaseOfferDetails
    /**
     * Only this first phase feeds the price, currency and period used below; when it is null, the
     * one-time offer's values are used instead.
     */
    val pricingPhase = subscriptionOffer?.pricingPhases?.pricingPhaseList?.firstOrNull()

    /**
     * When item is set, its autoRenew decides; otherwise this is true only when data's productType
     * equals the subscription type, so a null data yields false.
     */
    val subscription =
        if (item != null) item.autoRenew else (data?.productType == BillingClient.ProductType.SUBS)

    override fun localizedLabel(resources: Resources) =
        item?.durationText(resources) ?: durationText(resources)

    // Price per day of the billing period
    override fun average() = item?.average() ?: "${
        pricingPhase?.priceCurrencyCode ?: oneTimeOffer?.priceCurrencyCode ?: ""
    }${
        String.format(
            Locale.US,
            "%.2f",
            (pricingPhase?.priceAmountMicros ?: oneTimeOffer?.priceAmountMicros ?: 0L) / when (pricingPhase?.billingPeriod) {
                "P1M" -> 30
                "P3M" -> 90
                "P1Y" -> 365
                else -> 1
            } / 1_000_000.0
        )
    }"

    /**
     * A subscription offer with no tags returns null here, without falling back to the one-time
     * offer's tags.
     */
    override fun title() = when {
        item != null -> item.title()
        subscriptionOffer != null -> subscriptionOffer.offerTags.firstOrNull()
        else -> oneTimeOffer?.offerTags?.firstOrNull()
    }

    /**
     * The price is shown in whole currency units with two decimals, so 9_990_000 micros gives
     * 9.99; Locale.US keeps a dot separator whatever the device locale is.
     */
    override fun localizedDescription(res: Resources) =
        item?.localizedDescription(res) ?: res.getString(
            R.string.vip_recharge_select_details,
            pricingPhase?.priceCurrencyCode ?: oneTimeOffer?.priceCurrencyCode ?: "",
            String.format(
                Locale.US,
                "%.2f",
                (pricingPhase?.priceAmountMicros ?: oneTimeOffer?.priceAmountMicros ?: 0L)
                    .toDouble() / 1_000_000
            ),
            durationText(res)
        )

    override fun subtitle() = item?.subtitle() ?: data?.productId ?: ""

    override fun summary() =
        item?.summary() ?: pricingPhase?.formattedPrice ?: oneTimeOffer?.formattedPrice ?: ""

    override fun hashCode(): Int {
        var result = item?.hashCode() ?: 0
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun name() = item?.name() ?: data?.name ?: ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VipRechargeGoogleItemUiState) return false
        if (item != other.item) return false
        if (data != other.data) return false
        return true
    }

    /**
     * An unrecognised or missing period falls back to name(), where VipRechargeItemUiState returns
     * an empty string instead.
     */
    fun durationText(resources: Resources): String {
        return when (pricingPhase?.billingPeriod) {
            "P1M" -> resources.getString(R.string.vip_recharge_duration_month)
            "P3M" -> resources.getString(R.string.vip_recharge_duration_quarter)
            "P1Y" -> resources.getString(R.string.vip_recharge_duration_year)
            else -> name()
        }
    }

    /**
     * The id is the base plan for subscriptions and the purchase option for one-time products, and
     * empty when there is neither.
     */
    override fun id() =
        item?.id() ?: subscriptionOffer?.basePlanId ?: oneTimeOffer?.purchaseOptionId ?: ""

    override fun toString(): String {
        return "VipRechargeGoogleItemUiState(item=$item, data=$data)"
    }

}
