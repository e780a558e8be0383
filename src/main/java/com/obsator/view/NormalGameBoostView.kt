/*
 * Renders one game's boost card and keeps it in step with the boost state. updateState is the
 * entry point. It stores the view model and its game info and registers a listener with
 * BoostTimer. It then refreshes the icon, title, tools list, node label, banner and button from
 * that info and the given status. Last, it records the info as previousGameInfo so the next call
 * can skip an unchanged icon. Node clicks open the dialog only on a ready FragmentActivity host,
 * the boost button and handleBoost hand off to ClickHandler, and detaching undoes the timer
 * registration.
 */
package com.obsator.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import accelerate.ProgressTextUpdater
import app.credentials.AppLauncher
import app.dialog.ClickHandler
import app.core.AppContext
import app.booster.ui.BoostGameViewModel
import app.boost2.BoostTimer
import app.booster.ui2.NormalGameBoostViewProvider
import app.click.BoostPageType as PageType
import booster.BoosterStatus
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.f
import com.obsator.R
import com.obsator.booster.SolteZoStatus
import com.obsator.booster.ServiceGameInfo
import app.boost.dialog.NodeType as DialogKind
import app.network.AppHelper as BoostDialogLauncher
import display.dpToPx
import app.ui.booster.RoundedCornerTransform
import app.log.VerificationLogger
import app.report.BannerSource
import app.report.DialogTags
import app.report.EventAction
import app.report.ObsaTorReporter

/**
 * Child views are resolved lazily, so no lookup runs before the constructor has inflated the
 * layout into this frame.
 */
class NormalGameBoostView : FrameLayout {
    val logger =VerificationLogger("NormalGameBoostViewLog")

    /** The view NormalGameBoostViewProvider looks up for [kind], found on first use. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> providedView(kind: Int): Lazy<T> = lazy { NormalGameBoostViewProvider(this, kind).invoke() as T }

    /**
     * Like selectNodeContainer, a click here opens the node dialog once updateState has wired the
     * listeners.
     */
    private val bottomPartContainer: LinearLayout by providedView(0)

    private val selectNodeContainer: LinearLayout by providedView(7)
    private val selectNodeTv: TextView by providedView(8)

    private val icon: ImageView by providedView(9)
    private val title: TextView by providedView(10)
    private val button: View by providedView(11)
    private val buttonText: TextView by providedView(12)
    private val bottomNotice: TextView by providedView(1)
    /**
     * Visible only while a Prepare status reports progress strictly between 0 and 100; the
     * Connecting branch and resetButtonToBoost both hide it.
     */
    private val circularProgressBar:ProgressBar by providedView(2) // 动态获取

    //玩法
    private val multiListView: ToolsListView by providedView(3)

    /**
     * Hidden when the game has no description; when shown, it takes clicks only if the description
     * link has a scheme.
     */
    private val bannerContainer:LinearLayout by providedView(4) // 广告横幅容器
    private val bannerText: TextView by providedView(5) // 广 告横幅文本
    private val bannerArrow: ImageView by providedView(6) // 广告横幅箭头

    /**
     * Info from the previous updateState, kept so an unchanged icon URL is not loaded again; it is
     * overwritten near the end of each update.
     */
    var previousGameInfo : ServiceGameInfo? = null

    /**
     * Replaced from the view model on every updateState; the boost button and the node dialog read
     * whichever value is current at click time.
     */
    var gameInfo : ServiceGameInfo? = null
    var boostGameViewModel :BoostGameViewModel? = null

    // 定义接收 BoostTimer 更新的接口回调
    private val stateListener = ProgressTextUpdater(this, 1)


    /**
     * Every constructor form inflates the card at once, which the lazy child lookups depend on.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr){
        setContentView(R.layout.pz_view_normal_game_booster)
    }

    /**
     * Inflates with this frame as parent, then sets match-parent LinearLayout params with 16dp
     * start/end and 8dp top/bottom margins on the frame itself.
     */
    private fun setContentView(layoutResID: Int) {
        LayoutInflater.from(context).inflate(layoutResID, this)

        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        params.marginStart = context.dpToPx(16)
        params.marginEnd = context.dpToPx(16)
        params.topMargin = context.dpToPx(8)
        params.bottomMargin = context.dpToPx(8)
        layoutParams = params
    }

