/*
 * Hosts the main tabbed screen: a TabLayout and a ViewPager2 whose positions index into the tabs
 * list of MainTabViewModel. The page-change callback made in the constructor keeps the view
 * model's selectedTab and previous tab (mode) up to date. It ignores repeated selections, reports
 * a tools impression and a bottom-navigation click event, and restyles the top area through
 * updateTopView. navigateTo turns a MainTab into a position and moves the pager only after bounds
 * checks. onCreate and onNewIntent launch work in the lifecycle scope, and onDestroy detaches the
 * page callback and the tab mediator's listeners when mediatorAttached is set.
 */
package com.obsator.page.maintab;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.foundation.text.selection.p_2;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import analytics.ActionType;
import analytics.EventType;
import analytics.PageType;
import analytics.Reporter;

import app.bootstrap2.AppBootstrap;

import com.google.android.material.tabs.TabLayout;
import com.obsator.R;
import com.obsator.base.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import coroutines.BackgroundTask;
import coroutines.Launcher;

import report.EventMapBuilder;

import flow.StateHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.log.Logger2;

import maintab.MainTab;
import maintab.MainTabSelectionListener;
import maintab.MainTabViewModelOwner;
import maintab.MainTabViewProvider;
import maintab.MainTabs;

import app.monitor.StackTraceTrimmer;

import pager.AdapterChangeObserver;

import startup.StartupStage;
import startup.StartupTracker;

import tabs.TabPagerMediator;

import tabsync.TabPageCallback;

import app.tools.ToolsReport;

import viewmodel.ViewModelDelegate;

import vo.x_2;

/**
 * 主页签
 */
@StabilityInferred(parameters = 0)
public final class ObsaTorMainActivity extends BaseActivity {
    /**
     * Each view is a Lazy from MainTabViewProvider with its own index (0 to 9), resolved on its
     * first getValue.
     */
    public final Lazy tabLayout = LazyKt.lazy(new MainTabViewProvider(this, 0));
    public final Lazy viewPager = LazyKt.lazy(new MainTabViewProvider(this, 1));
    public final Lazy toolbar = LazyKt.lazy(new MainTabViewProvider(this, 2));
    /**
     * updateTopView shows or hides these four header views and contentView depending on the
     * selected tab.
     */
    public final Lazy firstPage = LazyKt.lazy(new MainTabViewProvider(this, 3));
    public final Lazy secondPage = LazyKt.lazy(new MainTabViewProvider(this, 4));
    public final Lazy thirdPage = LazyKt.lazy(new MainTabViewProvider(this, 5));
    public final Lazy fourthPage = LazyKt.lazy(new MainTabViewProvider(this, 6));
    public final Lazy contentView = LazyKt.lazy(new MainTabViewProvider(this, 7));
    /**
     * normalBar and boostBar are mutually exclusive: boostBar shows only for MainTab.BOOST.
     */
    public final Lazy normalBar = LazyKt.lazy(new MainTabViewProvider(this, 8));
    public final Lazy boostBar = LazyKt.lazy(new MainTabViewProvider(this, 9));
    public final ViewModelDelegate viewModel;
    /**
     * Removed from the pager and set to null in onDestroy.
     */
    public ViewPager2.OnPageChangeCallback pageChangeCallback;
    public TabPagerMediator tabLayoutMediator;
    /**
     * Gates every bit of teardown in onDestroy. While it is false, no callback or mediator
     * listener is removed there.
     */
    public boolean mediatorAttached;
    public BackgroundTask pendingMediator;
    public final Logger2 logger3;
    public final StackTraceTrimmer navigationHelper;

