package androidx.appcompat.widget;

import android.view.View;

/** The platform tooltip (API 26+). */
public final class m3_2 {
    private m3_2() {
    }

    public static void a(View view, CharSequence text) {
        view.setTooltipText(text);
    }
}
