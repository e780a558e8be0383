package text.font;

/**
 * Equality is by value alone. toString shows 0 as Normal, 1 as Italic and anything else as
 * Invalid.
 */
public final class FontStyle {
    public final int value;

    public FontStyle(int value) {
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof FontStyle) {
            int value = ((FontStyle) obj).value;
            if (this.value == value) {
                return true;
            }
        }
        // Also the result for null and for other types.
        return false;
    }

    public final int hashCode() {
        return this.value;
    }

    public final String toString() {
        int value = this.value;
        return value == 0 ? "Normal" : value == 1 ? "Italic" : "Invalid";
    }
}
