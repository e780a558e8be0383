package e6;

import androidx.core.graphics.ColorUtils;

/** Colour helpers of the tint tables. */
public final class a_2 {
    private a_2() {
    }

    /** foreground drawn over background (alpha compositing), handed on to the served ColorUtils. */
    public static int g(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }
}
