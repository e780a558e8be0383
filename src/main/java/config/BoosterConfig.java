package config;

import android.content.Context;

/**
 * The options of one image load as the loader's mappers read them (app.fetch.UriMapper): the
 * application context that resolves resources.
 */
public final class BoosterConfig {
    public final Context app;

    public BoosterConfig(Context app) {
        this.app = app;
    }
}
