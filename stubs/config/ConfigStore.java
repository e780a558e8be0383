// Stand-in for the performance monitor's remote config fetcher (its config server is not served):
// it keeps the user meta that a fetch would send and the handler on the monitor thread; messages
// fetch nothing and are left to other callbacks.
package config;

import android.os.Handler;
import android.os.Message;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import settings.AppConfig;

public final class ConfigStore implements Handler.Callback {
    public static final ConfigStore instance = new ConfigStore();

    public Handler handler;
    public AppConfig userMeta;
    /** Config switches the app sets itself (such as CONFIG_USE_V7), which a fetch would send along. */
    public final Map<String, Object> overrides = new ConcurrentHashMap<>();

    public void setUserMeta(AppConfig userMeta) {
        this.userMeta = userMeta;
    }

    /** Asks for the config again after the user meta changed; with no config server there is nothing to fetch. */
    public void refresh() {
    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }

    /** The monitor's settings under the metric name (config.MetricSettings keeps them). */
    public app.monitor.MetricConfig getConfig(String name) {
        return MetricSettings.INSTANCE.getConfig(name);
    }
}
