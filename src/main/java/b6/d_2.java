package b6;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.appcompat.content.res.AppCompatResources;

/** Colour resource look-ups of the tint tables. */
public final class d_2 {
    private d_2() {
    }

    /** The colour state list resource id, handed on to the served AppCompatResources. */
    public static ColorStateList c(Context context, int colorId) {
        return AppCompatResources.getColorStateList(context, colorId);
    }
}
