// Stand-in for the performance monitor's remote config fetcher (its config server is not served):
// it keeps the user meta that a fetch would send and the handler on the monitor thread; messages
// fetch nothing and are left to other callbacks.
package config;

import android.os.Handler;
import android.os.Message;

import settings.AppConfig;

public final class ConfigStore implements Handler.Callback {
    public static final ConfigStore instance = new ConfigStore();

    public Handler handler;
    public AppConfig userMeta;

    public void setUserMeta(AppConfig userMeta) {
        this.userMeta = userMeta;
    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
}
