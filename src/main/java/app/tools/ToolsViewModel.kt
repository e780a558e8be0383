/*
 * Backs the tools page. loadPage fetches tools data for the current account, turns each recognised
 * tool into a card with rows and impression reports, and publishes the result through uiState.
 * handleAction is the single entry point for UI actions. Retry, load and refresh go back to
 * loadPage. JumpOut sends a click report and opens a link. ShowChangeTagDialog builds a dialog
 * whose submit button sends the entered tag back through handleAction as BindTag. The open dialog
 * and its callback live in the global TagDialogHolder, which is emptied before another dialog is
 * opened.
 */
package app.tools

import android.app.Dialog
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.boost2.LinkUrl
import app.boost2.LinkUrlManager
import app.brawl.tagdialog.TagDialogHolder
import app.core.PZActivityManager
import app.core.AppContext
import app.compose.LoadingState
import app.log.VerificationLogger
import app.report.BannerSource
import app.report.DialogTags
import app.report.EventAction
import app.report.ObsaTorReporter as EventReporter
import app.ui.ScreenUtils
import coil.imageLoader
import coil.load
import coil.request.ImageRequest
import coil.transition.Transition
import com.dalbemex.sysavik.BaseActivity
import com.obsator.R
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.SwitchInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ToolsViewModel : ViewModel() {
    private val log = VerificationLogger("ToolsScreenLog")
    /**
     * The state starts as loading, with an empty list and no refresh running. Each completed fetch
     * moves it to Ok or Error. When no account exists, the coroutine returns early and the state
     * is left unchanged.
     */
    private val state: MutableStateFlow<ToolsPageUiState> = MutableStateFlow(
        ToolsPageUiState(
            LoadingState.instance, emptyList(),
            false
        )
    )
    val uiState = state.asStateFlow()

    private val pendingEvents = MutableSharedFlow<VmEvent>()
    val events = pendingEvents
    private val page = BannerSource.tools_page

    /**
     * Only RETRY_ACTION puts the page back into loading before the fetch. LOAD_ACTION and
     * DO_REFRESH keep the current state, so the cards already shown stay visible during the
     * request.
     */
    fun loadPage(source: AdDecision) {
        log.logRaw(Log.INFO, "loadPage, source: $source")
        if (source == AdDecision.RETRY_ACTION) {
            state.value = state.value.copy(pageState = LoadingState.instance)
        }
        viewModelScope.launch {
            // Without an account the coroutine ends without a request or a state update. Any
            // isRefreshing flag already set stays true.
            val accountId = AccessBoosterManager.getAccount()?.accountID ?: return@launch
            val toolsInfo = AccessApiRepository.rq(ToolsInfo())
            // A null response turns the page into Error, leaves the list untouched and clears
            // isRefreshing.
            if (toolsInfo != null) {
                val list = mutableListOf<ToolsCardItemData>()
                // Sends one impression report for each switch entry that has apk info. It uses the
                // kitsune eid and location, with the entry's package name as the module name.
                // These reports add no cards.
                toolsInfo.switchInfo?.getOrNull()?.forEach { switchInfo ->
                    switchInfo.getApkInfo()?.let {
                        val packageName = it.pkgName
                        val tag="dt_imp/tools/roblox_tradeKitsune/card_frame,1"
                        ReporterManager.report(
                            ReportItem(
                                eid = tag,
                                page = page,
                                action = EventAction.bi_event,
                                curLocation = "roblox_tradeKitsune",
                                params = mapOf(
                                    BIReportParams.moduleName to packageName,
                                )
                            )
                        )
                        log.logRaw(Log.INFO, "report:{$tag}")
                    }
                }

                // Each apk entry yields at most one card. The tool id picks the eid, title,
                // location, module name and row source. An unknown id, or a missing one that
                // becomes "", matches no branch, so item stays empty and the entry is skipped.
                toolsInfo.apkInfoList?.getOrNull()?.forEach { apkInfo ->
                    val toolId = apkInfo.getToolId() ?: ""
                    var tag: String? = null
                    val item = mutableListOf<ToolsListItemData>()
                    var title: String? = null
                    var curLocation: String? = null
                    var moduleName: String? = null

                    when (toolId) {
                        "2000004" -> {
                            tag = "dt_imp/tools/delta_force_tools/card_frame,1"
                            title = "Read more"
                            // Rows come from the first abnormal entry of CONNECT_SUCCESS type.
                            // transferToUIList is called on a nullable receiver, so it is also
                            // reached when no entry matches.
                            val abnormalInfo = toolsInfo.abnormalInfoList?.getOrNull()?.firstOrNull {
                                it.getAbnormalType() == AbnormalType.CONNECT_SUCCESS
                            }
                            item.addAll(abnormalInfo.transferToUIList("delta_force_games"))
                            curLocation = "delta_force_tools"
                            moduleName = "module_df"
                        }

                        "2000013" -> {
                            tag = "dt_imp/tools/roblox_tradeKitsune/card_frame,1"
                            title = "Roblox account cleared?"
                            curLocation = "roblox_tradeKitsune"
                            moduleName = "module_roblox"
                            // Same lookup with the ROBOX type, passing the same
                            // "delta_force_games" argument as the 2000004 card.
                            val abnormalInfo = toolsInfo.abnormalInfoList?.getOrNull()?.firstOrNull {
                                it.getAbnormalType() == AbnormalType.ROBOX
                            }
                            item.addAll(abnormalInfo.transferToUIList("delta_force_games"))
                        }

                        "2000251" -> {
                            tag = "dt_imp/tools/daily_gift_pack/card_frame,1"
                            title = "Daily gift pack"
                            curLocation = "daily_gift_pack"
                            moduleName = "module_dailyreward"
                            // The daily gift, Brawl Stars and Clash Royale rows are built from
                            // their own sections of the response, keyed by the account id.
                            item.addAll(toolsInfo.dailyGiftPack.transferToUIList(accountId))
                        }

                        "2000002" -> {
                            tag = "dt_imp/tools/brawl_stars_records/card_frame,1"
                            title = "Read more"
                            curLocation = "brawl_stars_records"
                            moduleName = "module_brawlstars"
                            item.addAll(toolsInfo.brawlStarRecords.transferToUIList(accountId))
                        }

                        "2000001" -> {
                            tag = "dt_imp/tools/clash_royale_records/card_frame,1"
                            title = "Read more"
                            curLocation = "clash_royale_records"
                            moduleName = "module_clashroyale"
                            item.addAll(toolsInfo.clashRoyaleRecords.transferToUIList(accountId))
                        }
                    }
                    // A tool whose rows come out empty gets neither a card nor an impression
                    // report.
                    if (item.isNotEmpty()) {
                        ReporterManager.report(
                            ReportItem(
                                eid = tag,
                                page = page,
                                action = EventAction.bi_event,
                                curLocation = curLocation,
                                params = mapOf(
                                    BIReportParams.toolsId to toolId,
                                    BIReportParams.moduleName to moduleName
                                )
                            )
                        )
                        log.logRaw(Log.INFO, "report:{$tag}")
                        // For 2000013 the switch is the first entry of the response-level switch
                        // list. For 2000251, 2000002 and 2000001 it is the apk's own switch. For
                        // 2000004 it is null.
                        val changeTagEnable = when (toolId) {
                            "2000013" -> toolsInfo.switchInfo?.getOrNull()?.firstOrNull()
                            "2000251", "2000002", "2000001" -> apkInfo.getSwitchInfo()
                            else -> null
                        }
                        // enableReadMore is true only for 2000002 and 2000001. The other cards
                        // still carry a title and the show URL in readMoreInfo.
                        list.add(
                            ToolsCardItemData(
                                cardId = toolId,
                                cardLogo = apkInfo.getSysIcon(),
                                cardName = apkInfo.getToolName(),
                                changeTagEnable = changeTagEnable,
                                list = item,
                                enableReadMore = toolId == "2000002" || toolId == "2000001",
                                readMoreInfo = TextAndUrl(title, apkInfo.getShowUrl())
                            )
                        )
                    }
                }
                // The list is replaced as a whole, so cards absent from this response disappear.
                state.update {
                    it.copy(pageState = LoadingState.Ok, isRefreshing = false, list = list)
                }
            } else {
                state.update {
                    it.copy(pageState = LoadingState.Error, isRefreshing = false)
                }
            }
        }
    }

    /**
     * Actions that carry data are matched by type. RETRY_ACTION, LOAD_ACTION and DO_REFRESH are
     * matched by equality.
     */
    fun handleAction(action: Marker) {
        when (action) {
            is ShowChangeTagDialog -> {
                showChangeTagDialog(toolId = action.toolId, switchInfo = action.switchInfo)
            }
            is BindTag -> {
                // The bind runs in viewModelScope, so it is cancelled if the view model is
                // cleared.
                viewModelScope.launch {
                    bindTool(action.toolId, action.tag, this@ToolsViewModel)
                }
            }
            RETRY_ACTION -> {
                loadPage(AdDecision.RETRY_ACTION)
            }
            LOAD_ACTION -> {
                loadPage(AdDecision.LOAD_ACTION)
            }
            DO_REFRESH -> {
                // The refresh flag is set before reloading. loadPage does not reset the page
                // state for a refresh, so the current list remains.
                state.value = state.value.copy(isRefreshing = true)
                loadPage(AdDecision.DO_REFRESH)
            }
            is JumpOut -> {
                val jumpData = action.jumpData
                val cardInfo = action.item
                log.logRaw(Log.INFO, "jump, $jumpData")
                // This when is an expression without else, so every JumpSource value needs its own
                // branch. The READ_MORE sources use DialogTags.sub_tool. The others use
                // DialogTags.card.
                val report: ToolsClickReportItem? = when(jumpData.jumpSource){
                    JumpSource.BRAWL_STAR -> {
                        // toolsId() is compared with the numeric tool ids. Any other value sends
                        // no click report, but the jump below still happens.
                        when (cardInfo.toolsId()) {
                            "2000002" -> {
                                ToolsClickReportItem(
                                    "dt_clck/tools/card",
                                    "card",
                                    DialogTags.card,
                                    "brawl_stars_records"
                                )
                            }

                            "2000001" -> {
                                ToolsClickReportItem(
                                    "dt_clck/tools/card",
                                    "card",
                                    DialogTags.card,
                                    "clash_royale_records",
                                )
                            }
                            else -> null
                        }
                    }
                    JumpSource.DAILY_GIFT_PACK -> ToolsClickReportItem(
                        "dt_clck/tools/daily_gift_pack/card",
                        "daily_gift_pack/card",
                        DialogTags.card,
                        "daily_gift_pack"
                    )
                    JumpSource.TOOL_DEL_FORCE -> ToolsClickReportItem(
                        "dt_clck/tools/delta_force_tools/card",
                        "delta_force_tools/card",
                        DialogTags.card,
                        "delta_force_tools"
                    )
                    JumpSource.TOOL_DEL_FORCE_READ_MORE -> ToolsClickReportItem(
                        "dt_clck/tools/delta_force_tools/sub_tool",
                        "delta_force_tools/sub_tool",
                        DialogTags.sub_tool,
                        "delta_force_tools"
                    )
                    JumpSource.TOOL_RANDOM_BOX -> ToolsClickReportItem(
                        "dt_clck/tools/roblox_tradeKitsune/card",
                        "roblox_tradeKitsune/card",
                        DialogTags.card,
                        "roblox_tradeKitsune"
                    )
                    JumpSource.TOOL_RANDOM_BOX_READ_MORE -> ToolsClickReportItem(
                        "dt_clck/tools/roblox_tradeKitsune/sub_game",
                        "roblox_tradeKitsune/sub_game",
                        DialogTags.sub_tool,
                        "roblox_tradeKitsune"
                    )
                }
                report?.let {
                    // Built like ToolsReportHelper.reportError, except the page name and the
                    // item's reportElement come first. The map then gets the module, tool id and
                    // tool name, is logged through the helper's logger, and is reported under the
                    // item's eid.
                    val map = com.bumptech.glide.f.A(
                        page.pageName,
                        report.reportElement,
                        EventAction.click,
                        page,
                        report.curLocation
                    )
                    map.putAll(
                        mapOf(
                            "module_name" to report.moduleName,
                            "tools_id" to cardInfo.toolsId(),
                            "tools_name" to cardInfo.toolsName()
                        )
                    )
                    // A position of -1 means the jump has no row position. Any other value, such
                    // as 2, adds item_position "2".
                    if (jumpData.position != -1) {
                        map["item_position"] = jumpData.position.toString()
                    }
                    ToolsReportHelper.log.logRaw(Log.INFO, "report Map, $map")
                    EventReporter.report(report.eid, map)
                }
                // The jump happens whether or not a report was built. It starts from the
                // application context, not an activity.
                LinkUrlManager.jumpToPage(AppContext.get(), LinkUrl(jumpData.url))
            }
        }
    }

    /**
     * Without a top activity nothing is shown and the holder is left untouched.
     */
    private fun showChangeTagDialog(toolId: String, switchInfo: SwitchInfo) {
        val activity = PZActivityManager.getTopActivity() ?: return
        // The submitted tag goes back through handleAction, so it takes the same BindTag path as
        // any other bind.
        val onBind: (String, String) -> Unit = { id, tag -> handleAction(BindTag(id, tag)) }
        // Only one change-tag dialog is kept open at a time.
        if (TagDialogHolder.dialog != null) {
            TagDialogHolder.callback = null
            TagDialogHolder.dialog?.dismiss()
            TagDialogHolder.dialog = null
        }
        TagDialogHolder.callback = onBind
        val dialog = Dialog(activity, R.style.DialogTranslucentNoTitle)
        val decorView = dialog.window?.decorView
        val parent = decorView as? ViewGroup
        // The decor view is passed as parent for layout params only, with attachToRoot false.
        // setContentView attaches the view later.
        val view = LayoutInflater.from(activity).inflate(R.layout.view_bs_change_tag_dialog, parent, false)
        val rootLayout: View = view.findViewById<FrameLayout>(R.id.fl_bs_change_tag_root)
        val container: View = view.findViewById<ViewGroup>(R.id.ll_bs_change_tag_container)
        val titleView = view.findViewById<TextView>(R.id.ll_bs_change_tag_title)
        val closeView: View = view.findViewById<ImageView>(R.id.ll_bs_change_tag_close)
        val input = view.findViewById<EditText>(R.id.ll_bs_change_tag_input)
        val btnContainer: View = view.findViewById<LinearLayout>(R.id.ll_bs_change_tag_btn_container)
        val btnIconView = view.findViewById<ImageView>(R.id.ll_bs_change_tag_btn_icon)
        val btnTextView = view.findViewById<TextView>(R.id.ll_bs_change_tag_btn_text)
        // Shows the keyboard when the field gains focus and hides it when focus is lost. If the
        // manager lookup gives null, neither happens.
        input.setOnFocusChangeListener { _, hasFocus ->
            val imm = input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            if (hasFocus) {
                imm?.showSoftInput(input, 0)
            } else {
                imm?.hideSoftInputFromWindow(input.windowToken, 0)
            }
        }
        // The button is selected whenever the field holds any text, including only spaces. The
        // click handler trims such text and then ignores it.
        input.doAfterTextChanged { btnContainer.isSelected = !it.isNullOrEmpty() }

        val context = rootLayout.context
        val contentWidth = ScreenUtils.dp2px(rootLayout.context, 250)
        // The preferred width is 250dp of content plus 10dp on each side, 270dp in total.
        var width = ScreenUtils.dp2px(rootLayout.context, 10) * 2 + contentWidth
        val fitsScreen = AppContext.get().resources.displayMetrics.widthPixels > width
        val screenWidth = AppContext.get().resources.displayMetrics.widthPixels
        val availableWidth = screenWidth - ScreenUtils.dp2px(context, 57) * 2
        // The width becomes the screen minus 57dp on each side when that fits the preferred width,
        // or when the screen is no wider than the preferred width. At one pixel per dp, a 360px
        // screen gives 246 available, so the width stays 270. A 400px screen gives 286. A 260px
        // screen fails fitsScreen and gives 146.
        if (availableWidth >= width || !fitsScreen) {
            width = availableWidth
        }
        val layoutParams = rootLayout.layoutParams ?: FrameLayout.LayoutParams(-1, -1)
        layoutParams.width = width
        // Keeps the dialog's background aspect ratio.
        val height = (width / 1.0982143f).toInt()
        layoutParams.height = height
        rootLayout.layoutParams = layoutParams
        TagDialogHolder.log.logRaw(Log.INFO, "resetWidthHeight: [$width],[$height]")
        // The window gets the same size as the root, for example 270 by 245, since 270 / 1.0982143
        // truncates to 245.
        dialog.window?.setLayout(width, height)

        // The background loads asynchronously in the lifecycle scope of the top BaseActivity. If
        // the top activity is not a BaseActivity, no background is loaded. The result's drawable
        // is assigned whatever the request outcome.
        val bg = switchInfo.bg
        if (!bg.isNullOrEmpty()) {
            val bgContext = container.context
            val baseActivity = PZActivityManager.getTopActivity() as? BaseActivity
            val scope = baseActivity?.lifecycleScope
            scope?.launch {
                val result = bgContext.imageLoader.execute(
                    ImageRequest.Builder(bgContext).data(bg).build()
                )
                container.background = result.drawable
            }
        } else {
            TagDialogHolder.log.logRaw(Log.INFO, "refreshBg: bg is empty.")
        }

        // For the title, button text and button icon, null keeps the layout default, an empty
        // value hides the view, and any other value is shown.
        val title = switchInfo.title
        if (title != null) {
            if (title.isEmpty()) {
                titleView.visibility = View.GONE
            } else {
                titleView.visibility = View.VISIBLE
                titleView.text = title
            }
        }
        val hideDesc = switchInfo.hideDesc
        // The input hint is replaced only when hideDesc has text. Otherwise the layout's hint
        // stays.
        if (!hideDesc.isNullOrEmpty()) {
            input.hint = switchInfo.hideDesc
        }
        val btnText = switchInfo.btnText
        if (btnText != null) {
            if (btnText.isEmpty()) {
                btnTextView.visibility = View.GONE
            } else {
                btnTextView.visibility = View.VISIBLE
                btnTextView.text = btnText
            }
        }
        val btnIcon = switchInfo.btnIcon
        if (btnIcon != null) {
            if (btnIcon.isEmpty()) {
                btnIconView.visibility = View.GONE
            } else {
                btnIconView.visibility = View.VISIBLE
                btnIconView.load(btnIcon) {
                    transitionFactory(Transition.Factory.NONE)
                }
            }
        }
        // The button starts with the unselected background resource whatever the input holds.
        btnContainer.setBackgroundResource(R.drawable.bg_bs_change_tag_btn_unselect)
        // Closing acts on whatever TagDialogHolder currently holds, clearing the callback before
        // dismissing. The submit button reuses it after a successful bind.
        closeView.setOnClickListener {
            TagDialogHolder.callback = null
            TagDialogHolder.dialog?.dismiss()
            TagDialogHolder.dialog = null
        }
        // Empty or space-only input is ignored and the dialog stays open. Otherwise the callback
        // gets the tool id and the trimmed tag, then the dialog closes.
        btnContainer.setOnClickListener {
            val tag = input.text.toString().trim()
            if (tag.isNotEmpty()) {
                TagDialogHolder.callback?.invoke(toolId, tag)
                closeView.performClick()
            }
        }
        dialog.setContentView(view)
        val dialogWindow = dialog.window
        if (dialogWindow != null) {
            val attributes = dialog.window?.attributes
            // The area behind the dialog is dimmed to 0.6 by writing the changed attributes back
            // to the window.
            attributes?.dimAmount = 0.6f
            dialogWindow.attributes = attributes
        }
        // Cancelling with back dismisses the dialog and clears the holder when it still refers
        // to this dialog.
        dialog.setCancelable(true)
        // Checking identity keeps a stale dialog's cancel from clearing a newer dialog in the
        // holder.
        dialog.setOnCancelListener {
            if (TagDialogHolder.dialog === dialog) {
                TagDialogHolder.callback = null
                TagDialogHolder.dialog = null
            }
        }
        // The holder stores the dialog only after show returns. If show throws, the exception is
        // caught, no dialog is stored, and the callback set earlier stays in the holder.
        try {
            dialog.show()
            TagDialogHolder.dialog = dialog
        } catch (e: Exception) {
        }
    }
}
