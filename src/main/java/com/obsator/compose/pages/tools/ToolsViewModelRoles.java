// Roles of ToolsViewModel that nothing builds or calls, set aside unchanged (out of the build).
package com.obsator.compose.pages.tools;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.k2_2;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.i0_2;

import analytics.ActionType;
import analytics.EventType;
import analytics.PageType;
import analytics.Reporter;

import callbacks.LocaleListener;

import clicks.CloseClickListener;

import coil.target.ImageViewTarget;

import collect.MapUtils;
import collect.ToolItems;

import com.obsator.R;
import com.obsator.base.BaseActivity;
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.SwitchInfo;

import core.ActivityTracker;
import app.core.AppContext;

import delegates.LoadPageBlock;

import dispatch.Dispatcher;

import report.EventMapBuilder;

import flows.EventFlow;
import flows.FlowFactory;
import flows.ReadableFlow;
import flows.StateHolder;

import imageconfig.ImageDefaults;

import images.ImageLoaderClient;
import images.ImageLoaders;

import java.util.List;
import java.util.Map;

import app.log.Logger2;

import requests.ImageRequestBuilder;

import result.PageState;

import app.push.MultiAdapter;

import tagdialog.DialogHolder;
import tagdialog.TagConfirmListener;

import tasks.CoroutineLauncher;

import app.tools.BindTag;
import app.tools.JumpData;
import app.tools.JumpOut;
import tools.LoadAction;
import tools.RefreshAction;
import app.tools.RefreshReason;
import tools.RetryAction;
import app.tools.ShowChangeTagDialog;
import tools.ToolItem;
import app.tools.ToolsAction;
import app.tools.ToolsClickReportItem;
import app.tools.ToolsPageUiState;
import app.tools.ToolsReport;

import kotlin.Pair;

import units.DisplayUnits;

@StabilityInferred(parameters = 0)
public final class ToolsViewModelRoles extends ViewModel {
    /**
     * Log tag shared by every message this view model writes, including the load source and the
     * jump data.
     */
    public final Logger2 logger = new Logger2("ToolsScreenLog");
    /**
     * Holds the current ToolsPageUiState. Every change reads the current value and writes back a
     * ToolsPageUiState.copy of it through updateState, so other fields stay as they were.
     */
    public final StateHolder state;
    /**
     * A ReadableFlow built over the same state holder, so what it exposes follows every
     * updateState call on state.
     */
    public final ReadableFlow uiState;
    /**
     * Event flow built by FlowFactory.createEvents(7, null). Nothing in this class emits to it.
     */
    public final EventFlow refreshCounter;
    /**
     * Points to the same object as refreshCounter, not to a second flow.
     */
    public final EventFlow refreshCounterFlow;
    /**
     * Page used for every click report from handleAction: its reportName and the page itself go
     * into the event map.
     */
    public final PageType reportPage;

    public ToolsViewModelRoles() {
        ToolItems emptyItems = ToolItems.EMPTY;
        PageState initialPageState = PageState.instance;
        // Starts with PageState.instance, ToolItems.EMPTY and false. RETRY_ACTION puts
        // PageState.instance back into the state before it reloads.
        this.state = FlowFactory.createState(new ToolsPageUiState(initialPageState, emptyItems, false));
        this.uiState = new ReadableFlow(this.state);
        this.refreshCounter = FlowFactory.createEvents(7, null);
        this.refreshCounterFlow = this.refreshCounter;
        this.reportPage = PageType.tools_page;
    }

    /**
     * Logs the reason, then starts the page load as a LoadPageBlock coroutine in the scope
     * returned by i0_2.e(this). Only RETRY_ACTION changes the state before the launch.
     */
    public final void loadWithSource(RefreshReason source) {
        this.logger.log(4, "loadPage, source: " + source);
        // A retry first resets the page state to PageState.instance and keeps the other fields.
        // LOAD_ACTION and DO_REFRESH launch the load on the current state.
        if (source == RefreshReason.RETRY_ACTION) {
            StateHolder state = this.state;
            state.updateState(null, ToolsPageUiState.copy((ToolsPageUiState) state.getValue(), PageState.instance, 6));
        }
        CoroutineLauncher.launch(i0_2.e(this), null, null, new LoadPageBlock(this, null, 21), 3);
    }

