/*
 * Immutable pairing of a payment channel with the product quoted through it.
 */
package app.dispatch3

import com.renrinex.android.asdk.core.net.entity.PayChannelInfo
import com.renrinex.android.asdk.core.net.entity.Product

data class MiniGameChannelQuote(
    public val channel: PayChannelInfo,
    public val product: Product
)
