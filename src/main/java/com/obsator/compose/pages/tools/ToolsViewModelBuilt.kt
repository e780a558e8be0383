package com.obsator.compose.pages.tools

import analytics.ActionType
import analytics.EventType
import analytics.PageType
import analytics.Reporter
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.brawl.tagdialog.TagDialogHolder
import app.common2.Dispatcher
import app.compose.LoadingState
import app.core.AppContext
import app.core.PZActivityManager
import app.log.Logger2
import app.push.MultiAdapter
import app.result.ApiSuccess
import app.tools.BindTag
import app.tools.JumpOut
import app.tools.JumpSource
import app.tools.Marker
import app.tools.RefreshReason
import app.tools.ShowChangeTagDialog
import app.tools.ToolsApi
import app.tools.ToolsLoadAction
import app.tools.ToolsPageLoader
import app.tools.ToolsPageUiState
import app.tools.ToolsRefreshAction
import app.tools.ToolsRetryAction
import com.bumptech.glide.Glide
import com.obsator.R
import com.dalbemex.sysavik.BaseActivity
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.SwitchInfo
import display.Dimensions
import flows.UiStateFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import report.EventMapBuilder

/**
 * The tools page's view model (the page ToolsScreens.toolsScreen draws): its UI state (page state,
 * cards, refreshing flag), the page's actions (load, refresh, retry, bind a game tag, jump out of a
 * card with its click report, open the change-tag dialog). The Java form of this class stands in
 * ToolsViewModelRoles.java; this one carries its logic over onto the classes the program holds.
 */
class ToolsViewModel : ViewModel() {
    @JvmField
    val logger = Logger2("ToolsScreenLog")

    @JvmField
    val state = MutableStateFlow(ToolsPageUiState(LoadingState.INSTANCE, emptyList(), false))

    @JvmField
    val uiState = UiStateFlow(state.asStateFlow())

    @JvmField
    val refreshCounter = MutableSharedFlow<Any>()

    @JvmField
    val refreshCounterFlow: MutableSharedFlow<Any> = refreshCounter

    @JvmField
    val reportPage: PageType = PageType.tools_page

    private val loader = ToolsPageLoader(this)

    fun loadWithSource(source: RefreshReason) {
        logger.log(4, "loadPage, source: $source")
        // Only a retry puts the page back into loading; a load or refresh keeps the list shown.
        if (source == RefreshReason.RETRY_ACTION) {
            state.value = ToolsPageUiState.copy(state.value, LoadingState.INSTANCE, 6)
        }
        viewModelScope.launch { loader.load(this@ToolsViewModel, source) }
    }

    /** The page's action callback (ToolsScreens remembers it as the method reference onAction). */
    fun onAction(action: Marker) = handleAction(action)

