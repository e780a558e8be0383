package app.vip

import java.util.LinkedHashMap

/**
 * 支付匹配诊断信息。
 *
 * @param catalogSnapshotId 商品目录快照 ID
 * @param selectedVariantKey 选中的商品变体 key
 * @param failReason 匹配失败原因
 */
data class PayMatchDiagnostic(
    val catalogSnapshotId: String,
    val selectedVariantKey: String,
    val failReason: String,
) {
    /**
     * Insertion order is kept. catalog_snapshot_id is left out when the sanitized value is blank
     * or equals "empty" or "missing". The other two keys are always present.
     */
    fun toMap(): LinkedHashMap<String, String> {
        return linkedMapOf<String, String>().apply {
            BillingProducts.sanitize(catalogSnapshotId)
                .takeUnless { it.isBlank() || it == "empty" || it == "missing" }
                ?.let { put("catalog_snapshot_id", it) }
            put("selected_variant_key", BillingProducts.sanitize(selectedVariantKey))
            put("fail_reason", BillingProducts.sanitize(failReason))
        }
    }
}
