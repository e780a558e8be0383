/*
 * Builds suspend lambdas that do their work only when invoked in a coroutine scope. The first
 * launches two tracking jobs. The second reads and parses the switch config stored under "banner"
 * into a BannerLoadResult. The third reports a purchase confirmation to a callback. The banner
 * task stores the last raw value, country and version code on the manager, so a repeat read with
 * the same input writes only a short debug line instead of the full config.
 */
package app.billing

import android.util.Log
import androidx.core.widget.k
import app.banner3.BannerAdManager
import app.banner3.BannerConfigLogger
import banner.BannerLoadResult
import callbacks.BoundCallback
import com.android.billingclient.api.BillingResult
import com.obsator.googlepay.base.ASDKException
import com.obsator.googlepay.base.PurchaseConfirmException
import com.obsator.swtich.SwitchConfig
import app.billing3.GooglePayChannel2 as GooglePayChannel
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.callback.PayFailureDiagnostic
import app.callback.PayPurchase
import rules.resolveLoadResult
import app.shared.Wrapper2
import tracking.TrackedState

/**
 * Starts the two jobs of the host in the receiving scope and returns the second one.
 */
internal fun nodeJobsTask(
    host: NodeHost,
    node: n4.e1_2,
    state: TrackedState,
    composeState: androidx.compose.runtime.p,
): suspend CoroutineScope.() -> Job = {
    launch { host.trackNode(node, state) }
    launch { host.trackComposition(composeState) }
}

/**
 * Reads and parses the banner config; an unparsable config yields INVALID_CONFIG.
 */
internal fun bannerConfigReadTask(
    country: String?,
    manager: BannerAdManager,
    context: String,
    trigger: String,
    requestCountry: String?,
): suspend CoroutineScope.() -> BannerLoadResult = {
    val raw = SwitchConfig.getConfig("banner")
    val input = Triple(raw, country, 108100)
    val logger = manager.log
    val unchanged = input == manager.lastConfigInput
    val changed = !unchanged
    manager.lastConfigInput = input
    // Detailed logs are only written when the input differs from the last read.
    if (!unchanged) {
        // The source is judged only by whether requestCountry was supplied, not by where country
        // itself came from.
        val countrySource = if (requestCountry != null) "request_config" else "system_locale"
        // The raw config is cut to 1800 characters. For example, a 2000-character config logs
        // rawLength[2000], its first 1800 characters and truncated[true], while a null config logs
        // rawLength[null] and truncated[false].
        logger.logRaw(
            Log.INFO,
            "banner config read, $context, trigger[$trigger], key[banner], country[$country], " +
                    "countrySource[$countrySource], versionCode[108100], rawLength[${raw?.length}], " +
                    "raw[${raw?.take(1800)}], truncated[${(raw?.length ?: 0) > 1800}]"
        )
    } else {
        logger.logRaw(
            Log.DEBUG,
            "banner config read, $context, trigger[$trigger], input[unchanged], detailed logs omitted"
        )
    }
    try {
        // A null raw config throws here, which the generic catch below turns into INVALID_CONFIG.
        val config = manager.configParser.parse(
            raw!!,
            manager.parseContext,
            BannerConfigLogger(changed, manager, context, 0)
        )
        // The parsed summary is logged only on a changed input, and the summary text after the
        // context is also capped at 1800 characters.
        if (changed) {
            val targeting = config.targeting
            logger.logRaw(
                Log.INFO,
                "banner config parsed, $context, " +
                        ("enabled[${config.enabled}], countries[${targeting.countries}], " +
                                "versionCodes[${targeting.versionCodes}], ratio[${targeting.ratio}]").take(1800)
            )
        }
        // The value of this call is the lambda's result on the success path.
        resolveLoadResult(
            config,
            country,
            BannerConfigLogger(changed, manager, context, 1),
            BoundCallback(manager, 23)
        )
    } catch (e: CancellationException) {
        // Cancellation is rethrown so a cancelled coroutine stops instead of being reported as an
        // invalid config.
        throw e
    } catch (e: Exception) {
        logger.logCrash(
            Log.WARN,
            "banner config invalid, $context, result[INVALID_CONFIG], action[close_ad]",
            e
        )
        BannerLoadResult.INVALID_CONFIG
    }
}

/**
 * Reports the outcome of a purchase confirmation to the callback.
 */
internal fun confirmResultTask(
    result: BillingResult?,
    channel: GooglePayChannel,
    purchase: PayPurchase,
    callback: Wrapper2,
    error: Ref.ObjectRef<Throwable?>,
): suspend CoroutineScope.() -> Unit = {
    if (result != null && result.responseCode == 0) {
        // A response code of 0 is the billing library's OK code.
        channel.logger.logRaw(Log.DEBUG, "订单确认成功: ${purchase.orderId}")
        callback.onSucceed(purchase.orderId.orEmpty())
    } else {
        // BillingResult always carries a debug message, so this fallback text applies only when
        // result is null.
        val errorMessage = result?.debugMessage ?: "确认过程发生异常"
        k.J(
            true, "GooglePayChannel", "confirmPurchase failed: orderId={}, code={}, msg={}",
            purchase.orderId,
            result?.responseCode, errorMessage
        )
        // The cause is the captured error if there is one, otherwise a new IllegalStateException
        // that carries the response code and message.
        val exception: ASDKException = PurchaseConfirmException(
            "订单'${purchase.orderId}'确认失败: $errorMessage",
            error.element ?: IllegalStateException(
                "GooglePayChannel.confirmPurchase failed: code=${result?.responseCode}, msg=$errorMessage"
            )
        )
        exception.diagnostic = PayFailureDiagnostic(
            stage = "confirm",
            source = "GooglePayChannel.confirmPurchase",
            code = if (error.element == null && result != null) {
                result.responseCode.toString()
            } else {
                "confirmation_exception"
            },
            message = error.element?.message ?: errorMessage,
        )
        callback.onFailed(exception)
    }
}
