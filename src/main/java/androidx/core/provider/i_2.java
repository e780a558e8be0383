package androidx.core.provider;

import android.graphics.Typeface;

/**
 * The result of a font request: the typeface (a) when the code (b) is 0, else the failure code
 * that FontsContractCompat.FontRequestCallback.onTypefaceRequestFailed takes.
 */
public final class i_2 {
    public final Typeface a;
    public final int b;

    public i_2(Typeface typeface, int code) {
        this.a = typeface;
        this.b = code;
    }
}
