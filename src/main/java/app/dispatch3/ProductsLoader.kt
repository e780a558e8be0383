/*
 * Routes a product-details request for productIds to one of two ASDKManager calls chosen by
 * taskId, with results going to listener.
 */
package app.dispatch3

import com.renrinex.android.asdk.base.ValueGetListener
import com.renrinex.android.asdk.core.ASDKManager
import com.renrinex.android.asdk.core.net.entity.Product

class ProductsLoader(
    private val listener: ValueGetListener<List<Product>>,
    private val productIds: List<String>,
    private val taskId: Int,
) {
    suspend fun run() {
        when (taskId) {
            // Only taskId 0 wraps listener and ids for initDetectedResult; any other value, such
            // as 1, calls getProductsAfterInitSuccess directly.
            0 -> ASDKManager.initDetectedResult(QueryProductDetailsResultListener(listener, productIds))
            else -> ASDKManager.getProductsAfterInitSuccess(productIds, listener)
        }
    }
}
