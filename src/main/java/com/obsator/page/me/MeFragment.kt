/*
 * Builds the Me tab from pz_fragment_me and ties it to login state, the reward-ad config and page
 * reporting. onCreate starts background requests and a listener that shows a toast after a
 * successful login. onCreateView sets the scene pair that the onResume and onPause reports send.
 * onViewCreated binds the header to the current user, attaches MeClickListener codes to the rows
 * and header, and shows the boost-time row only when RewardAdHelper is enabled. Each view getter
 * calls requireView, so they are read only from onViewCreated onward. A view creation that comes
 * 500 ms or more after the previous one also logs running services, then clears and re-packs the
 * log folder.
 */
package com.obsator.page.me

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.background.tasks.MeClickListener
import com.seldenia.booster.api.GameDurationCallback
import app.log.VerificationLogger
import app.auth2.LoginManager
import com.bumptech.glide.f
import com.obsator.R
import com.obsator.page.BaseFragment
import com.obsator.view.PZMeBoostInfoView
import com.obsator.view.PZMeUserInfoView
import com.obsator.vip.VIPEntryCardView
import app.report.BannerSource
import app.report.DialogTags
import app.report.EventAction
import app.report.ObsaTorReporter
import app.booster.GameDurationHelper
import java.io.File
import java.util.LinkedList
import storage.StoragePaths
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.receiveAsFlow
import compress.LogReporter
import compress.compressGzipAsync
import app.init.AppBootstrap
import app.registry.TabRegistry
import zennenix.Diagnostics
import app.reward.RewardAdHelper
import app.booster3.MiniGameApi
import app.booster3.getInterstitialAdUnitId
import app.booster3.requestGetOneTimeToken

/**
 * Me tab: user info, VIP entry card, boost time info and entries to other pages.
 */
class MeFragment : BaseFragment() {

    /**
     * No comments are needed on the fields below. The view getters call requireView(), so they must
     * only be read after onCreateView has returned. Each read looks the view up in the current
     * view hierarchy.
     */
    val logger = VerificationLogger("MeFragmentLog")
    val userInfoView: PZMeUserInfoView get() = requireView().findViewById(R.id.view_me_user_info)
    val boostInfoView: PZMeBoostInfoView get() = requireView().findViewById(R.id.view_me_boost_info)
    private val firstEntryView: View get() = requireView().findViewById(R.id.view_first)
    private val versionText: TextView get() = requireView().findViewById(R.id.me_version_text)
    private val thirdEntryView: View get() = requireView().findViewById(R.id.view_third)
    private val fourthEntryView: View get() = requireView().findViewById(R.id.fivth)
    private val secondEntryView: View get() = requireView().findViewById(R.id.view_second)
    /**
     * Time in milliseconds of the last onViewCreated run. It starts at 0, so the first run always
     * passes the 500 ms check. As a fragment field it outlives view recreation.
     */
    private var lastClickTime: Long = 0
    /**
     * Source and scene name sent with the impression and page-out reports. It stays (none, "")
     * until onCreateView replaces it with (setting, "setting").
     */
    var sceneInfo = Pair<BannerSource, String>(BannerSource.none, "")

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        RewardAdHelper.attach(activity)

        // Fetches the interstitial ad unit id in the fragment's scope. The returned value is not
        // used here, and the job is cancelled if the fragment is destroyed first.
        lifecycleScope.launch {
            MiniGameApi.getInterstitialAdUnitId()
        }
        lifecycleScope.launch {
            // A one-time token is requested only for a positive uid. Any exception is swallowed,
            // so a failed request does not cancel the fragment's scope.
            if (LoginManager.getUid() <= 0) {
                return@launch
            }
            try {
                MiniGameApi.requestGetOneTimeToken()
            } catch (_: Exception) {}

        }
        // A login that this tab started ("login_success_toast") sends LoginManager.pendingEvents on success.
        lifecycleScope.launch {
            // The collection runs only while the fragment is at least STARTED and is cancelled and
            // restarted across stop and start. The toast therefore appears only while the tab is
            // visible, when a context is attached.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                LoginManager.pendingEvents.receiveAsFlow().collect {
                    Toast.makeText(requireContext(), R.string.loginSuccess, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Set here, before the first onResume, so the reports in onResume and onPause carry the
        // setting scene rather than the initial none pair.
        sceneInfo = Pair(BannerSource.setting, "setting")
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.pz_fragment_me, container, false)
    }

