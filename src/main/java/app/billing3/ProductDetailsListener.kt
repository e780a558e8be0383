/*
 * Receives the Google Play product details for one query and resumes the suspended caller's
 * continuation once on each path. On a non-zero response code it logs, passes a
 * PayFailureDiagnostic to callback, and resumes with the exception from
 * GooglePayChannel2.toPayException, or with an empty list when that is null. On success it
 * flattens the details into ProductInfo2 entries, logs the count through manager.log and resumes
 * with the list.
 */
package app.billing3

import androidx.core.widget.k
import app.callback.PayFailureDiagnostic
import app.callback.ProductInfo2
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsResult
import com.google.android.gms.internal.consent_sdk.k6_2
import com.obsator.googlepay.base.ASDKException
import kotlinx.coroutines.CancellableContinuation
import text.BuilderUtil

/**
 * 商品详情查询结果回调：转换为 ProductInfo2 列表后恢复协程，失败时以异常或空列表恢复
 */
class ProductDetailsListener internal constructor(
    private val productType: String?,
    private val callback: (PayFailureDiagnostic) -> Unit,
    private val manager: GooglePayChannel2,
    private val productIds: List<String?>,
    private val continuation: CancellableContinuation<List<ProductInfo2?>?>
) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productsDetailsResult: QueryProductDetailsResult
    ) {
        // A response code of 0 means OK in the Billing library, and any other code takes the
        // failure path.
        if (billingResult.getResponseCode() != 0) {
            val errorMsg = "查询商品详情(" + productType + ")失败: " + billingResult.getResponseCode() + " :::" +
                billingResult.getDebugMessage()
            k.J(
                true, "GooglePayChannel", "queryProductDetails failed: productType={}, code={}, msg={}",
                arrayOf<Any?>(productType, billingResult.getResponseCode(), errorMsg)
            )
            val diagnostic = PayFailureDiagnostic(
                "query_product",
                "GooglePayChannel.queryProductDetails." + productType,
                billingResult.getResponseCode().toString(),
                billingResult.getDebugMessage()
            )
            try {
                // Exceptions thrown by the callback are swallowed, so the continuation below is
                // still resumed.
                callback.invoke(diagnostic)
            } catch (_: Exception) {
            }
            // The first product id is passed, or an empty string when productIds is empty. A null
            // result means the code is not raised as an error, and the caller gets an empty list
            // instead.
            val exception: ASDKException? = GooglePayChannel2.toPayException(
                billingResult.getResponseCode(),
                productIds.firstOrNull() ?: ""
            )
            if (exception != null) {
                continuation.resumeWith(Result.failure(exception))
            } else {
                continuation.resumeWith(Result.success(emptyList()))
            }
            return
        }
        val productInfoList = ArrayList<ProductInfo2>()
        for (details in productsDetailsResult.getProductDetailsList()) {
            BuilderUtil.logJoined("检查到商品[", details.getName(), "]", manager.log, 4)
            // Subscriptions add one entry per offer with a null one-time offer, so a product with
            // two offers adds two entries, and a subs product with null offers adds none.
            if (details.getProductType() == "subs") {
                val offers = details.getSubscriptionOfferDetails()
                if (offers != null) {
                    for (offer in offers) {
                        productInfoList.add(
                            ProductInfo2(
                                details.getProductId(),
                                details.getName(),
                                details.getTitle(),
                                details.getDescription(),
                                details.getProductType(),
                                null,
                                offer
                            )
                        )
                    }
                }
            } else {
                // Every other product type adds a single entry that carries its one-time offer
                // details and no subscription offer.
                productInfoList.add(
                    ProductInfo2(
                        details.getProductId(),
                        details.getName(),
                        details.getTitle(),
                        details.getDescription(),
                        details.getProductType(),
                        details.getOneTimePurchaseOfferDetails()
                    )
                )
            }
        }
        manager.log.logRaw(
            4,
            k6_2.k(
                productInfoList.size,
                "成功查询到",
                "个[",
                productType,
                "]商品"
            )
        )
        // Resumes with success even when no product details came back and the list is empty.
        continuation.resumeWith(Result.success(productInfoList))
    }
}
