/*
 * Runnable and Function0 whose behaviour is picked by the kind each constructor stores. In run,
 * kind 0 hands the downloader and then the map to ConfigManager.a, and every other kind hands them
 * map first. invoke yields a fresh ScrollState at 0 for kind 28 and throws for all other kinds.
 */
package tasks;

import com.vungle.ads.internal.ConfigManager;
import com.vungle.ads.internal.downloader.t;

import java.util.Map;

public final class ConfigTask implements Runnable, kotlin.jvm.functions.Function0<Object> {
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

    /**
     * Sets kind 1; the reversed parameter order matches the map-first call that run makes for this
     * kind.
     */
    public ConfigTask(Map settings, t downloader) {

        type = 1;
        this.settings = settings;
        this.downloader = downloader;
    }

    /**
     * Kind 28: the initial state of a remembered scroll position (ChipDefaults' scrolling column):
     * a ScrollState at 0.
     */
    public ConfigTask(int type) {
        this.type = type;
        this.downloader = null;
        this.settings = null;
    }

    @Override
    public final Object invoke() {
        if (this.type == 28) {
            return new androidx.compose.foundation.ScrollState(0);
        }
        // The two map-taking constructors set kinds 0 and 1, so invoke throws for both of them.
        throw new IllegalStateException("ConfigTask kind " + this.type + " makes no value");
    }
}
