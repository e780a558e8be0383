/*
 * Feeds a list of game search results to a recycler, plus at most one trailing row. That row is an
 * end footer whenever endReached is set, and otherwise a spinner while loading is set. The count,
 * the row types and setLoading all derive from these two flags and the size of items, so they must
 * agree. Binding a result row loads its icon and fills its texts. It also sets up the boost button
 * from install and connection status and registers a BoostStateListener with AccelerationStopper,
 * so later countdown ticks keep that button current.
 */
package com.obsator.page.search;

import app.click.ActionClickListener;
import app.click.BoostState;
import app.click.StateItem;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.g1_2;
import androidx.recyclerview.widget.i0_2;
import androidx.recyclerview.widget.j0_2;

import app.common2.AccelerationStopper;
import app.booster2.BoosterSessions;
import app.booster2.SolteZoManager;
import app.search.ItemViewProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.obsator.R;
import com.obsator.base.BaseActivity;
import com.obsator.booster.SolteZoStatus;
import com.obsator.booster.ServiceGameInfo;
import com.obsator.view.PZBoostButton;

import imageoptions.ImageOptions;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.List;

import display.Dimensions;

import imagetransform.RoundCornerTransform;

@StabilityInferred(parameters = 0)
public final class SearchListAdapter extends i0_2 {
    public final BaseActivity activity;
    public boolean endReached;
    public boolean loading;
    /**
     * Search results in display order: a row's position equals its list index, and the trailing
     * row sits at index items.size().
     */
    public final List<ServiceGameInfo> items = new ArrayList<>();
    /**
     * Copied into each ItemVH when it is created, so holders built before a keyword change keep
     * the old value.
     */
    public String keyword = "";

    /**
     * Footer row holder whose footer view is resolved lazily from the inflated layout on first
     * access.
     */
    @StabilityInferred(parameters = 0)
    public static final class EndFooterVH extends g1_2 {
        public static final int DEFAULT_FOOTER_ID = 0;
        public final Lazy footerView$delegate;

        public EndFooterVH(View view) {
            super(view);
            this.footerView$delegate = LazyKt.lazy(new androidx.activity.e_2(view, 29));
        }
    }

    /**
     * Result row holder. Its child views are looked up lazily, once each, on first access. It
     * keeps the activity and the keyword that was current when it was created.
     */
    @StabilityInferred(parameters = 0)
    public static final class ItemVH extends g1_2 {
        public static final int DEFAULT_POSITION = 0;
        public final BaseActivity activity;
        public final Lazy boostButton$delegate;
        public final Lazy iconView$delegate;
        public final View itemView;
        public final String query;
        public final Lazy subtitleView$delegate;
        public final Lazy titleView$delegate;

        public ItemVH(BaseActivity baseActivity, View view, String str) {
            super(view);
            this.activity = baseActivity;
            this.itemView = view;
            this.query = str;
            this.iconView$delegate = LazyKt.lazy(new ItemViewProvider(this, 0));
            this.titleView$delegate = LazyKt.lazy(new ItemViewProvider(this, 1));
            this.subtitleView$delegate = LazyKt.lazy(new ItemViewProvider(this, 2));
            this.boostButton$delegate = LazyKt.lazy(new ItemViewProvider(this, 3));
        }

        public final ImageView getIconView() {
            Object value = this.iconView$delegate.getValue();
            return (ImageView) value;
        }

