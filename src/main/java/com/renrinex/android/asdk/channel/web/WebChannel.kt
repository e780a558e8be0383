/*
 * Runs a payment through a web page and reports the outcome to a PayListener. pay opens the
 * order's pay URL in a half-screen or full-screen web view activity, or in an external browser,
 * depending on the value read in init. Afterwards either a deep-link callback arrives in
 * onOutsidePayCallback, or the user returns to an activity and onActivityResume shows a yes/no
 * result dialog. Both paths end in a cancel report or in retryPay, which launches
 * queryPaymentResult to check the order. The payment, the listener and two flags are shared state
 * that pay sets and that onPaySucceed or notifyPayFailed clear.
 */
package com.renrinex.android.asdk.channel.web

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.app.Dialog
import android.content.DialogInterface
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.TextView

import app.parcel.ChannelInitParams
import app.parcel.PayChannel
import app.parcel.PayListener

import app.tasks.queryPaymentResult

import logging.LogManager

import com.renrinex.android.asdk.base.ASDKPublic
import com.renrinex.android.asdk.base.OrderNotFoundException
import com.renrinex.android.asdk.base.Payment
import com.renrinex.android.asdk.base.PaymentCanceledException
import com.renrinex.android.asdk.base.Purchase
import com.renrinex.android.asdk.base.PurchaseConfirmListener
import com.renrinex.android.asdk.core.ASDKManager
import com.renrinex.android.asdk.core.R
import com.renrinex.android.asdk.core.net.entity.OrderInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.math.min

/**
 * Holds one payment in flight at a time; a second pay call replaces the payment and listener of
 * the first.
 */
class WebChannel : PayChannel, ASDKPublic {

    /**
     * The order being paid; while null, callbacks and the result dialog do nothing and retryPay
     * reports the order as not found.
     */
    private var payment: Payment? = null
    /**
     * Set by the first handled deep-link callback, so duplicates are ignored and onActivityResume
     * no longer shows the result dialog.
     */
    private var callbackReceived = false
    private var payListener: PayListener? = null
    /**
     * Keeps each later resume from stacking another result dialog; it is cleared only when the
     * payment ends.
     */
    private var resultDialogShowing = false
    /**
     * Defaults to the half-screen web view if init never runs.
     */
    private var useInnerBrowser : String =  "2"
    private var channelId = 0L
    override fun getId(): Long {
        return channelId
    }
    override fun init(channelId: Long, context: Context, channelInitParams: ChannelInitParams) {
        this.channelId = channelId
        // A missing key becomes the string "null" through toString on a null value, and pay routes
        // it like "2". A non-string value is matched by its string form, so 1 and "1" both select
        // the full-screen web view.
        useInnerBrowser = channelInitParams.values["useInnerBrowser"].toString()
        LogManager.logger.info("-----init----useInnerBrowser-$useInnerBrowser")
    }

