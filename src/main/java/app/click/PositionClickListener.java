/*
 * Handles one click on an adapter row, chosen by kind. For the banner it opens the item's link and
 * then reports a click event with the banner id. For the node list it selects the clicked row,
 * calls the adapter's listener and redraws the list. Each listener is tied to one adapter and one
 * position when built, so it acts on whatever item sits at that index when the click arrives.
 */
package app.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalravia.network.json.BannerItem;
import com.obsator.booster.Zone;
import com.obsator.dialog.SelectNodeAdapter;
import com.obsator.page.view.BannerAdapter;

import report.EventMapBuilder;

import app.push.MultiAdapter;

import analytics.ActionType;
import analytics.EventType;
import analytics.PageType;
import analytics.Reporter;

import app.common2.Dispatcher;

import java.util.List;
import java.util.Map;

/**
 * Click handler shared by adapters; kind picks how holder is cast and what the click does: 1 the
 * banner card (BannerAdapter), any other the node row (SelectNodeAdapter). Kind 0, built nowhere,
 * stands aside in PositionClickListenerRoles.
 */
public final class PositionClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter holder;
    public final int position;

    public PositionClickListener(RecyclerView.Adapter holder, int position, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                BannerAdapter bannerAdapter = (BannerAdapter) holder;
                int i = position;

                // The page jump runs before the event is built, so a failure while reporting
                // cannot undo the navigation. The link comes from the item at the stored position.
                Dispatcher.jumpToPage(bannerAdapter.context, new MultiAdapter(((BannerItem) bannerAdapter.items.get(i)).getLink()));

                PageType page = bannerAdapter.page;
                String bannerId = String.valueOf(((BannerItem) bannerAdapter.items.get(i)).getBannerId());
                EventType click = EventType.click;
                Map b = EventMapBuilder.build(
                        "" ,
                        ActionType.card,
                        click,
                        page,
                        "banner/card"
                );

                // The banner id goes into the map as text, made by String.valueOf, next to the
                // fields EventMapBuilder already set.
                b.put("banner_id", bannerId);
                app.report.ObsaTorReporter.report("dt_clck/banner/card", b);
                break;
            }

            default: {
                SelectNodeAdapter selectNodeAdapter = (SelectNodeAdapter) holder;
                int i = position;

                List list2 = selectNodeAdapter.dataSet;
                // The position was fixed when the listener was made, so the list may have shrunk
                // since. An index at or past the size is only logged with the click and the size,
                // and no selection or callback happens.
                if (i >= list2.size()) {
                    selectNodeAdapter.logger.log(5 , "点击位置异常， 点击： " + i + ", size: " + list2.size());
                } else {
                    // The selection is stored before the listener runs, so the listener already
                    // sees the new selected row.
                    selectNodeAdapter.selectedPosition = i;
                    selectNodeAdapter.listener.invoke(((Zone) list2.get(i)).name, Integer.valueOf(i));
                }

                // Runs on both branches, so the list redraws even after an out-of-range click.
                selectNodeAdapter.notifyDataSetChanged();
            }
        }
    }
}