        public final PZBoostButton getBoostButton() {
            Object value = this.boostButton$delegate.getValue();
            return (PZBoostButton) value;
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class LoadingVH extends g1_2 {
        public LoadingVH(View view) {
            super(view);
        }
    }

    public SearchListAdapter(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    /**
     * Does nothing if the flag is unchanged, so repeated calls send no duplicate notifications.
     */
    public final void setLoading(boolean z2) {
        if (z2 == this.loading) {
            return;
        }
        this.loading = z2;
        // With endReached set, the footer row exists whether or not loading is, so the count does
        // not change and nothing is reported.
        if (this.endReached) {
            return;
        }
        // The spinner row's index is items.size(): with 20 results it is position 20. It is
        // reported with a count of 1 through e when loading starts and through f when it stops.
        j0_2 observable = a;
        if (z2) {
            observable.e(this.items.size(), 1);
        } else {
            observable.f(this.items.size(), 1);
        }
    }

    /**
     * Row count is the results plus one trailing row if loading or endReached is set: 20 results
     * while loading gives 21, and 20 results with neither flag gives 20.
     */
    @Override
    public final int c() {
        return this.items.size() + (this.loading || this.endReached ? 1 : 0);
    }

    /**
     * Row types are 0 for a result, 2 for the end footer and 1 for the spinner. endReached wins
     * when both flags are set, so with 20 results position 20 is type 2.
     */
    @Override
    public final int e(int position) {
        if (position < this.items.size()) {
            return 0;
        }
        return this.endReached ? 2 : 1;
    }

    /**
     * Creates a holder per row type: 0 inflates the result item layout, 1 builds the spinner in
     * code, and any other value inflates the end footer.
     */
    @Override
    public final g1_2 l(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(parent.getContext());
        if (viewType != 0) {
            if (viewType != 1) {
                View viewInflate = layoutInflaterFrom.inflate(R.layout.pz_layout_search_end_footer, parent, false);
                return new EndFooterVH(viewInflate);
            }
            Context context = parent.getContext();
            ProgressBar progressBar = new ProgressBar(context, null);
            progressBar.getIndeterminateDrawable().setTint(Color.parseColor("#0678F9"));
            progressBar.setIndeterminate(true);
            // The spinner is 48 density-independent pixels square: at density 2.0 that is 96
            // pixels, while the padding set below stays 16 raw pixels on each side.
            int size = (int) (48 * parent.getResources().getDisplayMetrics().density);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
            // 17 is Gravity.CENTER, which centers the spinner in a frame that fills the parent's
            // width (-1) and wraps its height (-2).
            layoutParams.gravity = 17;
            FrameLayout frameLayout = new FrameLayout(parent.getContext());
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            frameLayout.setPadding(16, 16, 16, 16);
            frameLayout.addView(progressBar, layoutParams);
            return new LoadingVH(frameLayout);
        }
        View viewInflate2 = layoutInflaterFrom.inflate(R.layout.pz_activity_search_result_item, parent, false);
        return new ItemVH(this.activity, viewInflate2, this.keyword);
    }

    /**
     * Fills a holder for its position. Result rows past the end of items are left unbound, spinner
     * rows need nothing, and the end footer only gets its click listener.
     */
    @Override
    public final void j(g1_2 holder, int position) {
        if (holder instanceof ItemVH) {
            List<ServiceGameInfo> items = this.items;
            // A result holder asked for an index no longer in items skips the whole block, and the
            // method ends without touching the row.
            if (position <= items.size() - 1) {
                ItemVH vh = (ItemVH) holder;
                ServiceGameInfo info = items.get(position);
                RequestBuilder request = Glide.with(vh.getIconView()).load(info.iconUrl);
                Context context = vh.getIconView().getContext();
                // Icon corners are rounded with a 12 dp radius, converted for the icon's own
                // context.
                int radius = Dimensions.dpToPx(context, 12);
                RoundCornerTransform corners = new RoundCornerTransform(radius);
                request.apply(new ImageOptions().transform(corners, true)).into(vh.getIconView());
                vh.getIconView().setOnClickListener(new ActionClickListener(5, vh, info));
                Object title = vh.titleView$delegate.getValue();
                ((TextView) title).setText(info.title);
                Object subtitle = vh.subtitleView$delegate.getValue();
                ((TextView) subtitle).setText(info.subtitle);
                // The button gets its game, a fresh booster manager from BoosterSessions and the
                // package name before its state is chosen, since the installed check below reads
                // packageName and the Connecting check reads boosterManager.
                PZBoostButton button = vh.getBoostButton();
                button.gameInfo = info;
                button.boosterManager = BoosterSessions.createManager(info);
                String packageName = info.packageName;
                if (packageName != null) {
                    button.packageName = packageName;
                } else {
                    button.packageName = null;
                }
                Context buttonContext = button.getContext();
                String buttonPackage = button.packageName;
                // Installed games show BOOST (unless a connection is in progress), others DOWNLOAD
                checkInstalled: {
                    // A null context, a null or empty package, or a failed lookup all fall through
                    // to DOWNLOAD.
                    if (buttonContext != null && buttonPackage != null && buttonPackage.length() != 0) {
                        PackageInfo packageInfo = null;
                        try {
                            packageInfo = buttonContext.getPackageManager().getPackageInfo(buttonPackage, 0);
                        } catch (Throwable ignored) {}
                        if (packageInfo != null && packageInfo.versionCode >= Long.MIN_VALUE) {
                            SolteZoManager manager = button.boosterManager;
                            // A null manager yields a null status, which is not Connecting, so the
                            // button shows BOOST.
                            if (!((manager != null ? manager.statusHolder.status : null) instanceof SolteZoStatus.Connecting)) {
                                button.setState(new StateItem(BoostState.BOOST));
                            }
                            // Leaving the labeled block skips the DOWNLOAD fallback for installed
                            // games.
                            break checkInstalled;
                        }
                    }
                    button.setState(new StateItem(BoostState.DOWNLOAD));
                }
                vh.getBoostButton().bindActivity(vh.activity);
                vh.getBoostButton().setOnClickListener(new BoostButtonClickListener(info, vh));
                // One state listener per holder: the one of the game it showed before is removed first.
                AccelerationStopper.listeners.removeIf(listener -> listener instanceof BoostStateListener && ((BoostStateListener) listener).viewHolder == vh);
                // The new listener drives only this holder's button. Without the removal above, a
                // reused holder would collect listeners, and an older one could still write the
                // previous game's state into it.
                AccelerationStopper.addListener(new BoostStateListener(info, vh));
                return;
            }
        } else {
            if (holder instanceof LoadingVH) {
                return;
            }
            // The footer view is resolved lazily on its first bind and gets a click listener tied
            // to the activity on every bind.
            if (holder instanceof EndFooterVH) {
                EndFooterVH vh = (EndFooterVH) holder;
                BaseActivity activity = this.activity;
                Object footerView = vh.footerView$delegate.getValue();
                ((View) footerView).setOnClickListener(new com.google.android.material.button.i_2(activity, 6));
            }
        }
    }
}
