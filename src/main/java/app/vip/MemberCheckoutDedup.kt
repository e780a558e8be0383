/*
 * Reports a member checkout event at most once per order id by keeping a newline-separated ledger
 * of order ids in shared preferences. reportMemberCheckout skips blank or already-recorded ids and
 * calls AdjustReporter.doReport. It appends the id only when that call returns true, so an
 * unreported order stays eligible for a later attempt. isDuplicate and appendToLedger each hold
 * ledgerLock. Every failure is logged and swallowed rather than thrown to the caller.
 */
package app.vip

import android.content.Context
import app.account.ActionCallback
import adjust.ReportStage
import app.account.AdjustReporter
import app.init.AppBootstrap
import app.log.VerificationLogger

object MemberCheckoutDedup {
    private val logger = VerificationLogger("VipAdjustEventReporter")
    /**
     * Lets an append's read, check and write finish without another locked read or append in this
     * process running in between.
     */
    private val ledgerLock = Any()

    @JvmStatic
    fun isDuplicate(key: String, orderId: String): Boolean {
        return try {
            synchronized(ledgerLock) {
                readLedger(key).contains(orderId)
            }
        } catch (e: Exception) {
            logger.logCrash(
                5,
                "dedup ledger read failed: " +
                    "key[" + key + "], orderId[" + orderId + "]," +
                    " msg[" + e.message + "]",
                e,
            )
            // A failed read counts as "not seen", so the order may be reported again rather than
            // skipped.
            false
        }
    }

    @JvmStatic
    fun readLedger(key: String): List<String> {
        val context = AppBootstrap.getContext()
        val prefs = context.getSharedPreferences(
            "pz_adjust_member",
            Context.MODE_PRIVATE,
        )
        // A missing key gives an empty string, and splitting that yields one blank entry, which
        // the filter drops, so the ledger reads as empty.
        val raw = prefs.getString(key, "") ?: ""
        return raw.split('\n').filterNot { it.isBlank() }
    }

    @JvmStatic
    fun appendToLedger(key: String, orderId: String) {
        try {
            synchronized(ledgerLock) {
                val current = readLedger(key)
                // Blank ids and ids already present leave the stored ledger untouched.
                if (orderId.isBlank() || current.contains(orderId)) {
                    return
                }
                var next = current + orderId
                // Keeps only the newest 200 ids; with 200 stored, adding one gives 201 and the
                // oldest is dropped.
                if (next.size > 200) {
                    next = next.takeLast(200)
                }
                val context = AppBootstrap.getContext()
                val prefs = context.getSharedPreferences(
                    "pz_adjust_member",
                    Context.MODE_PRIVATE,
                )
                // apply() updates the in-memory preferences at once and writes to disk later, so
                // the next readLedger already sees the new id.
                prefs.edit().putString(key, next.joinToString("\n")).apply()
            }
        } catch (e: Exception) {
            logger.logCrash(
                5,
                "dedup ledger write failed: " +
                    "key[" + key + "], orderId[" + orderId + "]," +
                    " msg[" + e.message + "]",
                e,
            )
        }
    }

    @JvmStatic
    fun reportMemberCheckout(orderId: String, productId: String) {
        try {
            if (orderId.isBlank()) {
                logger.logRaw(5, "skip member_checkout: blank order id, productId[" + productId + "]")
                return
            }
            if (isDuplicate("checkout_order_ids", orderId)) {
                logger.logRaw(4, "skip member_checkout: duplicated orderId[" + orderId + "]")
                return
            }
            val reported = AdjustReporter.doReport(
                ReportStage.member_checkout,
                ActionCallback(orderId, 0),
            )
            // The id is left out of the ledger, so a later call for this order tries again.
            if (!reported) {
                logger.logRaw(
                    5,
                    "member_checkout not reported, kept unmarked: orderId[" + orderId + "]",
                )
                return
            }
            // Recorded only after a successful report, which is what lets isDuplicate suppress
            // repeats.
            appendToLedger("checkout_order_ids", orderId)
            logger.logRaw(
                4,
                "report member_checkout: orderId[" + orderId + "], productId[" + productId + "]",
            )
        } catch (e: Exception) {
            logger.logCrash(
                5,
                "report member_checkout failed: orderId[" + orderId + "], msg[" + e.message + "]",
                e,
            )
        }
    }
}
