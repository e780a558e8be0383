package tasks;

import com.vungle.ads.internal.ConfigManager;
import com.vungle.ads.internal.downloader.t;

import java.util.Map;

/**
 * The type follows the constructor's argument order: (downloader, map) gives 0 and (map,
 * downloader) gives 1. Each type calls the ConfigManager.a overload with that same order.
 */
public final class ConfigTask implements Runnable {
    public final int type;
    public final t downloader;
    public final Map settings;
    public ConfigTask(t downloader, Map map) {
        this.type = 0;
        this.downloader = downloader;
        this.settings = map;
    }
    @Override
    public final void run() {
        switch(this.type){
            case 0:
                ConfigManager.a(this.downloader, this.settings);
                return;
            default:
                ConfigManager.a(this.settings, this.downloader);
                return;
        }
    }

    public ConfigTask(Map settings, t downloader) {

        type = 1;
        this.settings = settings;
        this.downloader = downloader;
    }
}
