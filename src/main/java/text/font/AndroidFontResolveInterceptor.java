package text.font;

import app.parcel.HashHelper;

/**
 * Value object for the font weight adjustment. Equality and hash depend on the adjustment alone.
 */
public final class AndroidFontResolveInterceptor {
    public final int fontWeightAdjustment;

    public AndroidFontResolveInterceptor(int fontWeightAdjustment) {
        this.fontWeightAdjustment = fontWeightAdjustment;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof AndroidFontResolveInterceptor) && this.fontWeightAdjustment == ((AndroidFontResolveInterceptor) obj).fontWeightAdjustment;
    }

    public final int hashCode() {
        // Equal adjustments give equal hashes because the hash is the adjustment itself.
        return this.fontWeightAdjustment;
    }

    public final String toString() {
        return HashHelper.build(new StringBuilder("AndroidFontResolveInterceptor(fontWeightAdjustment="), this.fontWeightAdjustment, ')');
    }
}
