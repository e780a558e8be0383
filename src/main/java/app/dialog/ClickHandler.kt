// Roles of ClickHandler that nothing builds or calls, set aside unchanged (out of the build).
package app.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.TextureView
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import app.core.PZActivityManager
import app.boost2.BoostTimer
import app.boost2.LinkUrl
import app.boost2.LinkUrlManager
import booster.BoosterStatus
import app.booster.ui2.AccelerateClickAction
import app.booster2.BoosterSessions
import app.booster2.SolteZoManager
import app.credentials.AppLauncher
import app.item.ComponentFactory
import app.report.BannerSource
import app.report.DialogTags
import app.report.EventAction
import app.report.ObsaTorReporter
import androidx.appcompat.app.a_2

import com.dalbemex.sysavik.WebViewActivity
import com.bumptech.glide.f
import com.mbridge.msdk.config.dynamic.baseview.cusview.FeedBackLinerLayout
import com.obsator.booster.SolteZoStatus.Connecting
import com.obsator.booster.SolteZoStatus.Prepare
import com.obsator.booster.R
import com.obsator.booster.ServiceGameInfo
import com.obsator.view.NormalGameBoostView
import com.obsator.view.PZMainNormalItemView
import com.obsator.view.PZMainPodiumBaseView

import io.bidmachine.nativead.view.MediaView

import yads.bs3
import yads.cg0
import yads.fg0
import yads.mt_2
import yads.nq0
import yads.py1
import yads.sa_2
import yads.ta0_2
import yads.v0
import yads.wa0_2

/**
 * The other roles of the merged listener ClickHandler (types 0, 1 and 3..11), set aside unchanged:
 * nothing in the program constructs a ClickHandler with these types (built: 2 in AccRequestActivity,
 * 14 in SearchResultAdapter, 15 in LoginMethodAdapter). Several name ad-SDK internals (yads.*,
 * MediaView, FeedBackLinerLayout) that are missing.
 */
