/*
 * Serves metric settings by id from a map that is filled on the first lookup with a non-empty id,
 * and builds plugin parsers by plugin id. getMetric is synchronized, so the one-time fill and
 * later reads of the shared map never interleave.
 */
package app.monitor5;

import android.text.TextUtils;

import java.util.HashMap;

public final class MetricConfigProvider implements MetricSource {
	public final HashMap<String, Metric> metricMap = new HashMap<>(12);

	@Override public final synchronized Metric getMetric(String id) {
		if(TextUtils.isEmpty(id)) {
			return null;
		}

		HashMap<String, Metric> metricMap = this.metricMap;
		// Initialize metrics for lazy loading.
		if(metricMap.size() == 0) {
			metricMap.put("list_metric", new BeatMetric("list_metric"));
			metricMap.put("looper_metric", new BeatMetric("looper_metric"));
			metricMap.put("memory_quantile", new Metric("memory_quantile", false, 100, 0.001f));
			metricMap.put("sub_memory_quantile", new Metric("sub_memory_quantile", false, 100, 0.001f));

			LaunchMetric launchMetric = new LaunchMetric("launch_metric", false, 100, 1.0f);
			// launch_metric is the only entry adjusted after construction: reporting and
			// deduplication are off, and the cache interval is 10 seconds.
			launchMetric.reportEnabled = false;
			launchMetric.dedupEnabled = false;
			launchMetric.cacheIntervalSecond = 10;
			metricMap.put("launch_metric", launchMetric);

			metricMap.put("db", new Metric("db", false, 10, 0.1f));
			metricMap.put("io", new Metric("io", false, 10, 0.1f));
			metricMap.put("battery", new Metric("battery", false, 10, 0.1f));
			metricMap.put("device", new Metric("device", false, 1, 0.001f));
			metricMap.put("traffic", new Metric("traffic", 1000, 0.5f, 0.0f, 100));
			metricMap.put("battery_ele_metric", new Metric("battery_ele_metric", 1000, 0.5f, 0.0f, 100));
			metricMap.put("battery_metric", new Metric("battery_metric", 1000, 0.5f, 0.0f, 1));
			metricMap.put("page_launch", new Metric("page_launch", 1000, 0.0f, 0.5f, 1));
			metricMap.put("custom_event", new EventConfig("custom_event"));
		}
		Metric metric = metricMap.get(id);
		if(metric != null) {
			// A known id returns whatever reset() yields on the cached metric, and an unknown id
			// returns null.
			return metric.reset();
		}
		return null;
	}

	// 按插件 ID 创建对应插件，未知 ID 返回 null
	@Override public final JsonParser getPlugin(String pluginId) {
		// Comparing against the literal first lets a null pluginId fall through to null.
		if("atta".equals(pluginId)) {
			return new AttaPlugin();
		}
		if("safe_mode".equals(pluginId)) {
			return new SafeModePlugin();
		}

		return null;
	}
}