    /**
     * Checks the action in a fixed order: load, refresh, retry, BindTag, JumpOut,
     * ShowChangeTagDialog. Each branch returns, and any other action type ends in a thrown
     * exception.
     */
    public final void handleAction(ToolsAction action) {
        if (action.equals(LoadAction.instance)) {
            this.loadWithSource(RefreshReason.LOAD_ACTION);
            return;
        }
        boolean isRefresh = action.equals(RefreshAction.instance);
        ToolsClickReportItem clickItem = null;
        if (isRefresh) {
            StateHolder state = this.state;
            // A refresh copies the state with null and flag 3 before the reload starts, so the
            // state is updated before DO_REFRESH reaches loadWithSource.
            state.updateState(null, ToolsPageUiState.copy((ToolsPageUiState) state.getValue(), null, 3));
            this.loadWithSource(RefreshReason.DO_REFRESH);
            return;
        }
        if (action.equals(RetryAction.instance)) {
            // Delegates to loadWithSource, which resets the page state for this reason only.
            this.loadWithSource(RefreshReason.RETRY_ACTION);
            return;
        }
        if (action instanceof BindTag) {
            BindTag bindTag = (BindTag) action;
            String toolId = bindTag.toolId;
            String tag = bindTag.tag;
            // Binding a tag runs in its own coroutine, given the tool id, the tag and this view
            // model. handleAction returns without waiting for it.
            CoroutineLauncher.launch(i0_2.e(this), null, null, new a0_2(toolId, tag, this, null, 14), 3);
            return;
        }
        if (action instanceof JumpOut) {
            JumpOut jumpOut = (JumpOut) action;
            JumpData jumpData = jumpOut.jumpData;
            ToolItem item = jumpOut.item;
            this.logger.log(4, "jump, " + jumpData);
            Logger2 reportLogger = ToolsReport.LOGGER;
            PageType reportPage = this.reportPage;
            // The jump type's enum ordinal picks the report entry. For example, ordinal 2 reports
            // a card click under the delta_force_tools module, and ordinal 3 reports a sub_tool
            // click under that same module.
            int ordinal = jumpData.type.ordinal();
            EventType card = EventType.card;
            resolveItem: {
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            EventType subTool = EventType.sub_tool;
                            if (ordinal != 3) {
                                if (ordinal != 4) {
                                    if (ordinal != 5) {
                                        // Any ordinal above 5 throws, so the event is not reported
                                        // and the jump is not dispatched.
                                        throw new androidx.emoji2.text.flatbuffer.a_2();
                                    }
                                    clickItem = new ToolsClickReportItem("dt_clck/tools/roblox_tradeKitsune/sub_game",
                                            "roblox_tradeKitsune/sub_game", subTool, "roblox_tradeKitsune");
                                } else {
                                    clickItem = new ToolsClickReportItem("dt_clck/tools/roblox_tradeKitsune/card",
                                            "roblox_tradeKitsune/card", card, "roblox_tradeKitsune");
                                }
                            } else {
                                clickItem = new ToolsClickReportItem("dt_clck/tools/delta_force_tools/sub_tool",
                                        "delta_force_tools/sub_tool", subTool, "delta_force_tools");
                            }
                        } else {
                            clickItem = new ToolsClickReportItem("dt_clck/tools/delta_force_tools/card",
                                    "delta_force_tools/card", card, "delta_force_tools");
                        }
                    } else {
                        clickItem = new ToolsClickReportItem("dt_clck/tools/daily_gift_pack/card", "daily_gift_pack/card",
                                card, "daily_gift_pack");
                    }
                } else {
                    // For ordinal 0 the report depends on the item id. Only two exact ids map to a
                    // records module name, and both report under the element path "card".
                    String toolsId = item.getId();
                    String moduleName;
                    if ("Brawl Stars".equals(toolsId)) {
                        moduleName = "brawl_stars_records";
                    } else {
                        // only the record tools of these two games are reported
                        if (!"Clash Royale".equals(toolsId)) {
                            // Any other id leaves clickItem null. Reporting is skipped, but the
                            // jump below still happens.
                            break resolveItem;
                        }
                        moduleName = "clash_royale_records";
                    }
                    clickItem = new ToolsClickReportItem("dt_clck/tools/card", "card", card, moduleName);
                }
            }
            // Builds the event map from the page, the event type, the click action and the element
            // path. It then adds the module name and the item's id and name, and sends it under
            // the item's event id.
            if (clickItem != null) {
                Map map = EventMapBuilder.build(reportPage.reportName, clickItem.eventType, ActionType.click, reportPage,
                        clickItem.elementPath);
                String moduleName = clickItem.moduleName;
                Pair moduleParam = new Pair("module_name", moduleName);
                String toolsId = item.getId();
                Pair idParam = new Pair("tools_id", toolsId);
                String toolsName = item.getName();
                map.putAll(MapUtils.mapOf(moduleParam, idParam, new Pair("tools_name", toolsName)));
                int position = jumpData.position;
                // A position of -1 means no position, so item_position is left out. A position of
                // 4 adds item_position "4".
                if (position != -1) {
                    map.put("item_position", String.valueOf(position));
                }
                ToolsReport.LOGGER.log(4, "report Map, " + map);
                List pendingEvents = Reporter.PENDING;
                Reporter.report(clickItem.eventId, map);
            }
            // The jump is dispatched with the application context and a MultiAdapter over the jump
            // URL, whether or not a report was sent.
            Logger2 dispatcherLogger = Dispatcher.LOGGER;
            Context context = AppContext.getContext();
            String url = jumpData.url;
            Dispatcher.dispatch(context, new MultiAdapter(url));
            return;
        }
        if (!(action instanceof ShowChangeTagDialog)) {
            throw new androidx.emoji2.text.flatbuffer.a_2();
        }
        ShowChangeTagDialog showDialog = (ShowChangeTagDialog) action;
        String toolId = showDialog.toolId;
        SwitchInfo switchInfo = showDialog.switchInfo;
        Logger2 trackerLogger = ActivityTracker.LOGGER;
        // With no top activity the action does nothing: no dialog is built and nothing is logged.
        Activity activity = ActivityTracker.getTopActivity();
        if (activity != null) {
            Logger2 holderLogger = DialogHolder.LOGGER;
            LocaleListener listener = new LocaleListener(this, 23);
            // Only one change-tag dialog is kept in DialogHolder. The old listener is cleared and
            // the old dialog dismissed before the new listener is stored.
            if (DialogHolder.dialog != null) {
                DialogHolder.listener = null;
                Dialog previousDialog = DialogHolder.dialog;
                if (previousDialog != null) {
                    previousDialog.dismiss();
                }
                DialogHolder.dialog = null;
            }
            DialogHolder.listener = listener;
            int themeRes = R.style.DialogTranslucentNoTitle;
            Dialog dialog = new Dialog(activity, themeRes);
            Window window = dialog.getWindow();
            View decorView;
            if (window != null) {
                decorView = window.getDecorView();
            } else {
                decorView = null;
            }
            // The decor view is passed as parent only so the inflated root gets layout params.
            // attachToRoot is false, so the view is attached later by setContentView.
            ViewGroup parent = decorView instanceof ViewGroup ? (ViewGroup) decorView : null;
            View view = LayoutInflater.from(activity).inflate(R.layout.view_bs_change_tag_dialog, parent, false);
            FrameLayout rootView = view.findViewById(R.id.fl_bs_change_tag_root);
            ViewGroup containerView = view.findViewById(R.id.ll_bs_change_tag_container);
            TextView titleView = view.findViewById(R.id.ll_bs_change_tag_title);
            ImageView closeView = view.findViewById(R.id.ll_bs_change_tag_close);
            EditText inputView = view.findViewById(R.id.ll_bs_change_tag_input);
            LinearLayout buttonContainer = view.findViewById(R.id.ll_bs_change_tag_btn_container);
            ImageView buttonIcon = view.findViewById(R.id.ll_bs_change_tag_btn_icon);
            TextView buttonText = view.findViewById(R.id.ll_bs_change_tag_btn_text);
            // Focus and text-change listeners are added to the input before any size or content is
            // set.
            inputView.setOnFocusChangeListener(new com.google.android.material.search.c_2(inputView, 3));
            inputView.addTextChangedListener(new k2_2(buttonContainer, 3));
            Context context = rootView.getContext();
            Context contentContext = rootView.getContext();
            // Default width is 250dp of content plus 10dp on each side, so 270dp in pixels.
            // fitsScreen records whether the screen is wider than that.
            int contentWidth = DisplayUnits.dpToPx(contentContext, 250);
            Context paddingContext = rootView.getContext();
            int dialogWidth = DisplayUnits.dpToPx(paddingContext, 10) * 2 + contentWidth;
            DisplayMetrics displayMetrics = AppContext.getContext().getResources().getDisplayMetrics();
            boolean fitsScreen = displayMetrics.widthPixels > dialogWidth;
            DisplayMetrics screenMetrics = AppContext.getContext().getResources().getDisplayMetrics();
            int widthPixels = screenMetrics.widthPixels;
            int marginWidth = widthPixels - DisplayUnits.dpToPx(context, 57) * 2;
            // fall back to the screen width minus side margins
            if (marginWidth >= dialogWidth || !fitsScreen) {
                dialogWidth = marginWidth;
            }
            ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
            // A root with no layout params gets MATCH_PARENT ones, whose width and height are then
            // overwritten.
            if (layoutParams == null) {
                layoutParams = new FrameLayout.LayoutParams(-1, -1);
            }
            layoutParams.width = dialogWidth;
            // keeps the dialog's fixed aspect ratio
            int dialogHeight = (int) (dialogWidth / 1.0982143F);
            layoutParams.height = dialogHeight;
            rootView.setLayoutParams(layoutParams);
            Logger2 dialogLogger = DialogHolder.LOGGER;
            dialogLogger.log(4, "resetWidthHeight: [" + dialogWidth + "],[" + dialogHeight + "]");
            Window sizeWindow = dialog.getWindow();
            if (sizeWindow != null) {
                // The window gets the same size as the root view, but only when the dialog has a
                // window.
                sizeWindow.setLayout(dialogWidth, dialogHeight);
            }
            String bg = switchInfo.bg;
            // The background loads in a coroutine only when bg is non-empty and the top activity
            // is a BaseActivity with a lifecycle scope. Otherwise it is silently skipped, and only
            // an empty bg is logged.
            if (bg != null && bg.length() != 0) {
                Context bgContext = containerView.getContext();
                Activity topActivity = ActivityTracker.getTopActivity();
                BaseActivity baseActivity;
                if (topActivity instanceof BaseActivity) {
                    baseActivity = (BaseActivity) topActivity;
                } else {
                    baseActivity = null;
                }
                LifecycleCoroutineScopeImpl scope;
                if (baseActivity != null) {
                    scope = i0_2.d(baseActivity);
                } else {
                    scope = null;
                }
                if (scope != null) {
                    CoroutineLauncher.launch(scope, null, null,
                            new androidx.compose.foundation.lazy.layout.r_2(bgContext, bg, containerView, null, 16), 3);
                }
            } else {
                dialogLogger.log(4, "refreshBg: bg is empty.");
            }
            String title = switchInfo.title;
            // A null title leaves the layout's default. An empty title hides the view, and any
            // other value shows it.
            if (title != null) {
                if (title.length() == 0) {
                    titleView.setVisibility(View.GONE);
                } else {
                    titleView.setVisibility(View.VISIBLE);
                    titleView.setText(title);
                }
            }
            String hideDesc = switchInfo.hideDesc;
            // The hint is replaced only by a non-empty hideDesc. Null or empty keeps the layout's
            // hint.
            if (hideDesc != null && hideDesc.length() != 0) {
                inputView.setHint(switchInfo.hideDesc);
            }
            String btnText = switchInfo.btnText;
            // The button text follows the same rules as the title: null is left as is, empty hides
            // it, anything else shows it.
            if (btnText != null) {
                if (btnText.length() == 0) {
                    buttonText.setVisibility(View.GONE);
                } else {
                    buttonText.setVisibility(View.VISIBLE);
                    buttonText.setText(btnText);
                }
            }
            String btnIcon = switchInfo.btnIcon;
            // A non-empty icon string is loaded as image data straight into the button icon with
            // the default transition. The request is queued and loads in the background.
            if (btnIcon != null) {
                if (btnIcon.length() == 0) {
                    buttonIcon.setVisibility(View.GONE);
                } else {
                    buttonIcon.setVisibility(View.VISIBLE);
                    ImageLoaderClient imageLoader = ImageLoaders.get(buttonIcon.getContext());
                    Context iconContext = buttonIcon.getContext();
                    ImageRequestBuilder requestBuilder = new ImageRequestBuilder(iconContext);
                    requestBuilder.data = btnIcon;
                    requestBuilder.target = new ImageViewTarget(buttonIcon);
                    // The request builder's resolved values are reset after its target changes,
                    // before the request is built.
                    requestBuilder.resetResolvedValues();
                    requestBuilder.transition = ImageDefaults.TRANSITION;
                    imageLoader.enqueue(requestBuilder.build());
                }
            }
            // The button starts with the unselected background, whatever the input holds.
            buttonContainer.setBackgroundResource(R.drawable.bg_bs_change_tag_btn_unselect);
            closeView.setOnClickListener(new CloseClickListener(2));
            // The confirm listener gets the input field, the tool id from the action and the close
            // view.
            buttonContainer.setOnClickListener(new TagConfirmListener(inputView, toolId, closeView));
            dialog.setContentView(view);
            Window contentWindow = dialog.getWindow();
            if (contentWindow != null) {
                Window attributesWindow = dialog.getWindow();
                WindowManager.LayoutParams attributes;
                if (attributesWindow != null && (attributes = attributesWindow.getAttributes()) != null) {
                    // Dims what is behind the dialog to 0.6, through the window's own attributes.
                    attributes.dimAmount = 0.6F;
                } else {
                    attributes = null;
                }
                contentWindow.setAttributes(attributes);
            }
            // Back press and outside taps can close the dialog.
            dialog.setCancelable(true);
            try {
                // DialogHolder.dialog is set only after show() returns. If show throws, the
                // exception is swallowed and the holder keeps no dialog, while the new listener
                // stays stored.
                dialog.show();
                DialogHolder.dialog = dialog;
            } catch (Exception e) {
            }
        }
    }
}
