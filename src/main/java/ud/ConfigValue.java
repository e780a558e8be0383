package ud;

import com.google.gson.Gson;

/** The Gson that the remote config (rainbow.config.RainbowConfigManager) stores and restores its values with. */
public final class ConfigValue {
    private static final Gson GSON = new Gson();

    private ConfigValue() {
    }

    public static Gson gson() {
        return GSON;
    }
}
