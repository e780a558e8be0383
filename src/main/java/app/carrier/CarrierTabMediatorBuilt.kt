package app.carrier

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.internal.ads.p0
import com.google.android.material.tabs.TabLayout
import com.obsator.R
import com.obsator.view.PZMainTabLabelView
import app.maintab.LoginResultCallback
import app.tabs.TabLayoutPageCallback
import app.ui.compose.ProviderFactory

/**
 * 运营商检测；同时承担 TabLayout 与 ViewPager2 的联动、滚轮滚动、配置文件写入等逻辑，
 * 各构造函数对应不同用途，字段含义随用途而定。
 */
class CarrierTabMediator {

    /**
     * The meaning of isReady depends on the constructor. It is the once-only guard for initSimInfo
     * and the "attached" flag for attach/detach. For the wheel scroll it is true while awaitSettle
     * runs. In the ad constructor it is the passed flag, and it suppresses the empty-token error.
     */
    @JvmField
    var isReady = false

    /**
     * Depending on the constructor, this holds the carrier map, slot name, TabLayout, ScrollLogic
     * or Executor. Every other field is reused the same way, so each method casts to the type its
     * constructor stored.
     */
    @JvmField
    val mCarrierMap: Any?

    @JvmField
    var mSimOperatorName: Any? = null
    @JvmField
    var mSimOperator: Any? = null
    @JvmField
    var mNetworkOperator: Any? = null
    @JvmField
    var mNetworkOperatorName: Any? = null
    @JvmField
    var mSimCountryIso: Any? = null
    @JvmField
    var mNetworkCountryIso: Any? = null

    constructor(
        provider: () -> Unit,
        dispatcher: (String, Map<String, Any?>?) -> Unit,
        fallback: () -> Long,
        runner: (Exception) -> Unit
    ) {
        val defaultFactory = ProviderFactory(21)
        val adsState = p0<Pair<String, Map<String, Any?>?>>()
        mCarrierMap = provider
        mSimOperatorName = dispatcher
        mSimOperator = fallback
        mNetworkOperator = defaultFactory
        mNetworkOperatorName = runner
        mSimCountryIso = adsState
    }

    constructor(tabLayout: TabLayout, viewPager: ViewPager2, tabStrategy: LoginResultCallback) {
        mCarrierMap = tabLayout
        mSimOperatorName = viewPager
        mSimOperator = tabStrategy
    }

    // Stats sampler (StatisticsManager): the sampling decision, null until made.
    var sampled: Boolean?
        get() = mNetworkCountryIso as Boolean?
        set(value) {
            mNetworkCountryIso = value
        }

    // Stats sampler: true once the initializer ran without throwing.
    var initialized: Boolean
        get() = isReady
        set(value) {
            isReady = value
        }

    // Stats sampler: events recorded before the sampling decision.
    @Suppress("UNCHECKED_CAST")
    val pendingQueue: p0<Pair<String, Map<String, Any?>?>>
        get() = mSimCountryIso as p0<Pair<String, Map<String, Any?>?>>

    /** Stats sampler: a draw in [0, 1) compared with the sampling rate. */
    fun random(): Double = (mNetworkOperator as ProviderFactory).invoke() as Double

    @Suppress("UNCHECKED_CAST")
    fun initializer() = (mCarrierMap as () -> Unit).invoke()

    @Suppress("UNCHECKED_CAST")
    fun sender(eventName: String, tags: Map<String, Any?>?) =
        (mSimOperatorName as (String, Map<String, Any?>?) -> Unit).invoke(eventName, tags)

    @Suppress("UNCHECKED_CAST")
    fun clock(): Long = (mSimOperator as () -> Long).invoke()

    @Suppress("UNCHECKED_CAST")
    fun onError(e: Exception) = (mNetworkOperatorName as (Exception) -> Unit).invoke(e)

