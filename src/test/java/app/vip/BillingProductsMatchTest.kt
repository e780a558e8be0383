package app.vip

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The VIP recharge price list (VipRechargeViewModel): each backend product with a Google-billing
 * settlement is matched to its Play variant, or keeps the backend price.
 */
class BillingProductsMatchTest {

    private fun product(id: String, price: String) =
        ServerProduct(id, "1", "1", "USD", "$", "99.99", price, price)

    private fun settlement(productId: String, sku: String, plan: String, channel: String, google: Boolean = true) =
        ServerSettlement(productId, sku, plan, "", channel, "1", "USD", "", "", "", "", "com.example", google)

    private fun variant(sku: String, type: String, basePlan: String, option: String, micros: String) =
        PlayVariant(sku, type, basePlan, "", option, micros, "US$" + micros, "USD", "P1M", "1")

    @Test
    fun subscriptionsMatchOnBasePlanOneTimeProductsOnPurchaseOptionOthersFallBack() {
        val channels = listOf(PayChannel("3", true), PayChannel("5", false))
        val products = listOf(
            product("1", "4.99"), product("2", "19.99"), product("3", "1.99"),
            product("4", "2.99"), product("5", "3.99"), product("6", "0.99"),
        )
        val settlements = listOf(
            settlement("1", "vip_month", "monthly", "3"),
            settlement("1", "vip_month", "yearly", "3"), // a second settlement of product 1 is ignored
            settlement("2", "vip_life", "opt1", "5"),
            settlement("3", "vip_month", "monthly", "3", google = false),
            settlement("4", "vip_month", "monthly", "9"), // unknown channel
            settlement("5", "vip_other", "monthly", "3"), // not requested
            settlement("6", "coins", "pack", "5"),
        )
        val variants = listOf(
            variant("vip_month", "subs", "yearly", "", "39990000"),
            variant("vip_month", "subs", "monthly", "", "4990000"),
            // A one-time product whose base plan, not its purchase option, equals the settlement's.
            variant("vip_life", "inapp", "opt1", "legacy", "19990000"),
            variant("coins", "inapp", "", "pack", "990000"),
        )

        val resolved = BillingProducts.matchPurchases(
            listOf("vip_month", "vip_life", "coins"), products, settlements, channels, variants,
        )

        assertEquals(
            listOf(
                ResolvedVariant(
                    "vip_month/SUBS/monthly", "1", "vip_month", "SUBS", "monthly", "google_matched",
                    "4990000", "google_micros", "USD", "US$4990000", "google_play",
                    playVariantKey = "vip_month/SUBS/monthly/empty",
                ),
                ResolvedVariant(
                    "vip_life/INAPP/opt1", "2", "vip_life", "INAPP", "opt1", "backend_fallback",
                    "19.99", "backend_amount", "USD", "$19.99", "backend_product", playVariantKey = "",
                ),
                ResolvedVariant(
                    "coins/INAPP/pack", "6", "coins", "INAPP", "pack", "google_matched",
                    "990000", "google_micros", "USD", "US$990000", "google_play",
                    playVariantKey = "coins/INAPP/pack/empty",
                ),
            ),
            resolved,
        )
    }
}