class ClickHandlerRoles(
    val type: Int,
    val target: Any,
    val payload: Any
) : View.OnClickListener {
    /**
     * The branch is chosen by the type given at construction, and target and payload are cast to
     * the classes that branch expects. A mismatched target or payload throws ClassCastException on
     * click, and any type other than 0, 1 and 3 to 11 makes the click do nothing.
     */
    override fun onClick(v: View?) {
        when (type) {
            // The button's callback runs while the AlertDialog in payload is still showing, and
            // the dialog is dismissed afterwards. A DialogButton with a null onClick only
            // dismisses.
            0 -> {
                ((target as DialogButton).onClick)?.invoke()
                (payload as AlertDialog).dismiss()
            }
            // Branch 1 and branches 3 through 8 only pass the clicked view, together with the cast
            // target and payload, to static methods of those classes.
            1 -> FeedBackLinerLayout.b(
                target as FeedBackLinerLayout,
                payload as RadioButton,
                v
            )
            3 -> bs3.a(target as bs3, payload as CheckBox, v)
            4 -> nq0.a(target as py1, payload as mt_2, v)
            5 -> sa_2.a(target as sa_2, payload as cg0, v)
            6 -> v0.a(target as v0, payload as fg0, v)
            7 -> wa0_2.a(target as wa0_2, payload as ta0_2, v)
            8 -> MediaView.c(target as MediaView, payload as TextureView, v)
            9 -> {
                val view = target as NormalGameBoostView
                val info = payload as ServiceGameInfo
                // Opens the download page for the game's package, using the view's context.
                AppLauncher.openDownloadPage(view.context, info.packageName)
            }
            // Opens the banner URL held in payload. The URL goes to jumpToPage for the two listed
            // schemes, to WebViewActivity when open_in_app is 1, and otherwise to a plain
            // ACTION_VIEW.
            10 -> {
                val context = target as NormalGameBoostView
                val url = payload as String
                val logger = context.logger

                // An empty URL skips everything, with no log entry.
                if (url.isNotEmpty()) {
                    try {
                        val uri = Uri.parse(url)
                        val scheme = uri.scheme

                        when {
                            // For these two schemes, jumpToPage handles the link; only when it
                            // fails is the same URI sent as ACTION_VIEW. The inner try keeps a
                            // failure there from reaching the outer fallback.
                            scheme == "exampleapp" || scheme == "sampleapp" -> {
                                // return leaves onClick entirely, so the log line and the
                                // ACTION_VIEW attempt run only when jumpToPage throws. runCatching
                                // catches any Throwable.
                                if (runCatching { LinkUrlManager.jumpToPage(context.context, LinkUrl(url)) }.isSuccess) return
                                logger.logRaw(5, "LinkUrlManager failed to handle URL: $url")
                                try {
                                    val intent = Intent(Intent.ACTION_VIEW).apply {
                                        data = uri
                                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    }
                                    context.context.startActivity(intent)
                                } catch (e: Exception) {
                                    logger.logErrorWithStack("Failed to open custom scheme URL: $url", e)
                                }
                            }
                            // Only the exact value "1" opens WebViewActivity; values such as
                            // "true" or "0" reach the else branch. An opaque URI such as
                            // "mailto:a@b" makes getQueryParameter throw
                            // UnsupportedOperationException, which jumps to the outer catch.
                            uri.getQueryParameter("open_in_app") == "1" -> {
                                val intent = Intent(context.context, WebViewActivity::class.java).apply {
                                    putExtra("extra_url", url)
                                    // The title falls back to an empty string when gameInfo or its
                                    // name is null.
                                    putExtra("extra_title", context.gameInfo?.gameName ?: "")
                                }
                                context.context.startActivity(intent)
                            }
                            else -> {
                                val intent = Intent(Intent.ACTION_VIEW).apply {
                                    setData(uri)
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                                context.context.startActivity(intent)
                            }
                        }
                    } catch (e: Exception) {
                        // This catch is reached by any exception from parsing, from the query
                        // lookup, or from starting an activity outside the two custom schemes. It
                        // re-parses the URL and tries ACTION_VIEW once, and a second failure is
                        // only logged.
                        logger.logCrash(5, "Failed to open banner URL: $url", e)
                        try {
                            val intent = Intent(Intent.ACTION_VIEW).apply {
                                data = Uri.parse(url)
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            context.context.startActivity(intent)
                        } catch (e2: Exception) {
                            logger.logErrorWithStack("Failed to open URL even with fallback: $url", e2)
                        }
                    }
                }
            }
            // Nothing happens unless the view has a view model and game info. For an installed
            // game the click is reported and a boost or a game-switch notice follows. Otherwise
            // the download page opens and a download click is reported.
            11 -> {
                val context = target as NormalGameBoostView
                val status = payload as BoosterStatus

                if (context.boostGameViewModel != null) {
                    val gameInfo = context.gameInfo
                    if (gameInfo != null) {
                        val packageName = gameInfo.packageName
                        val launchContext = context.context
                        // A null context or a null or empty package name skips the install check
                        // and falls through to the download path with that package name.
                        if (launchContext != null && !packageName.isNullOrEmpty()) {
                            // getPackageInfo throws when the package is not installed; the catch
                            // turns that into null, which also leads to the download path.
                            val packageInfo = try {
                                launchContext.packageManager.getPackageInfo(packageName, 0)
                            } catch (e: Throwable) {
                                null
                            }
                            if (packageInfo != null && packageInfo.versionCode.toLong() >= Long.MIN_VALUE) {
                                // needAndroidR11 is true only while a boost timer runs for a
                                // different package. For example, if the timer runs for "a" and
                                // "b" is clicked, it is true; if "b" itself is running, the else
                                // branch is taken.
                                val needAndroidR11 = BoostTimer.running && BoostTimer.pkgName != packageName
                                val viewModel = context.boostGameViewModel
                                val selectedPosition = if (viewModel != null) {
                                    viewModel.selectedPosition
                                } else {
                                    0
                                }
                                // The report is sent before either branch, so every click on an
                                // installed game is counted with button_state "jump". A null
                                // package name is sent as the text "null".
                                ObsaTorReporter.report(
                                    "dt_clck/booster/button",
                                    f.A(
                                        "booster",
                                        DialogTags.button,
                                        EventAction.click,
                                        BannerSource.booster,
                                        ""
                                    ) + mapOf(
                                        "position" to selectedPosition.toString(),
                                        "package_name" to (context.gameInfo?.packageName).toString(),
                                        "button_state" to "jump"
                                    )
                                )
                                if (needAndroidR11) {
                                    val viewModel2 = context.boostGameViewModel
                                    // Ensure a manager exists for this game
                                    if (viewModel2?.state == null) {
                                        // A manager is created for the clicked game only when the
                                        // view model's state is null.
                                        BoosterSessions.createManager(gameInfo)
                                    }
                                    val pkg = BoostTimer.pkgName
                                    // The first manager found whose status is Connecting or
                                    // Prepare and whose gameId equals the running timer's pkgName
                                    // is taken.
                                    val activeManager = SolteZoManager.managers.toMap().values.firstOrNull { manager ->
                                        val currentState = manager.statusHolder.status
                                        (currentState is Connecting || currentState is Prepare) && manager.gameInfo.gameId == pkg
                                    }
                                    // With no such manager, f.B is called with the flag true and
                                    // the click ends without a notice.
                                    if (activeManager == null) {
                                        f.B(context.context, gameInfo, true)
                                        return
                                    }
                                    // Without a top activity the click ends here and no notice is
                                    // shown.
                                    val currentActivity = PZActivityManager.getTopActivity() ?: return
                                    val currentGameName = activeManager.getGameLabel()
                                    val targetGameName = gameInfo.gameName
                                    // If either name is empty, the generic notice is used.
                                    // Otherwise the current game's name fills the first
                                    // placeholder and the target game's name fills the second.
                                    val message = if (currentGameName.isEmpty() || targetGameName.isEmpty()) {
                                        currentActivity.getString(R.string.change_connecting_game_notice_back)
                                    } else {
                                        String.format(
                                            currentActivity.getString(R.string.change_connecting_game_notice),
                                            currentGameName,
                                            targetGameName
                                        )
                                    }
                                    // The notice is built from the top activity, and its action
                                    // gets the target gameInfo and the active manager found above.
                                    a_2.p(
                                        message,
                                        currentActivity,
                                        AccelerateClickAction(
                                            currentActivity,
                                            gameInfo,
                                            activeManager,
                                            0
                                        ),
                                        ComponentFactory(8)
                                    )
                                } else {
                                    // This local type shadows the class property. It is false only
                                    // when the BoosterStatus in payload is Connecting.
                                    val type = status !is Connecting
                                    f.B(context.context, gameInfo, type)
                                }
                                // This return keeps an installed game from also reaching the
                                // download path below.
                                return
                            }
                        }
                        val launchContext2 = context.context
                        AppLauncher.openDownloadPage(launchContext2, packageName)
                        // The download click is reported after the page is opened, with a fixed
                        // scene value of "9001" and the package name as given.
                        ObsaTorReporter.report(
                            "dt_clck/page_oversea_gp_booster_booster/button",
                            mapOf(
                                "report_element" to "button",
                                "button_stage" to "download",
                                "pg_id" to "page_oversea_gp_booster_booster",
                                "package_name" to packageName,
                                "event_code" to "dt_clck",
                                "scene" to "9001"
                            )
                        )
                    }
                }
            }
        }
    }

}
