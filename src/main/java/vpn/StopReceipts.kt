package vpn

import app.vpn2.ReceiptStore
import app.vpn2.VpnClient
import app.vpn2.backendOwnership
import com.seldenia.booster.HuHuSolteZo

/** The backend's stop receipts, shared by the app's processes (VpnClient.backendOwnership). */
object StopReceipts {
    @JvmStatic
    fun store(): ReceiptStore = VpnClient.backendOwnership()
}

/** This client's id in the backend's stop receipts ("id:..."): the app's package name. */
val VpnClient.clientId: String get() = HuHuSolteZo.context.packageName