    /**
     * 显示选择节点对话框
     */
    fun showSelectNodeDialog() {
        logger.logRaw(Log.INFO,"showSelectNodeDialog, boostGameViewModel: $boostGameViewModel")
        // Without game info there is no node to choose, so neither the dialog nor the click report
        // happens.
        val boosterGameInfo = gameInfo ?: run {
            logger.logRaw(Log.WARN,"showSelectNodeDialog, boosterGameInfo is null")
            return
        }
        // 沿 ContextWrapper 链查找 Activity，找不到时取链上最后一个 Context
        val hostContext = generateSequence<Context>(context) { current ->
            (current as? ContextWrapper)?.baseContext?.takeIf { it !== current }
        }.let { contexts -> contexts.firstOrNull { it is Activity } ?: contexts.last() }
        // The lookup climbs baseContext links and stops at a self-reference, so a looping wrapper
        // chain cannot hang; a host that is not a FragmentActivity ends the call here.
        val activity = hostContext as? FragmentActivity ?: run {
            logger.logRaw(
                Log.WARN,
                "showSelectNodeDialog skipped, no FragmentActivity host: ${hostContext.javaClass.name}",
            )
            return
        }
        val fragmentManager = activity.supportFragmentManager
        // Committing a fragment dialog after state is saved throws, and a finishing, destroyed,
        // unresumed or detached host is no place for it, so the click is dropped in any of these
        // cases.
        if (
            !isAttachedToWindow ||
            activity.isFinishing ||
            activity.isDestroyed ||
            !activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) ||
            fragmentManager.isStateSaved
        ) {
            logger.logRaw(
                Log.WARN,
                "showSelectNodeDialog skipped, host is not ready: ${activity.javaClass.name}",
            )
            return
        }
        // Reported only after every guard passes, so dropped clicks leave no event; missing
        // package or server names are sent as empty strings.
        ObsaTorReporter.report(
            "dt_clck/booster/choose_server",
            f.A(
                "booster",
                DialogTags.choose_server,
                EventAction.click,
                BannerSource.booster,
                "",
            ) + mapOf(
                "package_name" to (boosterGameInfo?.packageName ?: ""),
                "server_name" to (boosterGameInfo?.currentServer?.name ?: ""),
            ),
        )
        // The dialog goes to the activity's fragment manager, so it belongs to the activity rather
        // than to this view.
        BoostDialogLauncher.showNodeSelectDialog(boosterGameInfo, fragmentManager, DialogKind.boost)
    }

    /**
     * Restores the idle look: notice shown, spinner hidden, white boost label on the normal
     * background. It is the fallback for every status except Connecting and in-range Prepare, and
     * runs on connect start and disconnect.
     */
    fun resetButtonToBoost() {
        bottomNotice.visibility = View.VISIBLE
        circularProgressBar.visibility = View.GONE
        buttonText.text = context.getString(R.string.boost)
        buttonText.setTextColor(resources.getColor(R.color.white))
        button.setBackgroundResource(R.drawable.pz_bg_boost_button)
    }

    /**
     * Boosts (or stops) [info] as the boost button does; [activity] is the top activity that the
     * click handler boosts from (app.click.BoostClickListener's entry).
     */
    @Suppress("UNUSED_PARAMETER")
    fun handleBoost(activity: Activity, info: ServiceGameInfo?) {
        // Uses the same ClickHandler entry as the button but boosts the passed info, not the
        // view's current gameInfo.
        ClickHandler.handleBoosterButtonSafely(gameInfo = info, onStartConnect = {
            resetButtonToBoost()
        }, onDisconnect = {
            resetButtonToBoost()
        })
    }

    /**
     * Each call rebinds all click listeners and refreshes every part. The status picks the button
     * look: Connecting shows timer text or the boost label, Prepare with progress 1 to 99 shows a
     * percentage, and any other status resets to boost.
     */
    fun updateState(boostGameViewModel : BoostGameViewModel, solteZoStatus: BoosterStatus) {
        this.boostGameViewModel = boostGameViewModel
        gameInfo = boostGameViewModel.serviceGameInfo

        // 注册进度监听
        BoostTimer.addListener(stateListener)

        // ---- 图标更新 ----
        val oldIconUrl = previousGameInfo?.gameIcon ?: ""
        // Example: a first update with icon A loads A, a second with A skips Glide, and an empty
        // URL hides the icon so a later A loads again.
        val newIconUrl = gameInfo?.gameIcon ?: ""
        if (newIconUrl.isEmpty()) {
            icon.visibility = View.GONE
        } else if (oldIconUrl != newIconUrl) {
            icon.visibility = View.VISIBLE
            val appContext = AppContext.get()
            // Cropped to fill, then 8dp rounded corners: the game icon as the node dialog shows it.
            Glide.with(appContext)
                .load(newIconUrl)
                .transform(CenterCrop(), RoundedCornerTransform())
                .into(icon)
        }

        // ---- 标题更新 ----
        val newTitle = gameInfo?.gameName ?: ""
        // An empty name hides the title; otherwise the text is replaced only when it differs from
        // what is shown.
        if (newTitle.isEmpty()) {
            title.visibility = View.GONE
        } else {
            title.visibility = View.VISIBLE
            if (title.text != newTitle || newTitle.isEmpty()) {
                title.text = newTitle
            }
        }

        // ---- 玩法工具更新 ----
        var tools = gameInfo?.gameTools
        // A null tools list leaves the list view untouched; only an empty list hides it.
        if (tools != null) {
            if (tools.isNotEmpty()) {
                multiListView.visibility = View.VISIBLE
                multiListView.recyclerView.let {
                    // The item list is posted to the recycler view's queue, so it is applied
                    // later, after setPackageName below has already run.
                    it.post { multiListView.setItemList(tools, PageType.BoostPage) }
                }
                multiListView.setPackageName(gameInfo)
            } else {
                multiListView.visibility = View.GONE
            }
        }

        // ---- 选择节点文本更新 ----
        gameInfo?.let {
            // The server's display name is written when it differs from the shown text or is
            // empty; an equal non-empty name is skipped. Both branches log the view model's
            // selected position.
            val name = it.currentServer.display
            (name == selectNodeTv.text).let { isEq ->
                if (!isEq || name.isEmpty()) {
                    logger.logRaw( Log.DEBUG,"updateSelectNodeTv ${boostGameViewModel?.selectedPosition}, set: $name")
                    selectNodeTv.text = name
                } else {
                    logger.logRaw( Log.DEBUG,"updateSelectNodeTv ${boostGameViewModel?.selectedPosition}, start: $name, old: ${selectNodeTv.text}, ignore")
                }
            }
        }
        // ---- 选择节点点击 ----
        selectNodeContainer.setOnClickListener { showSelectNodeDialog() }
        // Both areas open the same dialog; setOnClickListener replaces the previous listener, so
        // repeated updates do not stack handlers.
        bottomPartContainer.setOnClickListener { showSelectNodeDialog() }

        // ---- 加速按钮更新 ----
        button.setOnClickListener {
            // gameInfo is read when the button is pressed, not when this listener is bound.
            ClickHandler.handleBoosterButtonSafely(gameInfo = gameInfo, onStartConnect = {
                resetButtonToBoost()
            }, onDisconnect = {
                resetButtonToBoost()
            })
        }

        // ---- 广告横幅更新 ----
        val aderstesement = gameInfo?.gameDesc?:""
        val link = gameInfo?.gameDescUrl ?: "" // 获取广告链接
        // An empty description hides the banner and leaves its arrow and click listener as they
        // were.
        if (aderstesement.isEmpty()) {
            bannerContainer.visibility = View.GONE
        } else {
            bannerContainer.visibility = View.VISIBLE
            bannerText.text = aderstesement
            // 检查链接是否有效
            val isValidLink = link.isNotEmpty() && try {
                val scheme = Uri.parse(link).scheme
                scheme != null && scheme.isNotEmpty()
            } catch (e: Exception) {
                logger.logRaw( Log.DEBUG,"Invalid URL format: $link$e")
                false
            }
            if (isValidLink) {
                bannerArrow.visibility = View.VISIBLE // 确保箭头可见
                bannerContainer.setOnClickListener {
                    // The onFail passed here is empty, so a failure to open the page adds no
                    // handling in this view.
                    ClickHandler.handleClickSafely(onFail = {
                    }) {
                        AppLauncher.openWebPage(
                            url = link,
                            safeContext = bannerContainer.context
                        )
                        logger.logRaw(Log.DEBUG, "Opening URL: $link")
                    }
                }
                // 確保容器可點擊
                bannerContainer.isClickable = true
            } else {
                // Without a usable link the banner becomes plain text: no arrow, no listener, no
                // clicks.
                bannerArrow.visibility = View.GONE
                // 如果链接无效，禁用容器的点击功能
                bannerContainer.setOnClickListener(null)
                bannerContainer.isClickable = false
            }
        }

        // ---- 状态更新 ----

        // 连接状态
        if (solteZoStatus is SolteZoStatus.Connecting) {
            // While connecting, the button shows elapsed time only if the timer runs for this
            // game. A timer for another game, or no timer, leaves the boost label.
            bottomNotice.visibility = View.VISIBLE
            circularProgressBar.visibility = View.GONE
            button.setBackgroundResource(R.drawable.pz_bg_boost_button_connecting)
            buttonText.setTextColor(resources.getColor(R.color.main_color))

            if (BoostTimer.running) {
                if (gameInfo?.packageName == BoostTimer.pkgName) {
                    // e.g. with the timer started for package A, A's view shows formatElapsed of
                    // the seconds so far, while B's view keeps the boost label.
                    val elapsed = BoostTimer.getElapsedSeconds()
                    buttonText.text = BoostTimer.formatElapsed(elapsed)
                } else {
                    buttonText.text = context.getString(R.string.boost)
                }
            } else {
                buttonText.text = context.getString(R.string.boost)
            }
            if (!BoostTimer.running) {
                // Started only when stopped, so a timer already running for another game is not
                // restarted for this one.
                BoostTimer.start(gameInfo?.packageName ?: "", gameInfo?.currentServer?.name ?: "")
            }

            // 准备加速状态
        } else if (solteZoStatus is SolteZoStatus.Prepare) {
            // Both bounds are strict: 0 and 100 reset to the idle look, while 45 shows "45%" with
            // the spinner visible.
            if (solteZoStatus.progress > 0 && solteZoStatus.progress < 100) {

                bottomNotice.visibility = View.VISIBLE
                circularProgressBar.visibility = View.VISIBLE
                button.setBackgroundResource(R.drawable.pz_bg_boost_button)
                buttonText.setTextColor(resources.getColor(R.color.white))
                buttonText.text = "${solteZoStatus.progress}%"
            } else {
                resetButtonToBoost()
            }

            // 其他状态
        } else {
            resetButtonToBoost()
        }



        // Stored after the icon comparison so the next call compares against this update's icon.
        // The icon click below captures this info, unlike the button, which reads gameInfo at
        // click time.
        previousGameInfo = gameInfo
        // ---- 图标点击 ----
        gameInfo?.let { g ->
            icon.setOnClickListener { ClickHandler.handleAppIconClick(g) }
        }

        // ---- 埋点 ----
        if (!boostGameViewModel.loading) {
            // Sent once per view model, since loading is set true afterwards and later updates
            // skip this block; a missing package goes out as the text "null".
            ObsaTorReporter.report(
                "dt_imp/booster/button",
                f.A(
                    "booster",
                    DialogTags.button,
                    EventAction.imp,
                    BannerSource.booster,
                    "",
                ) + mapOf(
                    "position" to boostGameViewModel.selectedPosition.toString(),
                    "package_name" to gameInfo?.packageName.toString(),
                    "button_state" to "jump",
                ),
            )
            boostGameViewModel.loading = true
        }
    }

    /**
     * A BoostTimer tick: while this game's manager is still preparing, the button keeps its own
     * text; otherwise only the view of the boosted game shows the elapsed time.
     */
    fun onBoostTick(seconds: Int) {
        // Reads the status from the view model's state rather than from the last updateState
        // argument.
        if (boostGameViewModel?.state?.statusHolder?.status is SolteZoStatus.Prepare) return
        // The text changes only while the timer runs and its package matches this view's game;
        // otherwise ticks leave the button alone.
        if (gameInfo?.packageName == BoostTimer.pkgName && BoostTimer.running) {
            buttonText.text = BoostTimer.formatElapsed(seconds)
        }
    }

    /**
     * Opens the boost result page for gameInfo once another game's boost was closed for it. Only a
     * Connecting status passes false to the page, every other status true.
     */
    fun openAccelerateResult(status: BoosterStatus, gameInfo: ServiceGameInfo) {
        f.z(context, gameInfo, status !is SolteZoStatus.Connecting)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 记得在 View 销毁时移除监听，防止内存泄漏
        BoostTimer.listeners.remove(stateListener)
    }

    companion object {
        /** The flag AccelerateClickAction reads before calling into the view (a value it does not use). */
        const val DEFAULT_FLAGS = 0
        /** The same flag under the name ViewLookup reads. */
        const val defaultValue = DEFAULT_FLAGS
    }
}
