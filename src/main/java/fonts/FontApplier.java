package fonts;

import android.graphics.Typeface;

/** Takes a loaded typeface. */
public interface FontApplier {
    void applyTypeface(Typeface typeface);
}
