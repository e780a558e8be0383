/*
 * Handles taps on the Me screen, choosing the action by the integer type fixed when the listener
 * is built. Values 0 to 6 open the VIP entry, settings, about, feedback, the Play Store page,
 * login or settings, or the boost-time page; any other value copies the user info view's name to
 * the clipboard and shows a toast. Most branches first send a click report through
 * ObsaTorReporter, with parameters built by f.A from the fragment's sceneInfo pair. Branches that
 * need a context or activity do nothing when it is null. The copy branch shares the static
 * DnsService clipboard slot with other code.
 */
package app.background.tasks

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import app.auth2.LoginManager
import app.credentials.AppLauncher
import app.report.BannerSource
import app.report.DialogTags
import app.report.EventAction
import app.report.ObsaTorReporter
import app.store.DnsService
import app.toast.LoadingState
import app.toast.LoadingToast
import app.vip.LaunchTarget
import app.vip.VipEntryRouter
import app.vip.VipReportHelper
import com.bumptech.glide.f
import com.obsator.LoginActivity
import com.obsator.R
import com.obsator.page.feedback.FeedbackActivity
import com.obsator.page.me.MeFragment
import com.obsator.page.motivate.MyBoostTimeActivity
import com.obsator.page.settings.AboutActivity
import com.obsator.page.settings.SettingsActivity

/**
 * Each view gets its own instance, and its type alone decides the branch, so a wrong type value
 * silently falls through to the copy branch.
 */
internal class MeClickListener(
    private val meFragment: MeFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            1-> {
                meFragment.logger
                    .log(3, "Settings clicked")

                // A detached fragment has no context, so then neither the report nor the
                // navigation happens.
                meFragment.context?.let { context ->
                    reportSettingsClick(meFragment.sceneInfo)// 上报点击事件
                    context.startActivity(Intent(context, SettingsActivity::class.java))
                }
            }
            2-> {
                val logger = meFragment.logger
                logger.log(3, "About clicked")

                // About sends no report; a null context is only logged.
                meFragment.context?.let { context ->
                    context.startActivity(Intent(context, AboutActivity::class.java))
                } ?: logger.log(3, "About clicked context==null")
            }
            3-> {
                meFragment.logger
                    .log(3, "Feedback clicked")

                meFragment.context?.let { context ->
                    reportFeedbackClick(meFragment.sceneInfo)// 上报点击事件
                    context.startActivity(Intent(context, FeedbackActivity::class.java))
                }

            }
            4-> {

                meFragment.context?.let { context ->
                    val packageName = context.packageName
                    meFragment.logger.log(
                        3,
                        "Version clicked, jump to Google Play Store: $packageName"
                    )

                    // The second element of sceneInfo is cast to String, which throws
                    // ClassCastException if it holds anything else.
                    val reportParams1 = f.A(meFragment.sceneInfo.second as String,
                        DialogTags.version,
                        EventAction.click,
                        BannerSource.setting,
                        ""
                    )
                    val reportParamsMap = reportParams1
                    val curlocation = "setting/version"
                    // As in reportSettingsClick, curlocation is put into the map after f.A returns
                    // and before reporting.
                    reportParamsMap.put("curlocation", curlocation)
                    ObsaTorReporter.report("dt_clck/setting/version", reportParamsMap)

                    AppLauncher.openPlayStore(context, packageName)
                }
            }
            5-> {

                // A logged-in user goes straight to settings and no login report is sent.
                if (LoginManager.isLoggedIn()) {
                    meFragment.startActivity(Intent(meFragment.activity, SettingsActivity::class.java))
                } else {

                    ObsaTorReporter.report(
                        "dt_clck/setting/login",
                        f.A(
                            "setting", DialogTags.login, EventAction.click, BannerSource.setting, "login"
                        )
                    )

                    // The boolean extra is passed to LoginActivity with the value true.
                    val intent = Intent(
                        meFragment.activity,
                        LoginActivity::class.java
                    ).putExtra("login_success_toast", true)

                    meFragment.startActivity(intent)
                }

            }
            6-> {

                ObsaTorReporter.report(
                    "dt_clck/setting/get_free",
                    f.A(
                        "setting", DialogTags.get_free, EventAction.click, BannerSource.setting, "get_free"
                    )
                )

                val intent =Intent(
                    meFragment.activity,
                    MyBoostTimeActivity::class.java
                )
                meFragment.activity?.startActivity(intent)
            }
            0->{
                // With no activity, neither the VIP report nor the routing runs.
                meFragment.activity?.let {

                    val launchTarget = LaunchTarget.ME

                    VipReportHelper.reportEntryClick(launchTarget)

                    VipEntryRouter.openVipWhenReady(it, launchTarget)

                }
            }
            else -> {
                //点击复制
                val udid = meFragment.userInfoView.getName()
                val context = meFragment.context
                // Lazily create the shared clipboard holder
                // The check reads the clipboard slot itself: DnsService.instance is shared with the
                // resolver's getInstance, which may have set it first.
                if (DnsService.clipboardManager == null) {
                    // The second null check inside the lock means that when two threads pass the
                    // outer check together, only the first one to take the lock assigns the slot
                    // and the instance.
                    synchronized(DnsService::class.java) {
                        if (DnsService.clipboardManager == null) {
                            val service = DnsService(15)
                            DnsService.clipboardManager =
                                context!!.getSystemService("clipboard") as ClipboardManager?
                            DnsService.instance = service
                        }
                    }
                }
                // The clip carries the name text, with "label" as its description label.
                val data = ClipData.newPlainText("label", udid)
                // Any exception from setPrimaryClip is dropped, and the toast below is still
                // shown.
                try {
                    DnsService.clipboardManager!!.setPrimaryClip(data)
                } catch (e: Exception) {
                }
                // With a null context, getString is not called and the toast gets a null message.
                LoadingToast.show(meFragment.context?.getString(R.string.copy_done),
                    LoadingState.SUCCESS
                )
            }
        }
    }

    //上报设置按钮
    private fun reportSettingsClick(pair: Pair<*,*>) {
        // Builds the parameters from the pair's second element plus the setting_button tag, click
        // action and setting source, adds curlocation, then reports.
        val logRaw = EventAction.click
        val bannerSource = DialogTags.setting_button
        val entrance = BannerSource.setting
        val reportParams = f.A(
            pair.second as String,
            bannerSource,
            logRaw,
            entrance,
            ""
        )
        val reportParamsStr = reportParams
        reportParamsStr.put(
            "curlocation",
            "setting/setting_button"
        )
        ObsaTorReporter.report("dt_clck/setting/setting_button", reportParamsStr)
    }

    /**
     * Unlike the settings report, this takes the source from the pair's first element, cast to
     * BannerSource, and adds no curlocation; for a pair (BannerSource.setting, "me") the call
     * passes "me" and BannerSource.setting.
     */
    private fun reportFeedbackClick(pair2: Pair<*,*>){
        val pair = pair2
        val bannerSource1 = EventAction.click
        val bannerSource2 = DialogTags.feedback
        val bannerSource3 = pair.first as BannerSource
        ObsaTorReporter.report(
            "dt_clck/setting/feedback",
            f.A(
                pair.second as String,
                bannerSource2,
                bannerSource1,
                bannerSource3,
                ""
            )
        )
    }
}