    fun attach() {
        val tabLayout = mCarrierMap as TabLayout
        val viewPager = mSimOperatorName as ViewPager2
        // This check runs before the adapter is read, so a second attach throws without replacing
        // the registered callbacks.
        if (isReady) {
            throw IllegalStateException("TabLayoutMediator is already attached")
        }
        mNetworkOperator = viewPager.adapter
        if (mNetworkOperator == null) {
            throw IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter")
        }
        isReady = true
        val pageChangeCallback = TabLayoutPageCallback(tabLayout)
        mNetworkOperatorName = pageChangeCallback
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
        val tabSelectedListener = TabSelectionListener(viewPager, 1)
        mSimCountryIso = tabSelectedListener
        tabLayout.addOnTabSelectedListener(tabSelectedListener)
        val adapterObserver = androidx.recyclerview.widget.c1(this, 2)
        mNetworkCountryIso = adapterObserver
        (mNetworkOperator as RecyclerView.Adapter<*>).registerAdapterDataObserver(adapterObserver)
        // Tabs are built only after all three listeners are registered. setScrollPosition then
        // moves the indicator to the pager's current page.
        rebuildTabs()
        tabLayout.setScrollPosition(viewPager.currentItem, 0.0f, true, true)
    }

    fun detach() {
        // Calling detach when not attached does nothing. It undoes every registration made by
        // attach and clears the flag so attach can run again.
        if (!isReady) {
            return
        }
        val adapter = mNetworkOperator as RecyclerView.Adapter<*>?
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(mNetworkCountryIso as androidx.recyclerview.widget.c1)
            mNetworkCountryIso = null
        }
        val tabLayout = mCarrierMap as TabLayout
        val tabSelectedListener = mSimCountryIso as TabSelectionListener
        tabLayout.removeOnTabSelectedListener(tabSelectedListener)
        (mSimOperatorName as ViewPager2).unregisterOnPageChangeCallback(mNetworkOperatorName as TabLayoutPageCallback)
        mSimCountryIso = null
        mNetworkOperatorName = null
        mNetworkOperator = null
        isReady = false
    }

    fun rebuildTabs() {
        val tabLayout = mCarrierMap as TabLayout
        // Every tab is recreated from the adapter, so this also runs when the adapter's data
        // changes.
        tabLayout.removeAllTabs()

        val adapter = mNetworkOperator as RecyclerView.Adapter<*>?

        if (adapter != null) {
            val itemCount = adapter.itemCount
            for (i in 0 until itemCount) {
                val tab = tabLayout.newTab()
                val activity = (mSimOperator as LoginResultCallback).activity
                activity.logger.log(4, "createTab, create tab: " + i + ", isSelect: " + (i == activity.viewModel.tabIndex))
                val tabDefine = activity.viewModel.tabAt(i)
                val isSelect = i == activity.viewModel.tabIndex
                val view: View = LayoutInflater.from(activity).inflate(R.layout.pz_custom_tab, null)
                val labelView = view as PZMainTabLabelView
                labelView.setText(tabDefine.titleProvider.invoke(false) as String)
                labelView.setIcons(tabDefine.icons)
                if (isSelect) {
                    labelView.showCheckedState()
                } else {
                    labelView.showNormalState()
                }
                tab.setCustomView(labelView)

                // Tabs are added unselected to avoid a selection event per tab. Selection is
                // applied once afterwards.
                tabLayout.addTab(tab,  /* setSelected */
                    false)
            }
            // Make sure we reflect the currently set ViewPager item
            if (itemCount > 0) {
                val lastItem = tabLayout.tabCount - 1
                // The pager item is clamped to the last tab. For example, item 5 with 3 tabs
                // selects tab 2. selectTab is skipped when that tab is already selected.
                val currItem = Math.min((mSimOperatorName as ViewPager2).currentItem, lastItem)
                if (currItem != tabLayout.selectedTabPosition) {
                    tabLayout.selectTab(
                        tabLayout.getTabAt(currItem),
                        true /*updateIndicator*/
                    )
                }
            }
        }
    }

}
