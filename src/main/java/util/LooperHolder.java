package util;

import android.content.Context;

import display.Dimensions;

/**
 * The name under which the recommend list's holders convert dp to pixels: the same conversion as
 * display.Dimensions (density scale, truncated toward zero).
 */
public final class LooperHolder {
    private LooperHolder() {
    }

    public static int dpToPx(Context context, int dp) {
        return Dimensions.dpToPx(context, dp);
    }
}
