/*
 * Caches products by id in insertion order and resolves one on demand. getProduct checks the cache
 * first; on a miss it suspends while a DispatchTask posted to the shared handler fetches the
 * product, then feeds the response through cacheProducts and reads the cache again. A fetched
 * product is therefore returned only if its id equals the requested key.
 */
package app.channel

import android.app.Application
import task.dispatch.DispatchTask
import logging.Logger2
import app.asdk.net.NetManager
import app.bridge.HandlerHolder
import com.renrinex.android.asdk.core.ASDKManager
import com.renrinex.android.asdk.core.log.LoggerFactory
import com.renrinex.android.asdk.core.net.entity.GetProductReq
import com.renrinex.android.asdk.core.net.entity.GetProductRsp
import com.renrinex.android.asdk.core.net.entity.Product
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.LinkedHashMap

public class ProductHolder {
    public final val logger: Logger2
    public final val products: LinkedHashMap<Any, Product>
    public final val productsView: LinkedHashMap<Any, Product>

    init {
        val logger = LoggerFactory.getLogger("ProductionHolderLog")
        this.logger = logger
        // products and productsView share one map; writes go through products and reads through
        // productsView.
        val linkedHashMap = LinkedHashMap<Any, Product>()
        this.products = linkedHashMap
        this.productsView = linkedHashMap
    }

    /**
     * A later product with an already cached id replaces the value but keeps that key's original
     * position in the map.
     */
    public fun cacheProducts(products: List<Product>) {
        products.forEachIndexed { i, product ->
            val business_name = java.lang.StringBuilder().apply {
                append("add: ")
                append(i)
                append(", ")
                append(product.id)
            }.toString()
            this.logger.debug(business_name)
            this.products.put(product.id, product)
        }
    }

    public suspend fun getProduct(pageId: String, appUserId: Long): Product? {
        // pageId is used directly as the product id key.
        val cachedProduct = this.productsView.get(pageId)
        if (cachedProduct != null) {
            this.logger.info(
                "get product: " +
                        pageId +
                        " by cache, show select dialog.")
            return cachedProduct
        }
        val businessName: Application = ASDKManager.app
        val req = GetProductReq(listOf(pageId), appUserId)
        NetManager.logger
        // The request runs on the handler; the task resumes the continuation with the response.
        val rsp = suspendCancellableCoroutine<GetProductRsp> { continuation ->
            HandlerHolder.getHandler().post(DispatchTask(14, req, businessName, continuation, false))
        }
        val products = rsp.products
        // A response without products becomes an empty list, so the method then returns null.
        val collection: List<Product> = products?.values?.toList() ?: emptyList()
        this.logger.info(
            "get product: " +
                    pageId +
                    " by fetch, result: " +
                    collection.map { product ->
                        product.id
                    })
        this.cacheProducts(collection)
        // Example: asking for "p1" when the response holds only "p2" caches p2 and still returns
        // null.
        return this.productsView.get(pageId)
    }
}