    public ObsaTorMainActivity() {
        // 日志记录
        this.logger3 = new Logger2("ObsaTorMainActivityLog");
        this.navigationHelper = new StackTraceTrimmer(14);

        MainTabViewModelOwner ownerProducer = new MainTabViewModelOwner(this, 0);
        MainTabViewModelOwner factoryProducer = new MainTabViewModelOwner(this, 1);
        MainTabViewModelOwner extrasProducer = new MainTabViewModelOwner(this, 2);

        // The view model delegate takes the class reference and three producers: factory (index
        // 1), owner (index 0) and extras (index 2), in that argument order. getMainTabViewModel
        // reads it through getValue.
        this.viewModel = new ViewModelDelegate(x_2.a(MainTabViewModel.class), factoryProducer, ownerProducer, extrasProducer);
        this.pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            /**
             * onPageSelected 翻页
             */
            @Override
            public final void c(int position) {
                // Keeps both the previous tab and the new position in the view model so that a
                // repeat firing for the same page can be recognised.
                Logger2 logger2 = ObsaTorMainActivity.this.logger3;
                // 打印页面定位信息
                logger2.log(4, "onPageSelected, " + position);
                // 记录上一个页签，并更新当前位置
                MainTabViewModel mainTabViewModel = ObsaTorMainActivity.this.getMainTabViewModel();
                // mode must be written before selectedTab changes, so it captures the tab at the
                // old position. Example: moving from position 0 to 2 stores the tab for position 0
                // in mode, then sets selectedTab to 2.
                mainTabViewModel.mode = mainTabViewModel.getContentDefine(mainTabViewModel.selectedTab);
                mainTabViewModel.selectedTab = position;
                MainTab lastMainTabContentDefine = (MainTab) ObsaTorMainActivity.this.getMainTabViewModel().mode;
                MainTabViewModel mainTabViewModel2 = ObsaTorMainActivity.this.getMainTabViewModel();
                MainTab mainTabContentDefine = mainTabViewModel2
                        .getContentDefine(mainTabViewModel2.selectedTab);

                // 打印当前定位信息
                logger2.log(4, "onPageSelected, onPageSelected position: " + position + ", last: "
                        + lastMainTabContentDefine + " now define: " + mainTabContentDefine);
                // 如果定位信息不变，直接返回
                if (lastMainTabContentDefine == mainTabContentDefine)
                {
                    logger2.log(4, "onPageSelected, Repeated callback ignore.");
                } else {
                    // The tools page gets its own impression event in addition to the click event
                    // below.
                    if (mainTabContentDefine == MainTab.TOOLS)
                    {
                        // 工具页曝光
                        Logger2 toolsLogger = ToolsReport.logger;
                        Reporter.report("dt_imp/tools/scene", EventMapBuilder.build(
                                "tools", ActionType.scene, EventType.imp, PageType.tools_page, ""));
                    }

                    StackTraceTrimmer navHelper = ObsaTorMainActivity.this.navigationHelper;
                    navHelper.getClass();
                    Intrinsics.checkNotNullParameter(lastMainTabContentDefine, "oldMainTabContentDefine");
                    Intrinsics.checkNotNullParameter(mainTabContentDefine, "newMainTabContentDefine");
                    PageType pageType = PageType.tools_page;
                    // The page type names the tab being left: ordinals 0, 1 and 2 map to booster,
                    // recommend and setting. Ordinal 3 keeps the tools_page default, and any other
                    // ordinal throws.
                    switch (lastMainTabContentDefine.ordinal()) {
                        case 0:
                            pageType = PageType.booster;
                            break;
                        case 1:
                            pageType = PageType.recommend;
                            break;
                        case 2:
                            pageType = PageType.setting;
                            break;
                        case 3:
                            break;
                        default:
                            throw new androidx.emoji2.text.flatbuffer.a_2();
                    }

                    String buttonState = "tools";
                    // button_state names the tab being entered: ordinals 0 to 3 give "booster",
                    // "game", "me" and the default "tools". Other ordinals throw.
                    switch (mainTabContentDefine.ordinal()) {
                        case 0:
                            buttonState = "booster";
                            break;
                        case 1:
                            buttonState = "game";
                            break;
                        case 2:
                            buttonState = "me";
                            break;
                        case 3:
                            break;
                        default:
                            throw new androidx.emoji2.text.flatbuffer.a_2();
                    }

                    // Example: leaving the ordinal-1 tab for the ordinal-2 tab reports page
                    // recommend with button_state "me" under "dt_clck/bottom_nav_button".
                    Map eventMap = EventMapBuilder.build(pageType.analyticsName, ActionType.bottom_nav_button, EventType.click, pageType, "");
                    eventMap.put("button_state", buttonState);
                    Reporter.report("dt_clck/bottom_nav_button", eventMap);
                    // 更新 toolbar tab 页签
                    logger2.log(4, "onPageSelected,viewPager position:  " + ObsaTorMainActivity.this.getViewPager().getCurrentItem());
                    // position equals selectedTab at this point, so this is the same tab as
                    // mainTabContentDefine.
                    ObsaTorMainActivity.this.updateTopView(ObsaTorMainActivity.this.getMainTabViewModel().getContentDefine(position));
                }
            }
        };



    }

    public final View getContentView() {
        View v = (View) this.contentView.getValue();
        Intrinsics.checkNotNullExpressionValue(v, "getValue(...)");
        return v;
    }

    public final TabLayout getTabLayout() {
        TabLayout v = (TabLayout) this.tabLayout.getValue();
        Intrinsics.checkNotNullExpressionValue(v, "getValue(...)");
        return v;
    }

    /**
     * 获取viewModel
     */
    public final MainTabViewModel getMainTabViewModel() {
        return (MainTabViewModel) this.viewModel.getValue();
    }

    /**
     * 获取 ViewPager
     */
    public final ViewPager2 getViewPager() {
        ViewPager2 v = (ViewPager2) this.viewPager.getValue();
        Intrinsics.checkNotNullExpressionValue(v, "getValue(...)");
        return v;
    }

    /**
     * 跳转到
     */
    public final void navigateTo(MainTab navDefine) {
        MainTabViewModel viewModel = this.getMainTabViewModel();
        int targetPosition = -1;
        StateHolder mainTabs = viewModel.tabs;
        if (!((List) mainTabs.getValue()).contains(navDefine)) {
            String title = "navigateToDefine " + navDefine + ", over range.";
            List defaultTabs = MainTabs.defaultTabs;
            Intrinsics.checkNotNullParameter(title, "title");
            viewModel.logger.log(5, "navigateToDefine, " + title);
        } else {
            // indexOf gives the first match, so a tab listed twice always resolves to its earlier
            // position.
            targetPosition = ((List) mainTabs.getValue()).indexOf(navDefine);
        }

        if (targetPosition < 0) {
            return;
        }

        // The current tab position is read only for the log line below.
        int currentPosition = this.getTabLayout().getSelectedTabPosition();
        Logger2 log2 = this.logger3;
        int priority = 4;
        String message2 = "changePosition, now Position: " + currentPosition + ", need change: " + targetPosition;
        log2.log(priority, message2);
        RecyclerView.Adapter adapter = this.getViewPager().getAdapter();
        // With no adapter set, pageCount is 0, so any target fails the check below.
        int pageCount = adapter != null ? adapter.getItemCount() : 0;
        // The target must fit both the tab count and the page count, because the two can differ.
        // Example: with 4 tabs but an adapter holding 3 pages, target 3 is logged as an error and
        // the pager does not move.
        if ( targetPosition >= this.getTabLayout().getTabCount() || targetPosition >= pageCount) {
            Logger2 logger2 = this.logger3;
            logger2.log(5, (new StringBuilder()).append("changePosition, ")
                    .append(targetPosition).append(" error, tabCount=")
                    .append(this.getTabLayout().getTabCount()).append(", pageCount=")
                    .append(pageCount).toString());
        } else {
            this.getViewPager().setCurrentItem(targetPosition);
        }

    }

    /**
     * 切换 toolbar 样式
     */
    public final void updateTopView(MainTab tab) {
        this.logger3.log(4, "updateTopView, " + tab);
        switch (tab.ordinal()) {
            case 0:
                ((View) this.firstPage.getValue()).setVisibility(8);
                ((View) this.secondPage.getValue()).setVisibility(0);
                ((View) this.thirdPage.getValue()).setVisibility(0);
                ((View) this.fourthPage.getValue()).setVisibility(8);
                this.getContentView().setVisibility(0);
                break;
            case 1:
                ((View) this.firstPage.getValue()).setVisibility(0);
                ((View) this.secondPage.getValue()).setVisibility(8);
                ((View) this.thirdPage.getValue()).setVisibility(8);
                ((View) this.fourthPage.getValue()).setVisibility(0);
                this.getContentView().setVisibility(0);
                break;
            case 2:
                ((View) this.firstPage.getValue()).setVisibility(8);
                ((View) this.secondPage.getValue()).setVisibility(0);
                ((View) this.thirdPage.getValue()).setVisibility(8);
                ((View) this.fourthPage.getValue()).setVisibility(0);
                this.getContentView().setVisibility(8);
                break;
            case 3:
                ((View) this.firstPage.getValue()).setVisibility(8);
                ((View) this.secondPage.getValue()).setVisibility(0);
                ((View) this.thirdPage.getValue()).setVisibility(8);
                ((View) this.fourthPage.getValue()).setVisibility(0);
                this.getContentView().setVisibility(0);
                break;
            default:
                throw new androidx.emoji2.text.flatbuffer.a_2();
        }

        // On the BOOST tab the boost bar replaces the normal bar and the toolbar title is cleared.
        // Every other tab takes its title from selectedAnimation.invoke().
        boolean boostPage = tab == MainTab.BOOST;
        ((View) this.boostBar.getValue()).setVisibility( boostPage ? 0 : 8);
        ((View) this.normalBar.getValue()).setVisibility( (boostPage) ? 8 : 0);
        ((Toolbar) this.toolbar.getValue()).setTitle(!boostPage
                ? (CharSequence) tab.selectedAnimation.invoke() : "");
    }

    /**
     * The layout and transparent status bar are applied first, then the startup stage is recorded,
     * then work is launched in the lifecycle scope.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.pz_zero_main);
        this.applyTransparentStatusBar();
        Logger2 log = AppBootstrap.LOG;
        log.log(4, "AppBootstrap splashOnCreate");
        Logger2 startupLog = StartupTracker.LOG;
        // Marks the start stage, between the two bootstrap log lines.
        StartupTracker.mark(StartupStage.start);
        log.log(4, "AppBootstrap splashOnCreate end");

        Launcher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null,
                new p_2(this, null, 14), 3);
    }

    /**
     * Teardown runs before super.onDestroy. The page callback is removed from the pager's callback
     * list, and then the mediator's adapter observer, tab listener and page callback are each
     * detached.
     */
    @Override
    public final void onDestroy() {

        // If this flag is false, the callback and mediator fields are left as they are.
        if (this.mediatorAttached) {
            ViewPager2.OnPageChangeCallback callback = this.pageChangeCallback;
            if (callback != null) {
                ((ArrayList) this.getViewPager().d.b).remove(callback);
            }

            this.pageChangeCallback = null;
            TabPagerMediator mediator = this.tabLayoutMediator;
            // Checking attached means a mediator that was already detached is not torn down a
            // second time.
            if (mediator != null && mediator.attached) {
                RecyclerView.Adapter adapter = (RecyclerView.Adapter) mediator.adapter;
                // With no adapter there is no observer to unregister, so only the listener removal
                // below runs.
                if (adapter != null) {
                    AdapterChangeObserver observer = (AdapterChangeObserver) mediator.adapterObserver;
                    adapter.a.unregisterObserver(observer);
                    mediator.adapterObserver = null;
                }

                TabLayout tabLayout = (TabLayout) mediator.tabLayout;
                MainTabSelectionListener tabListener = (MainTabSelectionListener) mediator.tabListener;
                tabLayout.N.remove(tabListener);
                ViewPager2 viewPager = (ViewPager2) mediator.viewPager;
                ((ArrayList) viewPager.d.b).remove((TabPageCallback) mediator.pageCallback);
                mediator.tabListener = null;
                mediator.pageCallback = null;
                mediator.adapter = null;
                // Clears the mediator's references and marks it detached, after which the
                // activity's own field is also cleared.
                mediator.attached = false;
            }

            this.tabLayoutMediator = null;
        }

        super.onDestroy();
        this.logger3.log(4, "onDestroy, 清除完成.");
    }

    /**
     * Launches another coroutine with the new intent, so an intent delivered to the running
     * activity is also handled.
     */
    @Override
    public final void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        Launcher.launch(LifecycleOwnerKt.getLifecycleScope(this),
                null, null, new p_2(this, intent, null, 15), 3);
    }
}
