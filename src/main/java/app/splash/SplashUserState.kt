package app.splash

import app.callback.PayPurchase
import app.vip.PurchaseRecoveryManager

/**
 * Handlers told apart by kind. Kind 9: the purchase recover handler GooglePayManager.init gives the
 * Google Pay channel (GooglePayChannel2.purchaseRecoverHandler): the unconfirmed purchases it found
 * go to PurchaseRecoveryManager.recoverPurchases.
 */
class SplashUserState(val kind: Int) : (List<PayPurchase>) -> Unit {
    override fun invoke(purchases: List<PayPurchase>) {
        when (kind) {
            9 -> PurchaseRecoveryManager.recoverPurchases(purchases)
            else -> throw IllegalArgumentException("SplashUserState kind $kind")
        }
    }
}