    fun handleAction(action: Marker) {
        when {
            action == ToolsLoadAction -> loadWithSource(RefreshReason.LOAD_ACTION)
            action == ToolsRefreshAction -> {
                // Bit 4 clear: the copy turns the refreshing flag on, page state and list kept.
                state.value = ToolsPageUiState.copy(state.value, null, 3)
                loadWithSource(RefreshReason.DO_REFRESH)
            }
            action == ToolsRetryAction -> loadWithSource(RefreshReason.RETRY_ACTION)
            action is BindTag -> viewModelScope.launch { bindTag(action.toolId, action.tag) }
            action is JumpOut -> jumpOut(action)
            action is ShowChangeTagDialog -> showChangeTagDialog(action.toolId, action.switchInfo)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /** Binds the player's tag to the tool; the page is loaded again once the server took it. */
    private suspend fun bindTag(toolId: String, tag: String) {
        val result = ToolsApi.updateToolInfo(toolId, tag)
        logger.log(4, "bindTag, toolId: $toolId, result: $result")
        if (result is ApiSuccess<*>) {
            loadWithSource(RefreshReason.AFTER_BIND_SUCCESS)
        }
    }

    private fun jumpOut(action: JumpOut) {
        val jumpData = action.jumpData
        val item = action.item
        logger.log(4, "jump, $jumpData")
        // eid, element path, element, module name of the click report; a record card reports only
        // for the Brawl Stars and Clash Royale tools, but the jump runs for every card.
        val report: Array<Any>? = when (jumpData.jumpSource) {
            JumpSource.GameProfileBg -> when (item.id) {
                "Brawl Stars" -> arrayOf("dt_clck/tools/card", "card", ActionType.card, "brawl_stars_records")
                "Clash Royale" -> arrayOf("dt_clck/tools/card", "card", ActionType.card, "clash_royale_records")
                else -> null
            }
            JumpSource.LotteryBg -> arrayOf("dt_clck/tools/daily_gift_pack/card", "daily_gift_pack/card",
                ActionType.card, "daily_gift_pack")
            JumpSource.FunctionBg -> arrayOf("dt_clck/tools/delta_force_tools/card", "delta_force_tools/card",
                ActionType.card, "delta_force_tools")
            JumpSource.FunctionItem -> arrayOf("dt_clck/tools/delta_force_tools/sub_tool",
                "delta_force_tools/sub_tool", ActionType.sub_tool, "delta_force_tools")
            JumpSource.AppBg -> arrayOf("dt_clck/tools/roblox_tradeKitsune/card", "roblox_tradeKitsune/card",
                ActionType.card, "roblox_tradeKitsune")
            JumpSource.AppItem -> arrayOf("dt_clck/tools/roblox_tradeKitsune/sub_game",
                "roblox_tradeKitsune/sub_game", ActionType.sub_tool, "roblox_tradeKitsune")
        }
        if (report != null) {
            val map = EventMapBuilder.build(reportPage.name, report[2] as ActionType, EventType.click, reportPage,
                report[1] as String)
            map.putAll(mapOf("module_name" to report[3], "tools_id" to item.id, "tools_name" to item.toolsName))
            // -1: no position known, item_position is left out.
            if (jumpData.position != -1) {
                map["item_position"] = jumpData.position.toString()
            }
            logger.log(4, "report Map, $map")
            app.report.ObsaTorReporter.report(report[0] as String, map as Map<String, String>)
        }
        // The application context: the jump does not depend on the page still being attached.
        Dispatcher.jumpToPage(AppContext.getContext(), MultiAdapter(jumpData.url))
    }

    private fun showChangeTagDialog(toolId: String, switchInfo: SwitchInfo) {
        // With no top activity there is nothing to attach a dialog to: the action is dropped.
        val activity = PZActivityManager.getTopActivity() ?: return
        // One change-tag dialog at a time: the old listener is cleared before dismissing.
        if (TagDialogHolder.dialog != null) {
            TagDialogHolder.listener = null
            TagDialogHolder.dialog?.dismiss()
            TagDialogHolder.dialog = null
        }
        TagDialogHolder.listener = { id: String, tag: String -> handleAction(BindTag(id, tag)) }
        val dialog = Dialog(activity, R.style.DialogTranslucentNoTitle)
        val parent = dialog.window?.decorView as? ViewGroup
        val view = LayoutInflater.from(activity).inflate(R.layout.view_bs_change_tag_dialog, parent, false)
        val rootView = view.findViewById<FrameLayout>(R.id.fl_bs_change_tag_root)
        val containerView = view.findViewById<ViewGroup>(R.id.ll_bs_change_tag_container)
        val titleView = view.findViewById<TextView>(R.id.ll_bs_change_tag_title)
        val closeView = view.findViewById<ImageView>(R.id.ll_bs_change_tag_close)
        val inputView = view.findViewById<EditText>(R.id.ll_bs_change_tag_input)
        val buttonContainer = view.findViewById<LinearLayout>(R.id.ll_bs_change_tag_btn_container)
        val buttonIcon = view.findViewById<ImageView>(R.id.ll_bs_change_tag_btn_icon)
        val buttonText = view.findViewById<TextView>(R.id.ll_bs_change_tag_btn_text)
        // The soft keyboard follows the input's focus.
        inputView.setOnFocusChangeListener { _, hasFocus ->
            val imm = inputView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            if (hasFocus) imm?.showSoftInput(inputView, 0) else imm?.hideSoftInputFromWindow(inputView.windowToken, 0)
        }
        // The button looks selected while the input holds text.
        inputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                buttonContainer.isSelected = !s.isNullOrEmpty()
            }
        })
        val context = rootView.context
        val contentWidth = Dimensions.dpToPx(rootView.context, 250)
        // 250dp of content plus 10dp padding on each side.
        var dialogWidth = Dimensions.dpToPx(rootView.context, 10) * 2 + contentWidth
        val fitsScreen = AppContext.getContext().resources.displayMetrics.widthPixels > dialogWidth
        val widthPixels = AppContext.getContext().resources.displayMetrics.widthPixels
        // Screen width less a 57dp margin on each side.
        val marginWidth = widthPixels - Dimensions.dpToPx(context, 57) * 2
        if (marginWidth >= dialogWidth || !fitsScreen) {
            dialogWidth = marginWidth
        }
        val layoutParams = rootView.layoutParams ?: FrameLayout.LayoutParams(-1, -1)
        layoutParams.width = dialogWidth
        // Keeps the dialog's fixed aspect ratio.
        val dialogHeight = (dialogWidth / 1.0982143f).toInt()
        layoutParams.height = dialogHeight
        rootView.layoutParams = layoutParams
        TagDialogHolder.logger.logRaw(4, "resetWidthHeight: [$dialogWidth],[$dialogHeight]")
        dialog.window?.setLayout(dialogWidth, dialogHeight)
        val bg = switchInfo.bg
        // The background loads in the top BaseActivity's lifecycle scope; with none it is not loaded.
        if (!bg.isNullOrEmpty()) {
            val bgContext = containerView.context
            val scope = (PZActivityManager.getTopActivity() as? BaseActivity)?.lifecycleScope
            scope?.launch {
                val drawable = withContext(Dispatchers.IO) {
                    runCatching { Glide.with(bgContext).asDrawable().load(bg).submit().get() }.getOrNull()
                }
                containerView.background = drawable as Drawable?
            }
        } else {
            TagDialogHolder.logger.logRaw(4, "refreshBg: bg is empty.")
        }
        // A null field keeps the layout's default; only an empty string hides the view.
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
        if (!hideDesc.isNullOrEmpty()) {
            inputView.hint = hideDesc
        }
        val btnText = switchInfo.btnText
        if (btnText != null) {
            if (btnText.isEmpty()) {
                buttonText.visibility = View.GONE
            } else {
                buttonText.visibility = View.VISIBLE
                buttonText.text = btnText
            }
        }
        val btnIcon = switchInfo.btnIcon
        if (btnIcon != null) {
            if (btnIcon.isEmpty()) {
                buttonIcon.visibility = View.GONE
            } else {
                buttonIcon.visibility = View.VISIBLE
                // No transition: the icon shows at once.
                Glide.with(buttonIcon).load(btnIcon).dontAnimate().into(buttonIcon)
            }
        }
        buttonContainer.setBackgroundResource(R.drawable.bg_bs_change_tag_btn_unselect)
        // Close: clear the listener, dismiss, drop the dialog.
        closeView.setOnClickListener {
            TagDialogHolder.listener = null
            TagDialogHolder.dialog?.dismiss()
            TagDialogHolder.dialog = null
        }
        buttonContainer.setOnClickListener {
            val tag = inputView.text.toString().trim()
            if (tag.isNotEmpty()) {
                // The listener runs before closing, since closing clears it.
                TagDialogHolder.listener?.invoke(toolId, tag)
                closeView.performClick()
            }
        }
        dialog.setContentView(view)
        val contentWindow = dialog.window
        if (contentWindow != null) {
            // Dims the screen behind the dialog to 60 percent.
            val attributes = dialog.window?.attributes
            attributes?.dimAmount = 0.6f
            contentWindow.attributes = attributes
        }
        dialog.setCancelable(true)
        // Any dismissal (back key, outside tap) drops the holder's dialog and listener.
        dialog.setOnDismissListener {
            if (TagDialogHolder.dialog === dialog) {
                TagDialogHolder.listener = null
                TagDialogHolder.dialog = null
            }
        }
        try {
            dialog.show()
            TagDialogHolder.dialog = dialog
        } catch (e: Exception) {
        }
    }
}
