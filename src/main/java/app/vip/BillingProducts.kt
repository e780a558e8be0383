/*
 * Joins backend billing records with Google Play product variants into resolved purchase rows, and
 * builds bounded summaries of lists. matchPurchases links backend products to settlements by
 * backend id, settlements to channels by channel id, and settlements to variants by product id.
 * The channel's auto-renew flag chooses subscription or one-time matching. Free-text pieces go
 * through sanitize so the summary separators cannot appear inside a value.
 */
package app.vip

import java.util.Locale

internal object BillingProducts {
    @JvmStatic
    internal fun summarizeLimited(limit: Int, source: ArrayList<List<String>>?): EncodedValue {
        if (source == null) return EncodedValue("unavailable", 0, false)
        if (source.isEmpty()) return EncodedValue("empty", 0, false)
        val original = source.size
        // Only the first 24 groups are kept; within a group '=' becomes '_' and the values are
        // joined by '|'.
        val groups = source.take(24).map { chunk ->
            chunk.joinToString(separator = "|") { it.replace("=", "_") }
        }
        val encoded = ArrayList<String>(groups.size)
        var length = 0
        // Starts true when groups past the 24th were dropped, even if the rest fit the limit.
        var budgetExceeded = original > 24
        for (value in groups) {
            // Counts one ';' before each group but the first. With limit 10, "ab|cd" and "efg"
            // total 5 then 9 and both fit; a third "hij" reaches 13, ends the loop and sets the
            // flag.
            length += value.length + if (encoded.isEmpty()) 0 else 1
            if (length > limit) {
                budgetExceeded = true
                break
            }
            encoded.add(value)
        }
        // Reads "empty" if even the first group overflows; the count is the full input size, not
        // the number kept.
        val value = encoded.joinToString(";").ifEmpty { "empty" }
        return EncodedValue(value, source.size, budgetExceeded)
    }

    /**
     * CatalogSnapshot's form of summarizeLimited: each map is one group of its values, sanitized
     * (a null value reads "missing"), within maxChars characters.
     */
    @JvmStatic
    internal fun summarizeMapList(source: List<Map<String, String?>>?, maxChars: Int): EncodedValue =
        summarizeLimited(maxChars, source?.mapTo(ArrayList()) { map -> map.values.map { sanitize(it) } })

    @JvmStatic
    internal fun summarizeList(source: List<String>): EncodedValue {
        if (source.isEmpty()) return EncodedValue("empty", 0, false)
        var truncated = false
        var length = 0
        val encoded = ArrayList<String>(source.size)
        // Caps here are fixed: 24 sanitized entries and 512 characters including ',' separators;
        // hitting either sets the truncated flag.
        for ((index, candidate) in source.withIndex()) {
            if (index >= 24) { truncated = true; break }
            val safe = sanitize(candidate)
            length += safe.length + if (encoded.isEmpty()) 0 else 1
            if (length > 512) { truncated = true; break }
            encoded.add(safe)
        }
        return EncodedValue(encoded.joinToString(",").ifEmpty { "empty" }, source.size, truncated)
    }

    @JvmStatic
    internal fun productKey(variant: PlayVariant): String {
        val productType = normalizeType(variant.productType)
        // Subscriptions key on base plan and other types on purchase option, as in matchPurchases;
        // "gold" SUBS with base plan "monthly" and offer "intro" gives "gold/SUBS/monthly/intro".
        val reference = if (productType != "SUBS") variant.purchaseOptionId else variant.basePlanId
        return listOf(
            sanitize(variant.productId),
            productType,
            sanitize(reference),
            sanitize(variant.offerId),
        ).joinToString("/")
    }

    /**
     * Other values are sanitized and upper-cased with Locale.ROOT, so the result does not depend
     * on the device language.
     */
    @JvmStatic internal fun normalizeType(value: String): String = when {
        value.equals("subs", true) -> "SUBS"
        value.equals("inapp", true) -> "INAPP"
        else -> sanitize(value).uppercase(Locale.ROOT)
    }

    @JvmStatic
    internal fun matchPurchases(requestedProductIds: List<String>, backendProducts: List<ServerProduct>, payProducts: List<ServerSettlement>, channels: List<PayChannel>, variants: List<PlayVariant>): ArrayList<ResolvedVariant> {
        val requestedSet = requestedProductIds.toSet()
        // Keeps only settlements billed through Google Play for requested ids; among several for
        // one backend product the first listed wins.
        val payBySettlement = payProducts.filter<ServerSettlement> { k -> k.googleBillingPresent
            && k.payProductId in requestedSet }
            .groupBy { it.backendProductId }
            .mapValues { (_, items) -> items.first() }
        val channelByCode = channels.associateBy { it.channelId }
        val variantsByPayProduct = variants
            .filter<PlayVariant> { k -> k.productId in requestedSet }
            .groupBy { it.productId }
        val resolved = ArrayList<ResolvedVariant>()
        // Rows follow backendProducts order; a product lacking a settlement or a known channel is
        // skipped, not given a fallback row.
        for (product in backendProducts) {
            val paySku = payBySettlement[product.backendProductId] ?: continue
            val channel = channelByCode[paySku.payChannelId] ?: continue
            val sku = paySku.payProductId.orEmpty()
            val subscription = channel.supportsAutoRenew
            val requestedBasePlan = paySku.basePlanId.orEmpty()
            val requestedProductType = if (subscription) "SUBS" else "INAPP"
            // Subscriptions match on the base plan, one-time products on the purchase option.
            val matchedVariant = variantsByPayProduct[sku]?.firstOrNull { variant ->
                val variantRef = if (subscription) variant.basePlanId else variant.purchaseOptionId
                normalizeType(variant.productType) == requestedProductType && variantRef == requestedBasePlan
            }
            // The key comes from the settlement, not the matched variant, so it has three segments
            // and no offer id; the variant's own key goes in playVariantKey.
            val requestedKey = buildProductKey(sku, requestedBasePlan, subscription)
            // Unmatched rows use the backend discount price with the currency symbol prefixed;
            // matched rows use Play's micros amount and formatted price.
            resolved.add(
                if (matchedVariant == null) ResolvedVariant(
                    requestedKey, product.backendProductId, sku, requestedProductType, requestedBasePlan,
                    "backend_fallback", product.discountPrice, "backend_amount", product.currencyCode,
                    product.currencySymbol + product.discountPrice, "backend_product", playVariantKey = "",
                ) else ResolvedVariant(
                    requestedKey, product.backendProductId, sku, requestedProductType, requestedBasePlan,
                    "google_matched", matchedVariant.priceAmountMicros, "google_micros",
                    matchedVariant.currencyCode, matchedVariant.formattedPrice, "google_play",
                    playVariantKey = productKey(matchedVariant),
                )
            )
        }
        return resolved
    }

    // Replaces line breaks with spaces and separator/control characters with '_', capped at 96 chars.
    @JvmStatic
    internal fun sanitize(value: String?): String {
        if (value == null) return "missing"
        // Cuts to 384 characters before trimming and to 96 after mapping; "  a=b\n" becomes "a_b".
        val safe = value.take(384).trim().map { char -> when {
            char == '\r' || char == '\n' || char == '\t' -> ' '
            char == ',' || char == '|' || char == ';' || char == '=' || char.isISOControl() -> '_'
            else -> char
        } }.joinToString("").take(96)
        return safe.ifEmpty { "empty" }
    }

    @JvmStatic
    internal fun buildProductKey(productId: String, basePlanId: String?, subscription: Boolean): String =
        listOf(sanitize(productId), if (subscription) "SUBS" else "INAPP", sanitize(basePlanId)).joinToString("/")
}
