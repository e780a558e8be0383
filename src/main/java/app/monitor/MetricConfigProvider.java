/*
 * Supplies metric configurations and plugin settings by name. createConfig fills a fixed table of
 * fourteen defaults the first time it is called with a non-empty name. It then returns the result
 * of copy() for a known name and null for an unknown one. createSettings maps two plugin ids to
 * new plugin objects.
 */
package app.monitor;

import android.text.TextUtils;

import java.util.HashMap;

public final class MetricConfigProvider implements MetricProvider {
   public final HashMap metricConfigs = new HashMap(12);

   @Override
   public final synchronized MetricConfig createConfig(String name) {
      // Empty or null names return before the table is built, so they never trigger filling it.
      if (TextUtils.isEmpty(name)) {
         return null;
      } else {
         HashMap curMap = metricConfigs;
         // Fills the map only while it is empty; the method is synchronized, so concurrent first
         // calls do not race while it is being filled.
         if (curMap.size() == 0) {
            curMap.put("list_metric", new SimpleMetric("list_metric"));
            curMap.put("looper_metric", new SimpleMetric("looper_metric"));
            curMap.put("memory_quantile", new MetricConfig("memory_quantile", false, 100, 0.001F));
            curMap.put("sub_memory_quantile", new MetricConfig("sub_memory_quantile", false, 100, 0.001F));
            LaunchMetricConfig launchConfig = new LaunchMetricConfig("launch_metric", false, 100, 1.0F);
            launchConfig.traceEnabled = false;
            launchConfig.detailEnabled = false;
            launchConfig.sampleLimit = 10;
            curMap.put("launch_metric", launchConfig);
            curMap.put("db", new MetricConfig("db", false, 10, 0.1F));
            curMap.put("io", new MetricConfig("io", false, 10, 0.1F));
            curMap.put("battery", new MetricConfig("battery", false, 10, 0.1F));
            curMap.put("device", new MetricConfig("device", false, 1, 0.001F));
            // These entries use the five-argument MetricConfig form, unlike the four-argument
            // entries above.
            curMap.put("traffic", new MetricConfig("traffic", 1000, 0.5F, 0.0F, 100));
            curMap.put("battery_ele_metric", new MetricConfig("battery_ele_metric", 1000, 0.5F, 0.0F, 100));
            curMap.put("battery_metric", new MetricConfig("battery_metric", 1000, 0.5F, 0.0F, 1));
            curMap.put("page_launch", new MetricConfig("page_launch", 1000, 0.0F, 0.5F, 1));
            curMap.put("custom_event", new CustomEventMetric("custom_event"));
         }

         // A name not in the table, such as "cpu", gives null. A known name returns what
         // entry.copy() gives instead of the stored reference.
         MetricConfig entry = (MetricConfig)curMap.get(name);
         if (entry != null) {
            MetricConfig copy = entry.copy();
            entry = copy;
         }

         return entry;
      }
   }

   @Override
   public final JsonFeatureParser createSettings(String pluginId) {
      // Each call builds a new plugin object; any other id, including null, returns null.
      if ("atta".equals(pluginId)) {
         return new AttaPlugin();
      }
      if ("safe_mode".equals(pluginId)) {
         return new SafeModePlugin();
      }
      return null;
   }
}
