package window;

import android.content.res.Configuration;

/** Reads values out of a Configuration. */
public final class ConfigurationReader {
    private ConfigurationReader() {
    }

    /** The font weight adjustment of the bold-text setting (Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED when unknown). */
    public static int readFontWeightAdjustment(Configuration configuration) {
        return configuration.fontWeightAdjustment;
    }
}
