package app.dispatch3

import com.renrinex.android.asdk.base.ValueGetListener
import com.renrinex.android.asdk.core.ASDKManager

class ProductsLoader(
    private val listener: ValueGetListener,
    private val productIds: List<String>,
    private val taskId: Int,
) {
    /**
     * taskId 0 queries details through a listener; any other value fetches products directly.
     */
    suspend fun run() {
        when (taskId) {
            0 -> ASDKManager.invokeAfterInitialized(QueryProductDetailsResultListener(listener, productIds, null))
            else -> ASDKManager.getProductsAfterInitSuccess(productIds, listener)
        }
    }
}
