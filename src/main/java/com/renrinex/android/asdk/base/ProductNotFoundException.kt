/*
 * Exception whose message names the product id that was not found; it has no cause.
 */
package com.renrinex.android.asdk.base

class ProductNotFoundException(productId: String) :
    ASDKException("Product with id '${productId}' not found", null)
