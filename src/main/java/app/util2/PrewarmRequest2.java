/*
 * Holds an immutable prewarm request made of a target package, a referrer, extra query parameters
 * and an optional window token, and gives it value-based equality, hashing and a readable string
 * form. equals and hashCode both take in all four fields, and only windowToken is allowed to be
 * null.
 */
package app.util2;

import android.os.IBinder;

import text.BuilderUtil;
import app.parcel.HashHelper;

import java.util.Map;

public final class PrewarmRequest2 {
    public final String targetPackageName;
    public final String referrer;
    public final Map extraQueryParams;
    public final IBinder windowToken;

    /**
     * The first three arguments must be non-null, because equals, hashCode and toString call
     * methods on them without null checks.
     */
    public PrewarmRequest2(String targetPackageName, String referrer, Map extraQueryParams, IBinder windowToken) {
        this.targetPackageName = targetPackageName;
        this.referrer = referrer;
        this.extraQueryParams = extraQueryParams;
        this.windowToken = windowToken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PrewarmRequest2) {
            PrewarmRequest2 other = (PrewarmRequest2) obj;
            IBinder iBinder = other.windowToken;
            if (this.targetPackageName.equals(other.targetPackageName) && this.referrer.equals(other.referrer) && this.extraQueryParams.equals(other.extraQueryParams)) {
                IBinder iBinder2 = this.windowToken;
                // Two null window tokens count as equal; otherwise IBinder.equals decides.
                if (iBinder2 == null ? iBinder == null : iBinder2.equals(iBinder)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order: start from targetPackageName's hash XOR 1000003, then
        // multiply by 1000003 and XOR the next field's hash, with int overflow wrapping silently.
        int hashCode = ((this.targetPackageName.hashCode() ^ 1000003) * 1000003 ^ this.referrer.hashCode()) * 1000003 ^ this.extraQueryParams.hashCode();
        IBinder iBinder = this.windowToken;
        // A null windowToken contributes 0, which matches how equals treats two null tokens as
        // equal.
        return (hashCode * 1000003) ^ (iBinder == null ? 0 : iBinder.hashCode());
    }

    @Override
    public final String toString() {
        String paramsText = this.extraQueryParams.toString();
        // String.valueOf prints a null token as the text null instead of throwing.
        String tokenText = String.valueOf(this.windowToken);
        StringBuilder sb = new StringBuilder("HsdpPrewarmRequest{targetAppPackageName=");
        sb.append(this.targetPackageName);
        sb.append(", referrer=");
        BuilderUtil.appendAll(sb, this.referrer, ", extraQueryParams=", paramsText, ", windowToken=");
        return HashHelper.appendAndBuild(sb, tokenText, "}");
    }
}
