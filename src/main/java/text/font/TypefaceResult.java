package text.font;

import android.graphics.Typeface;

import androidx.compose.runtime.c3_2;

public final class TypefaceResult implements c3_2 {

    public final Object value;

    public final boolean cacheable;

    public TypefaceResult(Typeface typeface) {
        this.value = typeface;
        // Every result built here is cacheable, so the resolver may store it.
        this.cacheable = true;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
