package app.monitor;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * Supplies the default metric settings by name, filled lazily on first lookup.
 */
public final class MetricConfigProvider implements MetricProvider {
   public final HashMap metricConfigs = new HashMap(12);

   @Override
   public final ConfigEntry getMetric(String name) {
      if (TextUtils.isEmpty(name)) {
         return null;
      } else {
         HashMap curMap = metricConfigs;
         // Fills the map only while it is empty; the map is not synchronized, so concurrent first
         // calls can both fill it.
         if (curMap.size() == 0) {
            curMap.put("list_metric", new SimpleMetric("list_metric"));
            curMap.put("looper_metric", new SimpleMetric("looper_metric"));
            curMap.put("memory_quantile", new ConfigEntry("memory_quantile", false, 100, 0.001F));
            curMap.put("sub_memory_quantile", new ConfigEntry("sub_memory_quantile", false, 100, 0.001F));
            // Launch metric limits samples to 10, with trace and detail turned off.
            LaunchMetricConfig launchConfig = new LaunchMetricConfig("launch_metric", false, 100, 1.0F);
            launchConfig.traceEnabled = false;
            launchConfig.detailEnabled = false;
            launchConfig.sampleLimit = 10;
            curMap.put("launch_metric", launchConfig);
            curMap.put("db", new ConfigEntry("db", false, 10, 0.1F));
            curMap.put("io", new ConfigEntry("io", false, 10, 0.1F));
            curMap.put("battery", new ConfigEntry("battery", false, 10, 0.1F));
            curMap.put("device", new ConfigEntry("device", false, 1, 0.001F));
            // These entries use the five-argument ConfigEntry form, unlike the four-argument
            // entries above.
            curMap.put("traffic", new ConfigEntry("traffic", 1000, 0.5F, 0.0F, 100));
            curMap.put("battery_ele_metric", new ConfigEntry("battery_ele_metric", 1000, 0.5F, 0.0F, 100));
            curMap.put("battery_metric", new ConfigEntry("battery_metric", 1000, 0.5F, 0.0F, 1));
            curMap.put("page_launch", new ConfigEntry("page_launch", 1000, 0.0F, 0.5F, 1));
            curMap.put("custom_event", new CustomEventMetric("custom_event"));
         }

         ConfigEntry entry = (ConfigEntry)curMap.get(name);
         if (entry != null) {
            // Returns a copy so callers cannot change the shared defaults; unknown names return
            // null.
            ConfigEntry copy = entry.copy();
            entry = copy;
         }

         return entry;
      }
   }

   @Override
   public final JsonFeatureParser createPlugin(String pluginId) {
      // Only "atta" and "safe_mode" create plugins; any other id returns null.
      if ("atta".equals(pluginId)) {
         return new AttaPlugin();
      }
      if ("safe_mode".equals(pluginId)) {
         return new SafeModePlugin();
      }
      return null;
   }
}
