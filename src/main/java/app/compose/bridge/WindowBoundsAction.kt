/*
 * Runs zero-argument actions on an AndroidComposeView, with the action chosen by kind. Kind 0
 * returns the window size in both pixels and dp as a SplashUserState. It measures the window with
 * the calculator for the running API level when the context chain reaches an Activity, input
 * method service or Application, and otherwise falls back to the configuration's screen size in
 * dp. Kind 1 reacts to the view's stored event v0, and any other kind returns
 * AndroidComposeView.e(view).
 */
package app.compose.bridge

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.inputmethodservice.InputMethodService
import android.os.Build
import android.os.SystemClock
import androidx.compose.ui.platform.AndroidComposeView
import app.layout.toPackedDp
import app.layout.toPackedPx
import app.util3.ModuleUtils
import calculator.Api30MetricsCalculator
import calculator.Api34MetricsCalculator
import calculator.LegacyMetricsCalculator
import dimension.DpSizeFactory
import kotlin.jvm.internal.Lambda
import metrics.MetricsDefaults
import sizes.SizeConversions

class WindowBoundsAction(
    private val view: AndroidComposeView,
    private val kind: Int,
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        val variant = kind
        val context = view.context
        when (variant) {
            0 -> {
                // Walk up the wrappers to the hosting Activity, input method service or Application.
                var activity: Context? = context
                while (true) {
                    // Any context that is not a ContextWrapper, including the starting one, ends
                    // the walk with null and leads to the configuration fallback.
                    if (activity !is ContextWrapper) {
                        activity = null
                        break
                    }
                    if (activity is Activity || activity is InputMethodService || activity is Application) {
                        break
                    }
                    val baseContext = activity.getBaseContext()
                    // A wrapper with no base context also ends the walk with null.
                    if (baseContext == null) {
                        activity = null
                        break
                    }
                    activity = baseContext
                }
                if (activity != null) {
                    val metricsConfig = MetricsDefaults.config
                    val wrapper = activity as ContextWrapper
                    val sdkInt = Build.VERSION.SDK_INT
                    // The calculator is chosen by API level: 34 and up, 30 to 33, or below 30.
                    val metricsCalculator = if (sdkInt >= 34) Api34MetricsCalculator.INSTANCE else if (sdkInt >= 30) Api30MetricsCalculator.INSTANCE else LegacyMetricsCalculator.INSTANCE
                    val bounds = metricsCalculator.computeMetrics(wrapper, metricsConfig.options).bounds
                    // For example, bounds 1080 wide and 2400 tall pack to (1080 shl 32) or 2400.
                    // Masking the height keeps a negative value from spilling into the width bits.
                    val width = bounds.toRect().width()
                    // Packed as (width << 32) | height.
                    val packedSize = (bounds.toRect().height().toLong() and 0xffffffffL) or (width.toLong() shl 32)
                    // Density comes from the context found by the walk, not from the view's own
                    // context.
                    val densityScale = ModuleUtils.createDensityScale(activity)
                    return SplashUserState(
                        packedSize,
                        toPackedDp(SizeConversions.toSize(packedSize), densityScale),
                    )
                }
                val configuration = context.getResources().getConfiguration()
                val densityScale = ModuleUtils.createDensityScale(context)
                // Screen width and height from the configuration are in dp, and they are converted
                // to pixels below.
                val intSize = DpSizeFactory.pack(configuration.screenWidthDp, configuration.screenHeightDp)
                val packedPx = toPackedPx(intSize, densityScale)
                // packedPx holds two float bit patterns, width high and height low. Each is
                // decoded and truncated toward zero, so 411.9 becomes 411, before being repacked
                // as ints.
                val width = Float.fromBits((packedPx shr 32).toInt()).toInt()
                val height = Float.fromBits((packedPx and 0xffffffffL).toInt()).toInt()
                // The fields keep the same order as the activity path: packed pixels first, packed
                // dp second.
                return SplashUserState(
                    (height.toLong() and 0xffffffffL)
                        or (width.toLong() shl 32),
                    intSize,
                )
            }
            1 -> {
                val event = view.v0
                if (event != null) {
                    val action = event.actionMasked
                    // Only hover-move (7) and hover-enter (9) actions record the current uptime in
                    // w0 and post B0, and a null event does nothing.
                    if (action == 7 || action == 9) {
                        view.w0 = SystemClock.uptimeMillis()
                        view.post(view.B0)
                    }
                }
                return Unit
            }
            else -> return AndroidComposeView.e(view)
        }
    }
}
