// Roles of PaymentTask that nothing builds or calls, set aside unchanged (out of the build).
package app.coroutines

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.webkit.WebView
import androidx.appcompat.app.o
import ads.bridge.DispatchHolder
import app.continuation.CollectorContinuation
import app.continuation.SourceState
import app.continuation.StateMachineContinuation
import app.holders.ProfileDataHolder
import app.targets.TargetState
import app.tasks.JsValueCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams
import com.renrinex.android.asdk.base.OrderNotFoundException
import com.renrinex.android.asdk.base.Purchase
import com.renrinex.android.asdk.base.PurchaseConfirmListener
import com.renrinex.android.asdk.channel.google.GooglePayChannel
import compress.ZipUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.zip.ZipOutputStream
import org.json.JSONObject

/**
 * caseId picks one of three roles, and subject and the three inputs are cast to the types that
 * role needs. The secondary constructor always builds role 2 with no subject.
 */
class PaymentTaskRoles(private var subject: Any?, private val input1: Any?, private val input2: Any?, private val input3: Any?, private val caseId: Int) {
    constructor(holder: ProfileDataHolder, source: SourceState, target: TargetState) :
        this(null, holder, source, target, 2)

    suspend fun execute(scope: CoroutineScope) {
        when (caseId) {
            0 -> {
                val purchaseConfirmListener = input1 as PurchaseConfirmListener
                var purchase = subject as Purchase
                // Missing extra data is parsed as an empty object. Text that fails to parse leaves
                // paramsJson null, which leads to the failure branch.
                var paramsJson = try {
                    JSONObject(purchase.getChannelExtraData() ?: "{}")
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                var purchaseToken = paramsJson?.optString("purchaseToken")
                // optString yields an empty string for a missing key, so only a non-empty token
                // counts as found; otherwise the listener fails with the order id.
                if (purchaseToken != null && purchaseToken.length != 0) {
                    var params = QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                    (input2 as BillingClient).queryPurchasesAsync(params, PayChannel(input3 as GooglePayChannel, 3))
                    // Success is reported right after the query starts, without waiting for its
                    // result.
                    purchaseConfirmListener.onSucceed(purchase.getOrderId())
                } else {
                    purchaseConfirmListener.onFailed(OrderNotFoundException(purchase.getOrderId()))
                }
            }
            1 -> {
                val webView = subject as WebView
                // The script is the source followed by a call to handle with the argument. Source
                // "f()" and argument "1" give "f()\nhandle(1)", and a null argument gives
                // "handle()".
                val script = (input1 as String) + "\nhandle(" + ((input2 as String?) ?: "") + ")"
                webView.evaluateJavascript(script, JsValueCallback(input3 as (String?) -> Unit, 0))
            }
            2 -> {
                val holder = input1 as ProfileDataHolder
                val source = input2 as SourceState
                // Both jobs start undispatched, so each runs on the caller until its first
                // suspension, with the collector running before the state machine.
                scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    CollectorContinuation(holder, source, 0).invoke(this)
                }
                val target = input3 as TargetState
                scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    StateMachineContinuation(holder, target, 0).invoke(this)
                }
            }
        }
    }
}
