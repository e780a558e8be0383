package app.click;

import android.view.View;

import androidx.recyclerview.widget.i0_2;

import com.jalravia.network.json.BannerItem;
import com.obsator.booster.GameTool;
import com.obsator.booster.Zone;
import com.obsator.dialog.SelectNodeAdapter;
import com.obsator.page.view.BannerAdapter;

import app.log.Navigator;

import eo.KeyValue;

import fo.MapFactory;

import report.EventMapBuilder;

import app.push.MultiAdapter;

import analytics.ActionType;
import analytics.EventType;
import analytics.PageType;
import analytics.Reporter;

import yj.Dispatcher;

import java.util.List;
import java.util.Map;

/**
 * Click handler shared by adapters; kind picks how holder is cast and what the click does.
 */
public final class PositionClickListener implements View.OnClickListener {
    public final int kind;
    public final i0_2 holder;
    public final int position;

    public PositionClickListener(i0_2 holder, int position, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ToolsAdapter toolsAdapter = (ToolsAdapter) holder;
                int i = position;

                List list = Reporter.commonKeys;
                // The tool is looked up again by position at click time, so a list replaced since
                // binding can give a different item or throw.
                String name = ((GameTool) toolsAdapter.items.get(i)).name;

                KeyValue[] pairs = new KeyValue[6];
                pairs[0] = new KeyValue("tools_name", name);
                pairs[1] = new KeyValue("report_element", "tools_entrance");
                pairs[2] = new KeyValue("pg_id", "booster");
                // Scene and event code are fixed analytics values for the tools entrance.
                pairs[3] = new KeyValue("scene", "9001");
                pairs[4] = new KeyValue("event_code", "dt_clck");
                pairs[5] = new KeyValue("package_name", String.valueOf(toolsAdapter.packageName));

                Map params = MapFactory.fromPairs(pairs);
                Reporter.report("dt_clck/page_oversea_gp_booster_booster/toos_entrance", params);

                Navigator navigator = Dispatcher.navigator;
                Dispatcher.open(toolsAdapter.context, new MultiAdapter(((GameTool) toolsAdapter.items.get(i)).link));
                break;
            }
            case 1: {
                BannerAdapter bannerAdapter = (BannerAdapter) holder;
                int i = position;

                Navigator navigator = Dispatcher.navigator;
                // Navigation happens before the analytics event, so a reporting failure does not
                // block opening the link.
                Dispatcher.open(bannerAdapter.context, new MultiAdapter(((BannerItem) bannerAdapter.items.get(i)).getLink()));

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

                b.put("banner_id", bannerId);
                Reporter.report("dt_clck/banner/card", b);
                break;
            }

            default: {
                SelectNodeAdapter selectNodeAdapter = (SelectNodeAdapter) holder;
                int i = position;

                List list2 = selectNodeAdapter.nodes;
                // A stale position past the node list is logged at level 5 and selects nothing,
                // avoiding IndexOutOfBoundsException.
                if (i >= list2.size()) {
                    selectNodeAdapter.logger.log(5 , "点击位置异常， 点击： " + i + ", size: " + list2.size());
                } else {
                    selectNodeAdapter.selectedIndex = i;
                    selectNodeAdapter.onNodeSelected.invoke(((Zone) list2.get(i)).name, Integer.valueOf(i));
                }

                // Refresh runs in both branches so the list is redrawn even after a rejected
                // click.
                selectNodeAdapter.f();
            }
        }
    }
}
