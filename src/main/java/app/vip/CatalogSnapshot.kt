/*
 * Holds one catalog lookup: the product ids requested from Google Play, the server's products and
 * settlements, and the Play and resolved variants, where either variant list may be null.
 * toReportPayload turns it into an ordered string map for reporting, as either a short summary or
 * a detailed diagnostic form. Both forms keep only the first 24 items of each list, pass previews
 * through BillingProducts summarizers with character caps, and build the counts line through
 * buildCatalogCountsSummary. The detailed form also replaces the three snapshot fields with
 * "omitted" when the values together exceed 8192 characters.
 */
package app.vip

data class CatalogSnapshot(
    val id: String,
    val requestedProductIds: List<String>,
    val serverProducts: List<ServerProduct>,
    val serverSettlements: List<ServerSettlement>,
    val playVariants: List<PlayVariant>?,
    val resolvedVariants: List<ResolvedVariant>?,
) {
    // 非后端兜底的已解析变体所对应的 Play 变体 key
    fun resolvedPlayVariantKeys(): Set<String> =
        resolvedVariants.orEmpty()
            .asSequence()
            .filter { it.variantSource != "backend_fallback" }
            .map { it.playVariantKey }
            .toSet()

    /**
     * Collects one key per Play variant through BillingProducts.productKey. The LinkedHashSet
     * drops repeated keys while keeping first-seen order, and a null playVariants gives an empty
     * set.
     */
    fun playVariantKeys(): LinkedHashSet<String> {
        val keys = LinkedHashSet<String>()
        for (variant in playVariants.orEmpty()) {
            keys.add(BillingProducts.productKey(variant))
        }
        return keys
    }

    /**
     * Builds the report map in a fixed key order. With includeReportDiagnostics false it returns
     * the short form early; with true it falls through to the detailed form. The counts and states
     * are computed once up front, so both forms report the same numbers.
     */
    fun toReportPayload(includeReportDiagnostics: Boolean): LinkedHashMap<String, String> {
        val playProductIds = playVariantKeys()
        val resolvedKeys = resolvedPlayVariantKeys()
        // Matched is the number of distinct non-fallback resolved keys, taken from resolvedKeys
        // alone without intersecting it with playProductIds.
        val playMatched = resolvedKeys.size
        // Excluded counts Play keys that have no non-fallback resolved entry; for example, Play
        // keys {a, b, c} and resolved keys {a, d} give matched 2 and excluded 2 (b and c).
        val playExcluded = (playProductIds - resolvedKeys).size
        val fallbackCount = resolvedVariants.orEmpty().count {
            it.variantSource == "backend_fallback"
        }

        // The state tells a null list (unavailable) apart from an empty one, which the counts line
        // cannot do because it prints 0 for both.
        val playState = when {
            playVariants == null -> "unavailable"
            playVariants.isEmpty() -> "empty"
            else -> "available"
        }
        val resolvedState = when {
            resolvedVariants == null -> "unavailable"
            resolvedVariants.isEmpty() -> "empty"
            else -> "available"
        }

        // Every preview below keeps only the first 24 items, so any list longer than 24 marks the
        // report as sampled, whether or not a summarizer reached its character cap.
        val needsAnySampling =
            serverProducts.size > 24 ||
                serverSettlements.size > 24 ||
                playVariants.orEmpty().size > 24 ||
                resolvedVariants.orEmpty().size > 24 ||
                requestedProductIds.size > 24

        // This branch leaves out prices, amounts, currencies and package names, and caps each map
        // summary at 1024 characters.
        if (!includeReportDiagnostics) {
            // 普通上报只保留摘要。
            val requestedSummary = BillingProducts.summarizeList(requestedProductIds)
            val serverPreview = serverProducts.take(24).map { product ->
                mapOf(
                    "backendProductId" to product.backendProductId,
                    "durationType" to product.durationType,
                    "durationValue" to product.durationValue,
                )
            }
            val serverSummary = BillingProducts.summarizeMapList(serverPreview, maxChars = 1024)
            val settlementPreview = serverSettlements.take(24).map { item ->
                mapOf(
                    "backendProductId" to item.backendProductId,
                    "payProductId" to item.payProductId,
                    "basePlanId" to item.basePlanId,
                    "offerId" to item.offerId,
                    "payChannelId" to item.payChannelId,
                    "payType" to item.payType,
                    "googleBillingPresent" to item.googleBillingPresent.toString(),
                )
            }
            val settlementSummary = BillingProducts.summarizeMapList(settlementPreview, maxChars = 1024)
            // playPreview stays null when playVariants is null, and that null is passed to
            // summarizeMapList as it is.
            val playPreview = playVariants?.take(24)?.map { item ->
                mapOf(
                    "productId" to item.productId,
                    "productType" to BillingProducts.normalizeType(item.productType),
                    "basePlanId" to item.basePlanId,
                    "offerId" to item.offerId,
                    "purchaseOptionId" to item.purchaseOptionId,
                )
            }
            val playSummary = BillingProducts.summarizeMapList(playPreview, maxChars = 1024)
            val resolvedPreview = resolvedVariants?.take(24)?.map { item ->
                mapOf(
                    "variantKey" to item.variantKey,
                    "playVariantKey" to item.playVariantKey,
                    "variantSource" to item.variantSource,
                    "productType" to BillingProducts.normalizeType(item.productType),
                    "optionId" to item.optionId,
                )
            }
            val resolvedSummary = BillingProducts.summarizeMapList(resolvedPreview, maxChars = 1024)

            // Server products and settlements share one field, labelled points and settlements;
            // unlike the detailed form, this string gets no further length cap.
            val catalogPreview = "points=${serverSummary.value},settlements=${settlementSummary.value}"
            // The summary form is flagged as truncated when any list was cut at 24 or any
            // summarizer reported truncation.
            val catalogPreviewTruncated =
                needsAnySampling ||
                    requestedSummary.truncated ||
                    serverSummary.truncated ||
                    settlementSummary.truncated ||
                    playSummary.truncated ||
                    resolvedSummary.truncated

            return linkedMapOf(
                "catalog_snapshot_id" to BillingProducts.sanitize(id),
                "google_requested_product_ids" to requestedSummary.value,
                "server_catalog_snapshot" to catalogPreview,
                "google_play_catalog_snapshot" to playSummary.value,
                "resolved_catalog_snapshot" to resolvedSummary.value,
                "catalog_counts" to buildCatalogCountsSummary(
                    matchedVariantCount = playMatched,
                    excludedVariantCount = playExcluded,
                    distinctVariantCount = playProductIds.size,
                    fallbackVariantCount = fallbackCount,
                    playCatalogState = playState,
                    resolvedCatalogState = resolvedState,
                    truncated = catalogPreviewTruncated,
                    includeReportDiagnostics = false,
                ),
            )
        }
        // Detailed form: the same fields plus prices, amounts, currencies, billing periods and
        // display prices, with caps of 1400 characters for the server lists and 1600 for the Play
        // and resolved lists.
        val requestedSummary = BillingProducts.summarizeList(requestedProductIds)

        val serverPreview = serverProducts.take(24).map { product ->
            mapOf(
                "kind" to "product",
                "backendProductId" to product.backendProductId,
                "durationType" to product.durationType,
                "durationValue" to product.durationValue,
                "currency" to product.currencyCode,
                "currencySymbol" to product.currencySymbol,
                "originalPrice" to product.originalPrice,
                "discountPrice" to product.discountPrice,
                "autoRenewPrice" to product.autoRenewPrice,
            )
        }
        val serverSummary = BillingProducts.summarizeMapList(serverPreview, maxChars = 1400)

        val settlementPreview = serverSettlements.take(24).map { item ->
            mapOf(
                "kind" to "settlement",
                "backendProductId" to item.backendProductId,
                "payProductId" to item.payProductId,
                "basePlanId" to item.basePlanId,
                "offerId" to item.offerId,
                "payChannelId" to item.payChannelId,
                "payType" to item.payType,
                "currency" to item.currencyCode,
                "originalAmount" to item.originalAmount,
                "discountAmount" to item.discountAmount,
                "payAmount" to item.payAmount,
                "renewAmount" to item.renewAmount,
                "packageName" to item.packageName,
                "googleBillingPresent" to item.googleBillingPresent.toString(),
            )
        }
        val settlementSummary = BillingProducts.summarizeMapList(settlementPreview, maxChars = 1400)

        val playPreview = playVariants?.take(24)?.map { item ->
            mapOf(
                "productId" to item.productId,
                "productType" to BillingProducts.normalizeType(item.productType),
                "basePlanId" to item.basePlanId,
                "offerId" to item.offerId,
                "purchaseOptionId" to item.purchaseOptionId,
                "priceAmountMicros" to item.priceAmountMicros,
                "formattedPrice" to item.formattedPrice,
                "currency" to item.currencyCode,
                "billingPeriod" to item.billingPeriod,
                "recurrenceMode" to item.recurrenceMode,
            )
        }
        val playSummary = BillingProducts.summarizeMapList(playPreview, maxChars = 1600)

        // Every resolved entry gets priceCompareStatus set to not_evaluated, which matches the
        // fixed value in the counts line.
        val resolvedPreview = resolvedVariants?.take(24)?.map { item ->
            mapOf(
                "variantKey" to item.variantKey,
                "playVariantKey" to item.playVariantKey,
                "backendProductId" to item.backendProductId,
                "payProductId" to item.payProductId,
                "productType" to BillingProducts.normalizeType(item.productType),
                "optionId" to item.optionId,
                "variantSource" to item.variantSource,
                "displayPrice" to item.displayPrice,
                "displayPriceUnit" to item.displayPriceUnit,
                "displayCurrency" to item.displayCurrency,
                "displayFormattedPrice" to item.displayFormattedPrice,
                "displayPriceSource" to item.displayPriceSource,
                "priceCompareStatus" to "not_evaluated",
            )
        }
        val resolvedSummary = BillingProducts.summarizeMapList(resolvedPreview, maxChars = 1600)
        val catalogSummary = "points=${serverSummary.value},settlements=${settlementSummary.value}"

        // Besides the 24-item checks and the summarizer flags, a combined server string longer
        // than 2800 characters counts as truncation, because the payload field is cut to 2800 with
        // take.
        val hasTruncation =
            serverProducts.size > 24 ||
                serverSettlements.size > 24 ||
                playVariants.orEmpty().size > 24 ||
                resolvedVariants.orEmpty().size > 24 ||
                requestedProductIds.size > 24 ||
                catalogSummary.length > 2800 ||
                requestedSummary.truncated ||
                serverSummary.truncated ||
                settlementSummary.truncated ||
                playSummary.truncated ||
                resolvedSummary.truncated

        // The counts line is built before the size check below, so its text still reads
        // truncated=false when nothing has been cut up to this point.
        val catalogCounts = buildCatalogCountsSummary(
            matchedVariantCount = playMatched,
            excludedVariantCount = playExcluded,
            distinctVariantCount = playProductIds.size,
            fallbackVariantCount = fallbackCount,
            playCatalogState = playState,
            resolvedCatalogState = resolvedState,
            truncated = needsAnySampling || hasTruncation,
            includeReportDiagnostics = true,
        )

        val payload = linkedMapOf(
            "catalog_snapshot_id" to BillingProducts.sanitize(id),
            "google_requested_product_ids" to requestedSummary.value,
            "server_catalog_snapshot" to catalogSummary.take(2800),
            "google_play_catalog_snapshot" to playSummary.value,
            "resolved_catalog_snapshot" to resolvedSummary.value,
            "catalog_counts" to catalogCounts,
        )

        // 总长度超限时省略各目录快照，并在数量摘要中标记截断。
        val total = payload.values.sumOf(String::length)
        // The limit counts only the characters of the values, not the keys. For example, a
        // 2800-character server string plus two 1600-character Play and resolved strings already
        // totals 6000, so long requested ids or a long counts line can push the total past 8192.
        if (total > 8192) {
            payload["server_catalog_snapshot"] = "omitted"
            payload["google_play_catalog_snapshot"] = "omitted"
            payload["resolved_catalog_snapshot"] = "omitted"
            // The text replace flips the flag that came from appending the Boolean, so the counts
            // line reads truncated=true even when no list was sampled. The appended marker shows
            // that this came from the size limit rather than from ordinary sampling.
            payload["catalog_counts"] =
                catalogCounts.replace("truncated=false", "truncated=true") + ",catalogPayloadTruncated=true"
        }
        return payload
    }

    /**
     * Writes a comma-separated key=value line in a fixed order, using the snapshot's own list
     * sizes and the values passed in. A null Play or resolved list is printed as 0.
     */
    fun buildCatalogCountsSummary(
        matchedVariantCount: Int,
        excludedVariantCount: Int,
        distinctVariantCount: Int,
        fallbackVariantCount: Int,
        playCatalogState: String,
        resolvedCatalogState: String,
        truncated: Boolean,
        includeReportDiagnostics: Boolean,
    ): String {
        return buildString {
            append("serverProducts=")
            append(serverProducts.size)
            append(",serverSettlements=")
            append(serverSettlements.size)
            append(",googleRequested=")
            append(requestedProductIds.size)
            append(",googleReturnedVariants=")
            append(playVariants?.size ?: 0)
            append(",googleDistinctVariants=")
            append(distinctVariantCount)
            append(",googleMatchedVariants=")
            append(matchedVariantCount)
            append(",googleExcludedVariants=")
            append(excludedVariantCount)
            append(",resolvedVariants=")
            append(resolvedVariants?.size ?: 0)
            append(",backendFallbackVariants=")
            append(fallbackVariantCount)
            append(",playCatalogState=")
            append(playCatalogState)
            append(",resolvedCatalogState=")
            append(resolvedCatalogState)
            // 价格对比字段在此固定为未评估。
            append(",priceCompared=0,priceMatched=0,priceMismatch=0,priceCompareStatus=not_evaluated")
            // Appending the Boolean writes true or false, which is the exact text toReportPayload
            // searches for when it forces truncation.
            append(",truncated=")
            append(truncated)
            // Only the summary form is tagged, so a reader of the line can tell which payload form
            // produced it.
            if (!includeReportDiagnostics) {
                append(",catalogDetails=summary_normal")
            }
        }
    }

    /**
     * Replaces the generated data class text with a Snapshot label and prints the full lists
     * through their own toString, with no 24-item sampling and no character caps.
     */
    override fun toString(): String =
        "Snapshot(id=" + id + ", requestedProductIds=" + requestedProductIds + ", serverProducts=" +
            serverProducts + ", serverSettlements=" + serverSettlements + ", playVariants=" + playVariants +
            ", resolvedVariants=" + resolvedVariants + ")"
}
