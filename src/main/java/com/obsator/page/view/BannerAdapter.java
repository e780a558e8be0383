/*
 * Supplies a RecyclerView with full-size banner images taken from a list of BannerItem. When the
 * list has more than one entry, the adapter loops over it. Each bind maps the adapter position
 * onto the list with a modulo. It reports an impression the first time a banner id is seen, loads
 * the image with Glide when host is set, and picks a click listener based on whether the banner
 * has a link.
 */
package com.obsator.page.view;

import analytics.ActionType;
import analytics.EventType;
import analytics.PageType;
import analytics.Reporter;
import app.click.PositionClickListener;
import app.bridge.DelegateHolder;
import report.EventMapBuilder;
import app.feedback.SearchBoxClickListener;
import app.log.Logger2;
import app.monitor.HeadersBuilder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.jalravia.network.json.BannerItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.obsator.R;

import java.util.ArrayList;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class BannerAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Expected to hold BannerItem objects; its size must not change after construction, because
     * itemCount is fixed in the constructor.
     */
    public final ArrayList items;
    public final PageType page;
    /**
     * Integer.MAX_VALUE when there are two or more banners, so positions wrap; otherwise 1 or 0,
     * matching the list.
     */
    public final int itemCount;
    /**
     * May be null; images are then not loaded, but impressions and click listeners are still set.
     */
    public DelegateHolder host;
    
    /**
     * Its entries list keeps the banner ids already reported, for the lifetime of this adapter.
     */
    public final HeadersBuilder impressionTracker = new HeadersBuilder(2);

    public BannerAdapter(Context context, ArrayList items, PageType page) {
        this.context = context;
        this.items = items;
        this.page = page;
        // More than one banner scrolls endlessly
        itemCount = items.size() > 1 ? Integer.MAX_VALUE : items.size();
    }

    @Override
    public final int getItemCount() {
        return itemCount;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the image to fill the view, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView imageView = ((BannerViewHolder) holder).imageView;
        ArrayList arrayList = items;

        // With an empty list the holder is left untouched; itemCount is 0 in that case anyway.
        if (!arrayList.isEmpty()) {
            // Example: with 3 banners, position 7 gives index 7 % 3 = 1, the second banner.
            int index = position % arrayList.size();
            BannerItem bannerItem = (BannerItem) arrayList.get(index);
            String bannerId = String.valueOf(((BannerItem) arrayList.get(index)).getBannerId());
            PageType pageValue = page;
            impressionTracker.getClass();
            Intrinsics.checkNotNullParameter(pageValue, "page");
            Intrinsics.checkNotNullParameter(bannerId, "bannerId");

            // Report each banner's impression only once
            ArrayList entries = impressionTracker.entries;
            // A linear search over the ids seen so far; banners that share an id report a single
            // impression.
            if (!entries.contains(bannerId)) {
                entries.add(bannerId);

                EventType impType = EventType.imp;
                // The event map carries the page and the "banner/card" location, and the banner id
                // is added before reporting.
                Map location = EventMapBuilder.build("", ActionType.card, impType, pageValue, "banner/card");
                    location.put("banner_id", bannerId);
                app.report.ObsaTorReporter.report("dt_imp/banner/card", location);
            }

            DelegateHolder configHost = host;
            if (configHost != null) {
                String imgUrl = bannerItem.getImgUrl();
                // A failed Glide call is logged through the host BannerView's logger instead of
                // aborting the bind.
                try {
                    Context imageContext = imageView.getContext();
                    Glide.with(imageContext).load(imgUrl).placeholder(R.drawable.obsator_placeholder).into(imageView);
                } catch (Throwable e) {
                    ((BannerView) configHost.delegate).getLogger().logRaw(4, "loadImage, reason: " + e.getMessage());
                }
            }

            // An empty link gets SearchBoxClickListener(3); otherwise PositionClickListener
            // receives this adapter and the real list index, not the looped position.
            if (((BannerItem) arrayList.get(index)).getLink().length() == 0) {
                imageView.setOnClickListener(new SearchBoxClickListener(3));
            } else {
                imageView.setOnClickListener(new PositionClickListener(this, index, 1));
            }
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class BannerViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public BannerViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
