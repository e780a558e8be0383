package text.font;

import android.content.Context;

import window.ConfigurationReader;

public final class FontWeightAdjustmentProvider {

    public static final FontWeightAdjustmentProvider instance = new FontWeightAdjustmentProvider();

    /**
     * Reads the current configuration on every call, so configuration changes take effect without
     * caching.
     */
    public final int getFontWeightAdjustment(Context context) {
        return ConfigurationReader.readFontWeightAdjustment(context.getResources().getConfiguration());
    }
}
