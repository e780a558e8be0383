/*
 * Keeps one search-result row's boost button in step with the acceleration countdown. Each call to
 * onSecondsChanged picks the button state from scratch. The game named by
 * AccelerationStopper.pkgName shows BOOSTING with the formatted remaining time, or BOOST once
 * seconds is zero or below. Any other game shows BOOST if its package is installed and DOWNLOAD
 * otherwise.
 */
package com.obsator.page.search;

import app.click.BoostState;
import app.click.StateItem;

import android.content.Context;
import android.content.pm.PackageInfo;

import app.common2.AccelerationStopper;
import app.common2.DurationCallback;

import com.obsator.booster.ServiceGameInfo;

import kotlin.jvm.internal.Intrinsics;

public final class BoostStateListener implements DurationCallback {
    public final ServiceGameInfo gameInfo;
    public final SearchListAdapter.ItemVH viewHolder;

    public BoostStateListener(ServiceGameInfo serviceGameInfo, SearchListAdapter.ItemVH itemVH) {
        this.gameInfo = serviceGameInfo;
        this.viewHolder = itemVH;
    }

    @Override
    public final void onSecondsChanged(int seconds) {
        String str = this.gameInfo.packageName;
        // Intrinsics.areEqual treats two nulls as equal, so a game without a package name counts
        // as the boosted one while pkgName is also null.
        boolean isBoostedGame = Intrinsics.areEqual(str, AccelerationStopper.pkgName);
        BoostState boost = BoostState.BOOST;
        SearchListAdapter.ItemVH holder = this.viewHolder;
        if (isBoostedGame) {
            if (seconds > 0) {
                holder.getBoostButton().setState(new StateItem(BoostState.BOOSTING, AccelerationStopper.formatDuration(seconds)));
                return;
            }
            holder.getBoostButton().setState(new StateItem(boost));
            return;
        }
        Context context = holder.activity;
        if (context != null && str != null && str.length() != 0) {
            PackageInfo packageInfo = null;
            try {
                // A package that is not installed makes getPackageInfo throw; the catch turns that
                // into null, which falls through to DOWNLOAD.
                packageInfo = context.getPackageManager().getPackageInfo(str, 0);
            } catch (Throwable unused) {
            }
            if (packageInfo != null && packageInfo.versionCode >= Long.MIN_VALUE) {
                holder.getBoostButton().setState(new StateItem(boost));
                return;
            }
        }
        holder.getBoostButton().setState(new StateItem(BoostState.DOWNLOAD));
    }
}
