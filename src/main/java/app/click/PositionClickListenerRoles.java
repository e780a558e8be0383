// Roles of PositionClickListener that nothing builds or calls, set aside unchanged (out of the build).
package app.click;

import com.obsator.booster.GameTool;
import app.log.Navigator;
import eo.KeyValue;
import fo.MapFactory;
import app.push.MultiAdapter;
import analytics.Reporter;
import yj.Dispatcher;
import java.util.List;
import java.util.Map;

public class PositionClickListenerRoles {
    public int kind;
    public Object holder;
    public int position;

    public void role1() {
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
        }
    }
}
