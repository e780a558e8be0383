package app.dispatch3

import com.renrinex.android.asdk.base.ASDKNotInitializedException
import com.renrinex.android.asdk.base.ValueGetListener
import com.renrinex.android.asdk.core.ASDKManager
import com.renrinex.android.asdk.core.net.entity.Product
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * What a product query (ProductsLoader kind 0) does once the SDK's init is known: a ready SDK
 * fetches [productIds] for [listener]; one whose init failed tells [listener] on the main thread
 * (ASDKNotInitializedException with the init error's message).
 */
class QueryProductDetailsResultListener(
    private val listener: ValueGetListener<List<Product>>,
    private val productIds: List<String>,
) : (Boolean) -> Unit {
    override fun invoke(ready: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            if (ready) {
                ASDKManager.getProductsAfterInitSuccess(productIds, listener)
            } else {
                ASDKManager.logger.info("getProducts init error: ${ASDKManager.initError?.message}, need retry init.")
                withContext(Dispatchers.Main) {
                    listener.onFailed(ASDKNotInitializedException(ASDKManager.initError?.message ?: ""))
                }
            }
        }
    }
}
