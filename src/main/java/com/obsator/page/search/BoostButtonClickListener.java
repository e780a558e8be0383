/*
 * Implements ClickCallback around one game's info and its search-result row holder, both fixed at
 * construction and kept as public final fields.
 */
package com.obsator.page.search;

import click.ClickCallback;

import com.obsator.booster.ServiceGameInfo;

public final class BoostButtonClickListener implements ClickCallback {
    public final ServiceGameInfo gameInfo;
    public final SearchListAdapter.ItemVH viewHolder;

    public BoostButtonClickListener(ServiceGameInfo serviceGameInfo, SearchListAdapter.ItemVH itemVH) {
        this.gameInfo = serviceGameInfo;
        this.viewHolder = itemVH;
    }
}
