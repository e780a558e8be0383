/*
 * Holds a version made of major, minor and patch numbers plus a pre-release string. Ordering
 * compares a BigInteger computed lazily for each version. equals and hashCode look only at the
 * three numbers. toString renders the dotted form.
 */
package app.window;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.math.BigInteger;

public final class SemanticVersion implements Comparable {
    public static final SemanticVersion VERSION_0_1_0;

    public final int major;
    public final int minor;
    public final int patch;
    public final String preRelease;
    /**
     * Computed on the first compareTo that needs it, then reused for this instance. compareTo
     * reads no other field.
     */
    public final Lazy bigIntegerValue;

    static {
        new SemanticVersion(0, 0, 0, "");
        VERSION_0_1_0 = new SemanticVersion(0, 1, 0, "");
        new SemanticVersion(1, 0, 0, "");
    }

    public SemanticVersion(int major, int minor, int patch, String preRelease) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.preRelease = preRelease;
        this.bigIntegerValue = eo.a_2.d(new androidx.activity.e_2(this, 17));
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // A non-SemanticVersion argument fails the cast. A null argument passes the cast but fails
        // the parameter check.
        SemanticVersion other = (SemanticVersion) obj;
        Intrinsics.checkNotNullParameter(other, "other");
        Object value = this.bigIntegerValue.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        BigInteger lh = (BigInteger) value;
        Object value2 = other.bigIntegerValue.getValue();
        Intrinsics.checkNotNullExpressionValue(value2, "getValue(...)");
        return lh.compareTo((BigInteger) value2);
    }

    public final boolean equals(Object other) {
        if (!(other instanceof SemanticVersion)) {
            return false;
        }
        SemanticVersion v2 = (SemanticVersion) other;
        // preRelease is ignored, so 1.2.3-beta equals 1.2.3 and the two share a hash.
        return this.major == v2.major && this.minor == v2.minor && this.patch == v2.patch;
    }

    public final int hashCode() {
        // Starts at 17 * 31 = 527 and folds in each number with multiplier 31. For 1.2.3 that is
        // ((527 + 1) * 31 + 2) * 31 + 3 = 507473.
        return ((((527 + this.major) * 31) + this.minor) * 31) + this.patch;
    }

    /**
     * Gives major.minor.patch. A qualifier built from "-" and preRelease is added only when
     * StringsKt.isBlank is false for preRelease.
     */
    public final String toString() {
        String qualifier;
        String str = this.preRelease;
        // A whitespace-only preRelease counts as blank. For example, parsing "1.2.3- " keeps a
        // space as preRelease, yet toString gives 1.2.3.
        if (!StringsKt.isBlank(str)) {
            qualifier = com.tencent.beacon.pack.d_2.n("-", str);
        } else {
            qualifier = "";
        }
        return androidx.activity.b.q(new StringBuilder().append(this.major).append('.').append(this.minor).append('.'), this.patch, qualifier);
    }
}
