package app.parcel

import com.renrinex.android.asdk.base.Purchase

/**
 * Told how one channel payment ended: the purchase on success, the cause on failure.
 */
interface PayListener {
    fun onSuccess(purchase: Purchase)

    fun onFailure(throwable: Throwable)
}
