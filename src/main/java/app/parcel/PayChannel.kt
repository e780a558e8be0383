package app.parcel

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.renrinex.android.asdk.base.Payment
import com.renrinex.android.asdk.base.Purchase
import com.renrinex.android.asdk.base.PurchaseConfirmListener

/**
 * One payment channel of the payment SDK (WebChannel, GooglePayChannel): set up with its server
 * parameters, it pays an order, confirms a purchase, recovers unfinished purchases and follows the
 * host activity.
 */
interface PayChannel {
    fun getId(): Long

    fun init(channelId: Long, context: Context, channelInitParams: ChannelInitParams)

    fun pay(context: Context, payment: Payment, purchaseCallback: PayListener)

    fun confirmPurchase(purchase: Purchase, listener: PurchaseConfirmListener)

    fun checkPurchasesNeedRecover()

    fun onActivityPause(activity: Activity)

    fun onActivityResume(activity: Activity)

    fun onOutsidePayCallback(context: Context, uri: Uri)
}
