/*
 * Feeds ViewPager2 one fragment per MainTab in tabs, a list that callers fill. The page count and
 * view types come straight from that list. createFragment logs the tab and calls its
 * normalAnimation function to produce the Fragment.
 */
package com.obsator.page.maintab;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import app.log.Logger2;

import maintab.MainTab;

/**
 * 主页签适配器
 */
@StabilityInferred(parameters = 0)
public final class MainTabAdapter extends FragmentStateAdapter {
    public final Logger2 logger = new Logger2("MyPagerAdapterLog");
    /**
     * 所有的页签
     */
    public final ArrayList tabs = new ArrayList();

    public MainTabAdapter(FragmentActivity owner) {
        super(owner);
    }

    @Override
    public final int getItemCount() {
        return this.tabs.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The view type is the tab's enum ordinal, so pages of the same MainTab share a type.
        return ((MainTab) this.tabs.get(position)).ordinal();
    }

    @Override
    public final Fragment createFragment(int position) {
        MainTab mainTab = (MainTab) this.tabs.get(position);
        this.logger.log(3, "createFragment, createFragment by: " + mainTab);

        return (Fragment)mainTab.normalAnimation.invoke();
    }
}
