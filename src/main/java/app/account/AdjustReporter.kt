/*
 * Sends Adjust analytics events. doReport builds an event from a stage's token, lets an optional
 * callback change it and then tracks it, turning any exception into a logged false.
 * reportMemberPurchase first checks the order id, amount and currency, then passes them to
 * doReport through a MemberPurchaseCallback.
 */
package app.account

import adjust.ReportStage
import app.log.VerificationLogger
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.seldenia.booster.utils.MemberPurchaseCallback
import java.util.Locale

object AdjustReporter {

    val log = VerificationLogger("AdjustReportLog")

    fun doReport(code: ReportStage, callback: ((Any?) -> Any?)?): Boolean {
        return try {
            log.logRaw(4, "doReport, code: ${code.name}")
            val adjustEvent = AdjustEvent(code.token)
            // The callback runs before trackEvent so that its changes to the event, such as a
            // deduplication id, are part of what is sent.
            callback?.invoke(adjustEvent)
            Adjust.trackEvent(adjustEvent)
            true
        } catch (e: Exception) {
            log.logError("doReport failed, code: ${code.name}, error: ${e.message}")
            false
        }
    }

    fun reportMemberPurchase(orderId: String, amount: String, currency: String): Boolean {
        if (orderId.isBlank()) {
            log.logRaw(5, "skip member_purchase: blank order id")
            return false
        }
        // Rounded to two decimal places
        val normalizedRevenue = amount.trim().toDoubleOrNull()
            ?.takeIf { it.isFinite() && it >= 0.0 }
            ?.let { Math.round(it * 100.0) / 100.0 }
        // After trimming and upper-casing, the currency must be exactly three ASCII letters: " usd
        // " becomes "USD", while "US" or "US1" becomes null.
        val normalizedCurrency = currency.trim().uppercase(Locale.ROOT)
            .takeIf { it.length == 3 && it.all { char -> char in 'A'..'Z' } }
        // Example: amount "12.346" becomes 1234.6, rounds to 1235 and gives 12.35. Amounts of
        // "-1", "NaN", "Infinity" or "abc" give null, so the purchase is logged and skipped.
        if (normalizedRevenue == null || normalizedCurrency == null) {
            log.logRaw(
                5,
                "skip member_purchase: invalid revenue, orderId[$orderId] amount[$amount] currency[$currency]"
            )
            return false
        }

        return doReport(
            ReportStage.member_purchase,
            MemberPurchaseCallback(13, orderId, normalizedRevenue, normalizedCurrency)
        )
    }
}
