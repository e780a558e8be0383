/*
 * Immutable value holding a language's code, display name and native name, with equality, hashing
 * and text all built from the three fields.
 */
package app.language;

import com.tencent.beacon.pack.Strings;

import kotlin.jvm.internal.Intrinsics;
import text.StringUtils;

public final class LanguageInfo {
    public final String code;

    public final String displayName;

    public final String nativeName;

    public LanguageInfo(String code, String displayName, String nativeName) {
        this.code = code;
        this.displayName = displayName;
        this.nativeName = nativeName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LanguageInfo)) {
            return false;
        }
        LanguageInfo languageInfo = (LanguageInfo) other;
        // Intrinsics.areEqual compares with null checks, so equals accepts null fields that
        // hashCode below does not.
        if (!Intrinsics.areEqual(this.code, languageInfo.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayName, languageInfo.displayName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nativeName, languageInfo.nativeName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode directly on code and nativeName, so either being null throws
        // NullPointerException. Two equal objects share all three fields and so get the same hash.
        return this.nativeName.hashCode() + StringUtils.combineHash(this.code.hashCode() * 31, 31, this.displayName);
    }

    @Override
    public final String toString() {
        // Passes the literal labels and the field values, in this order, to the builder helpers.
        StringBuilder builder = Strings.startBuilder("LanguageInfo(code=", this.code, ", displayName=", this.displayName, ", nativeName=");
        return androidx.activity.StringBuilders.appendAndBuild(builder, this.nativeName, ")");
    }
}