    override fun pay(context: Context, payment: Payment, purchaseCallback: PayListener) {
        val payUrl = payment.payUrl
        val uri = payUrl?.let { Uri.parse(it) }
        // Used only for the log line; it is empty when there is no URL or the URL has no host.
        val host = uri?.host ?: ""

        LogManager.logger.info(
            "---start---pay----" + ASDKManager.isStartingPay()
                    + ", hasPayUrl=" + (payUrl != null)
                    + ", host=" + host
        )


        // Fails before any state is stored, so the fields of an earlier payment stay as they were.
        if (payUrl == null) {
            val exception = Exception("pay url is empty")

            purchaseCallback.onFailure(exception)
            return
        }
        // Stored and reset before the page opens, so a callback or resume for this payment sees
        // fresh flags.
        this.payment = payment
        this.callbackReceived = false
        this.resultDialogShowing = false
        this.payListener = purchaseCallback
        when(useInnerBrowser){
            "2" -> {
                val intent = Intent(context, PayWebViewHalfScreenActivity::class.java)
                intent.data = Uri.parse(payUrl)
                // Starting an activity from a non-Activity context needs NEW_TASK; an Activity
                // context keeps the web view in its own task.
                if (context is Application) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
            "1" -> {
                val intent = Intent(context, PayWebViewActivity::class.java)
                intent.data = Uri.parse(payUrl)
                if (context is Application) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
            "null" -> {
                val intent = Intent(context, PayWebViewHalfScreenActivity::class.java)
                intent.data = Uri.parse(payUrl)
                if (context is Application) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
            else -> {
                // No in-app browser requested: hand the pay URL to an external browser
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(payUrl))
                // Always NEW_TASK, because the browser is another app and the context may not be
                // an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Confirms the order at once and makes no server call.
     */
    override fun confirmPurchase(purchase: Purchase, listener: PurchaseConfirmListener) {
        listener.onSucceed(purchase.orderId)
    }

    override fun checkPurchasesNeedRecover() {
    }

    override fun onActivityPause(activity: Activity) {
        LogManager.logger.info("---DialogActivityTag----start---pay-----onActivityPause-"+ ASDKManager.isStartingPay())

    }

    override fun onActivityResume(activity: Activity) {
        LogManager.logger.info("---DialogActivityTag----start---pay-----onActivityResume-"+ ASDKManager.isStartingPay())

        // Example: the user comes back from the browser with Back and no deep link arrives, so
        // once pay is no longer starting, the dialog asks whether the payment was completed.
        if (!ASDKManager.isStartingPay() && !resultDialogShowing && !callbackReceived) {

            resultDialogShowing = true
            showResultDialog(activity)
        }
    }

    override fun onOutsidePayCallback(context: Context, uri: Uri) {
        if (payment == null) {
            return
        }
        // Example: for package com.example.game only com.example.game.asdkcallback URIs are
        // handled; any other scheme is ignored.
        if (uri.scheme != "${context.packageName}.asdkcallback") {
            return
        }
        if (callbackReceived) {
            return
        }

        // The host picks the status rule: "payermax" cancels on CLOSED and "common" cancels on the
        // canceled constant. Every other status, and every other host, counts as a possible
        // payment and is checked through retryPay.
        when (uri.host) {
            "payermax" -> {
                if (uri.getQueryParameter("status") == "CLOSED") {
                    callbackReceived = true
                    notifyPayFailed(PaymentCanceledException(payment?.orderId ?: "", null))

                    return
                }
                callbackReceived = true
                retryPay(context)
            }

            "common" -> {
                if (uri.getQueryParameter("status") == COMMON_STATUS_CANCELED) {
                    callbackReceived = true
                    notifyPayFailed(PaymentCanceledException(payment?.orderId ?: "", null))

                    return
                }
                callbackReceived = true
                retryPay(context)
            }

            else -> {
                callbackReceived = true
                retryPay(context)
            }
        }
    }

    /**
     * Not cancelable, so the user must choose: yes queries the payment again and no opens the
     * give-up dialog. It does nothing if the activity is finishing or no payment is in flight.
     */
    fun showResultDialog(activity: Activity) {
        if (activity.isFinishing) {
            return
        }
        if (payment == null) {
            return
        }

        AlertDialog.Builder(activity)
            .setTitle(R.string.web_channel_result_dialog_title)
            .setMessage(R.string.web_channel_result_dialog_content)
            .setPositiveButton(R.string.yes) { _, _ -> retryPay(activity) }
            .setNegativeButton(R.string.no) { _, _ -> showGiveUpDialog(activity) }
            .setCancelable(false)
            .show().setCanceledOnTouchOutside(false)
    }

    /**
     * Static entry points that take the channel explicitly; each one repeats what the matching
     * dialog lambda or click listener in this class does.
     */
    companion object {

        /**
         * Status value that the "common" callback host treats as a cancel.
         */
        const val COMMON_STATUS_CANCELED = "canceled"

        const val COMMON_STATUS_SUCCEED = "succeed"

        val DEBUG_PACKAGE_NAME_NAME: String? = null

        /** The result dialog's "yes" (app.tasks.DialogClickRouter kind 0): query the payment again. */
        @JvmStatic
        fun handleDialogClick(channel: WebChannel, activity: Activity, dialog: DialogInterface, which: Int) {
            channel.retryPay(activity)
        }

        /** The result dialog's "no" (DialogClickRouter kind 1): ask whether to give up the payment. */
        @JvmStatic
        fun handleAlertClick(channel: WebChannel, activity: Activity, dialog: DialogInterface, which: Int) {
            channel.showGiveUpDialog(activity)
        }

        /** The give-up dialog's "no" (DialogClickRouter kind 2): back to the result dialog. */
        @JvmStatic
        fun handlePromptClick(channel: WebChannel, activity: Activity, dialog: DialogInterface, which: Int) {
            channel.showResultDialog(activity)
        }

        /**
         * The payment result dialog's retry button (app.tasks.ClickActionListener kind 0): handled once
         * ([clicked]); the dialog closes and the payment is queried again.
         */
        @JvmStatic
        fun onRetryClicked(clicked: kotlin.jvm.internal.Ref.BooleanRef, dialog: Dialog, channel: WebChannel, context: Context, view: View) {
            if (clicked.element) return
            clicked.element = true
            dialog.dismiss()
            channel.retryPay(context)
        }

        /** The payment result dialog's close button (ClickActionListener kind 1): handled once; the payment ends as canceled. */
        @JvmStatic
        fun onCloseClicked(clicked: kotlin.jvm.internal.Ref.BooleanRef, dialog: Dialog, channel: WebChannel, payment: Payment, view: View) {
            if (clicked.element) return
            clicked.element = true
            dialog.dismiss()
            channel.notifyPayFailed(PaymentCanceledException(payment.orderId, null))
        }

        /** The give-up dialog's "yes" (app.tasks.DialogClickDispatcher kind 0): the payment ends as canceled. */
        @JvmStatic
        fun handleChannelDialogClick(channel: WebChannel, dialog: DialogInterface, which: Int) {
            channel.notifyPayFailed(PaymentCanceledException(channel.payment?.orderId ?: "", null))
        }
    }

    /**
     * Yes ends the payment as canceled; no reopens the result dialog, so the two dialogs alternate
     * until the user answers yes in one of them. Unlike the result dialog, it does not check for a
     * missing payment.
     */
    fun showGiveUpDialog(activity: Activity) {
        if (activity.isFinishing) {
            return
        }
        val dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.web_channel_give_up_dialog_title)
            .setMessage(R.string.web_channel_give_up_dialog_content)
            .setPositiveButton(R.string.yes) { _, _ ->
                notifyPayFailed(PaymentCanceledException(payment?.orderId ?: "", null))
            }
            .setNegativeButton(R.string.no) { _, _ -> showResultDialog(activity) }
            .show()
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false)
    }

    fun retryPay(context: Context) {
        // Reads the field into a local, so the null check still holds if notifyPayFailed clears
        // the field before the coroutine runs.
        val payment = payment
        if (payment == null) {
            notifyPayFailed(OrderNotFoundException("null"))
            return
        }
        // Creates a new scope on each call that is tied to no lifecycle; queryPaymentResult starts
        // on the main thread.
        CoroutineScope(Dispatchers.Main).launch { queryPaymentResult(context, payment) }
    }

    /** The server's info of [payment]'s order (queryPaymentResult polls it off the main thread). */
    internal suspend fun queryOrderInfo(payment: Payment): OrderInfo = ASDKManager.queryOrderInfo(payment.orderId)

    /**
     * Shows the retry/close result dialog; the layout is inflated with the system's densityDpi, so
     * its dp sizes follow the device density even when the app's configuration differs.
     */
    fun showPaymentResultDialog(context: Context, payment: Payment) {
        val dm = Resources.getSystem().displayMetrics
        val densityDpi = dm.densityDpi

        val newConfig = Configuration(context.resources.configuration)
        newConfig.densityDpi = densityDpi

        val newContext = context.createConfigurationContext(newConfig)
        val layout = LayoutInflater.from(newContext).inflate(R.layout.dialog_payment_result, null)
        val dialog = Dialog(context, android.R.style.Theme_Material_Light_Dialog_NoActionBar)
        dialog.setContentView(layout)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        // Guards against handling more than one button click
        var clicked = false
        // Both listeners share the clicked flag, so only the first tap on either button has an
        // effect.
        layout.findViewById<TextView>(R.id.btn_retry).setOnClickListener {
            if (clicked) {
                return@setOnClickListener
            }
            clicked = true
            dialog.dismiss()
            retryPay(context)
        }
        layout.findViewById<TextView>(R.id.btn_close).setOnClickListener {
            if (clicked) {
                return@setOnClickListener
            }
            clicked = true
            dialog.dismiss()
            notifyPayFailed(PaymentCanceledException(payment.orderId, null))
        }

        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val sysDm = Resources.getSystem().displayMetrics
            val density = sysDm.density
            val paddingPx = (24 * density).toInt()
            val maxWidthPx = (560 * density).toInt()

            val screenWidth = context.resources.displayMetrics.widthPixels
            // Example: density 2.0 gives 48 px padding and a 1120 px cap; a 1080 px wide screen
            // yields min(1080 − 96, 1120) = 984 px.
            val widthPx = min(screenWidth - paddingPx * 2, maxWidthPx)

            window.setLayout(widthPx, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.CENTER)
        }

        dialog.show()
    }

    /**
     * Builds a Purchase from the stored payment, using empty strings or 0 for any missing field
     * and the current time as the creation time, then clears all state whether or not a listener
     * was set.
     */
    internal fun onPaySucceed() {
        val listener = payListener
        if (listener != null) {
            val payment = payment
            val purchase = Purchase(
                payment?.orderId ?: "",
                payment?.productId ?: "",
                payment?.userId ?: "",
                payment?.price ?: "",
                "",
                payment?.channelId ?: 0L,
                "",
                1,
                channelExtraData = null,
                createTime = System.currentTimeMillis()
            )
            listener.onSuccess(purchase)
        }
        // After this reset, later callbacks and resumes ignore the finished payment.
        payListener = null
        payment = null
        resultDialogShowing = false
        callbackReceived = false
    }

    /**
     * Reports the failure and resets all state; a second call reaches no listener, because
     * payListener is already null.
     */
    fun notifyPayFailed(throwable: Throwable) {
        payListener?.onFailure(throwable)
        payment = null
        payListener = null
        resultDialogShowing = false
        callbackReceived = false
    }
}
