/*
 * Keeps per-game display data for pinned mini-game shortcuts in a private preferences file, and
 * uses it to share a game and to build its loading screen. savePresentation writes the values
 * under keys prefixed by the app ID. shareGame and showLoadingScreen read those keys back, and
 * fall back to the pinned shortcut's short label from ShortcutManager. showLoadingScreen sets up
 * its views synchronously, then hands them to a coroutine on the main dispatcher and returns that
 * Job.
 */
package app.splash

import android.content.Context
import android.content.pm.ShortcutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.q0
import app.banner.ClipOutlineProvider
import app.log.VerificationLogger
import com.bumptech.glide.Glide
import com.bumptech.glide.e
import com.obsator.R.mipmap
import com.obsator.R.string
import com.obsator.minigame.shortcut.MiniGameShortcutActivity
import com.tencent.minigame_bridge.R
import com.tencent.minigame_bridge.WxaApiManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ShortcutHelper {
    val LOG = VerificationLogger("MiniGameShortcut")

    /**
     * Keys in this file are "<appId>.name", "<appId>.icon" and "<appId>.type".
     */
    private const val PREFS = "mini_game_shortcut_presentation"

    @JvmStatic
    fun savePresentation(
        context: Context,
        appId: String,
        name: String,
        iconUrl: String,
        gameType: String
    ) {
        // Blank values are skipped rather than written, so an earlier value survives; a later call
        // with an empty iconUrl keeps the stored icon. apply() commits asynchronously.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().apply {
            if (name.isNotBlank()) putString("$appId.name", name)
            if (iconUrl.isNotBlank()) putString("$appId.icon", iconUrl)
            if (gameType.isNotBlank()) putString("$appId.type", gameType)
        }.apply()
    }

    /**
     * Asks the mini-game SDK to pin the home-screen shortcut of [appId] (the shortcut config given
     * at SDK init points it at the splash screen). Before the SDK's plugin is loaded nothing is
     * asked, which the log records.
     */
    @JvmStatic
    fun createShortcut(context: Context, appId: String) {
        val requested = WxaApiManager.createGameShortcut(appId)
        LOG.log(4, "create shortcut appId=$appId requested=$requested")
    }

    @JvmStatic
    fun shareGame(context: Context, appId: String) {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // A missing name reads as an empty string, which triggers the shortcut-label fallback
        // below.
        var gameName = prefs.getString("$appId.name", "") ?: ""

        if (gameName.isBlank()) {
            // Any exception from the shortcut lookup is caught and yields an empty name, so
            // sharing still goes ahead.
            gameName = try {
                val sm = context.getSystemService(ShortcutManager::class.java)
                sm?.pinnedShortcuts
                    ?.firstOrNull { it.id == appId }
                    ?.shortLabel?.toString()
            } catch (e: Throwable) {
                null
            } ?: ""
        }

        val gameType = prefs.getString("$appId.type", "") ?: ""

        e.g(appId, gameName, "WX", gameType)
    }

    @JvmStatic
    fun showLoadingScreen(activity: MiniGameShortcutActivity, appId: String): Job {
        val view = LayoutInflater.from(activity).inflate(R.layout.activity_download_loading, null)
        activity.setContentView(view)

        // Content is laid out behind the status bar, and the status bar icons are drawn for a
        // light background.
        activity.window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)

        // Back, slogan, error and retry views are hidden, so only the icon, name and progress show
        // while loading.
        for (id in listOf(
            R.id.btn_back,
            R.id.tv_slogan,
            R.id.tv_error_message,
            R.id.btn_try_again
        )) {
            view.findViewById<View>(id).visibility = View.GONE
        }

        val sm = activity.getSystemService(ShortcutManager::class.java)
        // runCatching turns any failure of the pinned-shortcut query into null, so the name comes
        // from preferences and the log reports metadata=false.
        val pinned = runCatching { sm?.pinnedShortcuts?.firstOrNull { it.id == appId } }.getOrNull()

        val prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val iconUrl = prefs.getString("$appId.icon", null)

        // The layout's icon view is replaced at the same child index, with the same id and layout
        // params, so lookups by id find the new view. The new view starts with the launcher icon
        // and is clipped to the outline from ClipOutlineProvider.
        val ivIcon = view.findViewById<View>(R.id.iv_loading_icon)
        val parent = ivIcon.parent as ViewGroup
        val newIv = ImageView(activity).apply {
            id = ivIcon.id
            layoutParams = ivIcon.layoutParams
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(mipmap.ic_launcher)
            outlineProvider = ClipOutlineProvider(activity, 2)
            clipToOutline = true
        }
        val idx = parent.indexOfChild(ivIcon)
        parent.removeView(ivIcon)
        parent.addView(newIv, idx)

        val nameView = view.findViewById<TextView>(R.id.view_center_anchor).apply {
            alpha = 1f
            // The pinned label wins. Otherwise the stored name is used, or a single space when
            // none is saved.
            text = pinned?.shortLabel ?: prefs.getString("$appId.name", " ")
        }

        // Only a saved, non-blank URL replaces the launcher placeholder.
        if (!iconUrl.isNullOrBlank()) {
            Glide.with(newIv).load(iconUrl).into(newIv)
        }

        view.findViewById<TextView>(R.id.tv_loading_step)
            .setText(string.minigame_shortcut_loading_resources)

        view.findViewById<TextView>(R.id.tv_progress).apply {
            visibility = View.VISIBLE
            text = "0%"
        }

        // Progress is reset to a determinate 0 of 100 before the loading coroutine starts.
        view.findViewById<ProgressBar>(R.id.progress_bar).apply {
            isIndeterminate = false
            max = 100
            progress = 0
        }
        LOG.log(4, "loading visible: appId=$appId progress=0 metadata=${pinned != null}")

        // The rest of the loading work runs on the main dispatcher with the views set up above
        return CoroutineScope(Dispatchers.Main.immediate).launch(
            block = q0(iconUrl, prefs, appId, activity, nameView, newIv, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