    override fun onPause() {
        super.onPause()
        // The page-out report pairs with the impression in onResume and uses the same scene
        // values.
        ObsaTorReporter.report(
            "dt_pgout/setting/scene",
            f.A(sceneInfo.second, DialogTags.scene, EventAction.pageOut, sceneInfo.first, "")
        )

    }

    override fun onResume() {
        super.onResume()
        ObsaTorReporter.report(
            "dt_imp/setting/scene",
            f.A(sceneInfo.second, DialogTags.scene, EventAction.imp, sceneInfo.first, "")
        )
        if (LoginManager.isLoggedIn()) {
            // Refresh the user snapshot while logged in.
            LoginManager.requestValidUser(null)
        }
        // The config is reloaded on each resume, so the duration refresh follows its current
        // state. The row's visibility itself is set only in onViewCreated.
        RewardAdHelper.refreshConfig()
        if (RewardAdHelper.isEnabled()) {
            // Refreshes only when the row is shown. A row made GONE in onViewCreated stays hidden
            // here even if the config has since turned on.
            if (boostInfoView.visibility == View.VISIBLE) {
                // Reading boostInfoView inside the callback would call requireView, which throws
                // once the view is gone. Capturing the instance here avoids that.
                val boostView = boostInfoView
                GameDurationHelper.postDurationCallback(20000L, object : GameDurationCallback {
                    override fun onResult(success: Boolean, duration: Long, error: String?) {
                        boostView.setDurationInfo(success, duration)
                    }
                })

            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val vipCard = view.findViewById<VIPEntryCardView>(R.id.view_me_vip)
        vipCard.setOnGetVIPClickListener(MeClickListener(this, 0))
        viewLifecycleOwner.lifecycleScope.launch {
            // Header binding is tied to the view lifecycle. It stops on stop, restarts on start
            // and ends when this view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // If TabRegistry.syncRepository or its state is null, the ?. chain skips
                // collecting and the block returns at once, leaving the header as inflated.
                vipCard.setOnGetVIPClickListener(MeClickListener(this@MeFragment, 0))
                // The header shows the signed-in account: its name, avatar and copy icon, or "Not logged in"
                // with the login hint.
                TabRegistry.syncRepository?.state?.collect { user ->
                    userInfoView.setName(user?.name)
                    userInfoView.setAvatar(user?.avatar)
                    // A null user shows the login hint and hides the copy icon, and a non-null
                    // user does the reverse, so exactly one of the two is visible.
                    userInfoView.setHintVisible(user == null)
                    userInfoView.setCopyVisible(user != null)
                }
            }
        }

        // The rows of pz_fragment_me: settings, about, version (Play Store), feedback; the header's login and copy.
        firstEntryView.setOnClickListener(MeClickListener(this, 1))
        secondEntryView.setOnClickListener(MeClickListener(this, 2))
        thirdEntryView.setOnClickListener(MeClickListener(this, 4))
        fourthEntryView.setOnClickListener(MeClickListener(this, 3))
        // Tapping the header itself sends code 5 and its copy icon sends code 7. Codes 0 and 6
        // belong to the VIP card and the boost row.
        userInfoView.setOnClickListener(MeClickListener(this, 5))
        userInfoView.setCopyClickLister(MeClickListener(this, 7))
        // Unlike onResume, this sets the boost row's visibility and its click code 6 from the
        // current config. When the config is disabled, the row is GONE and onResume skips the
        // refresh.
        RewardAdHelper.refreshConfig()
        if (RewardAdHelper.isEnabled()) {
            boostInfoView.visibility = View.VISIBLE
            boostInfoView.setOnClickListener(MeClickListener(this, 6))
            val boostView = boostInfoView
            // Same capture as in onResume, so the result fills the row that existed when the
            // request was posted.
            GameDurationHelper.postDurationCallback(20000L, object : GameDurationCallback {
                override fun onResult(success: Boolean, duration: Long, error: String?) {
                    boostView.setDurationInfo(success, duration)
                }
            })
        } else {
            boostInfoView.visibility = View.GONE
        }
        versionText.text = "1.08.10"

        // 500ms 内重复进入时跳过下面的服务记录与日志打包
        if (System.currentTimeMillis().minus(lastClickTime) < 500) {
            lastClickTime = System.currentTimeMillis()
            return
        }
        lastClickTime = System.currentTimeMillis()
        // Held as nullable. The failure toast is skipped when it is null.
        val currentContext = context
        // 记录正在运行的服务
        recordRunningService()

        // 清理旧的打包目录后压缩日志
        compressAndCommit(currentContext)
    }

    /**
     * Lists up to 1000 running services from the system and logs one line per entry at level 4
     * with its package, class and isServiceRunning result. Entries without a component are
     * skipped, and a null manager logs nothing.
     */
    private fun recordRunningService() {
        val activityManager = AppBootstrap.appContext.getSystemService("activity") as ActivityManager?
        if (activityManager != null) {
            for (info in activityManager.getRunningServices(1000)) {
                if (info.service != null) {
                    val message = StringBuilder().append(info.service.packageName)
                        .append(",service name:").append(info.service.className)
                        .append("----isServiceRunning------")
                    // isServiceRunning queries the service list again for each entry, so n entries
                    // mean n + 1 queries.
                    val running = isServiceRunning(info.service.className)
                    LogReporter.logger.log(4, "recordRunningService", message.append(running).toString())
                }
            }
        }
    }

    /**
     * Returns false for a null or empty name without querying. Otherwise it scans a fresh list of
     * up to 1000 running services for the first exact class-name match.
     */
    private fun isServiceRunning(className: String?): Boolean {
        if ("" != className && className != null) {
            @Suppress("UNCHECKED_CAST")
            val runningServices = (AppBootstrap.appContext.getSystemService("activity") as ActivityManager)
                .getRunningServices(1000) as ArrayList<ActivityManager.RunningServiceInfo>
            for (index in 0 until runningServices.size) {
                if (runningServices[index].service.className == className) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * First empties dye_compress with a queue walk, then gzips the log directory into that same
     * path under a newly created key. The only result shown to the user is a toast on failure.
     */
    private fun compressAndCommit(context: Context?) {
        val dyeCompressDir = File(StoragePaths.resolve("/dye_compress"))
        if (dyeCompressDir.exists()) {
            // 逐层清空旧的打包目录
            val pending = LinkedList<File>()
            pending.add(dyeCompressDir)
            // A file is deleted. A directory with children has its subdirectories queued and its
            // files deleted. A directory is itself deleted only when it is reached with no
            // children.
            while (!pending.isEmpty()) {
                val current = pending.removeAt(0)
                // Missing entries are skipped, including a path removed after it was queued.
                if (!current.exists()) {
                    continue
                }
                if (current.isFile) {
                    current.delete()
                    continue
                }
                // listFiles returns null on an I/O error or for a non-directory. A null or empty
                // result falls through to deleting the directory.
                val children = current.listFiles()
                if (children != null && children.size != 0) {
                    for (child in children) {
                        if (child.isDirectory) {
                            pending.add(child)
                        } else {
                            child.delete()
                        }
                    }
                    continue
                }
                current.delete()
            }
        }
        // The folder the app's log writer (LogWriteTask) writes its hourly files to.
        val logPath = Diagnostics.logDirectory
        // The archive target is the folder that was just cleared.
        val zipTempPath = StoragePaths.resolve("/dye_compress")
        val key = LogReporter.createKey()
        // The callback receives only a success flag. Failure shows pz_upload_failed when a context
        // was captured, and success shows nothing.
        logPath.compressGzipAsync(zipTempPath, key) { success ->
            if (!success && context != null) {
                Toast.makeText(context, R.string.pz_upload_failed, Toast.LENGTH_SHORT).show()
            }
        }

    }
}
