/*
 * Produces an OS version string from raw version text, with a fixed table keyed by SDK level as
 * the fallback. resolveOsVersion trims the text and extracts the first dotted number of one to
 * three parts. It uses the table only when the text is empty or contains no such number. If both
 * sources fail, the result is "unknown".
 */
package app.monitor;

import android.text.TextUtils;
import android.util.SparseArray;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class AndroidVersionNames {

    public static final SparseArray<String> versionNames = new SparseArray<>();
    /**
     * Matches one to three dot-separated numbers without leading zeros, so for "8.1.0-beta" the
     * find step yields "8.1.0".
     */
    public static final Pattern versionPattern = Pattern.compile("(([1-9]\\d*|0)\\.){0,2}([1-9]\\d*|0)");

    static {
        versionNames.append(15, "4.0.3");
        versionNames.append(16, "4.1");
        versionNames.append(17, "4.2");
        versionNames.append(18, "4.3");
        versionNames.append(19, "4.4");
        versionNames.append(20, "4.4");
        versionNames.append(21, "5");
        versionNames.append(22, "5.1");
        versionNames.append(23, "6");
        versionNames.append(24, "7");
        versionNames.append(25, "7.1");
        versionNames.append(26, "8");
        versionNames.append(27, "8.1");
        versionNames.append(28, "9");
        versionNames.append(29, "10");
        versionNames.append(30, "11");
        versionNames.append(31, "12");
    }

    public static String resolveOsVersion(int sdkCode, String str) {
        // str must be non-null, because trim is called on it without a check.
        String trim = str.trim();
        SparseArray names = versionNames;
        if (TextUtils.isEmpty(trim)) {
            trim = (String) names.get(sdkCode);
            return TextUtils.isEmpty(trim) ? "unknown" : trim;
        }
        Matcher matcher = versionPattern.matcher(trim);
        String group = matcher.find() ? matcher.group() : null;
        if (TextUtils.isEmpty(group)) {
            // Fall back to the name known for the SDK level
            group = (String) names.get(sdkCode);
            if (TextUtils.isEmpty(group)) {
                group = "unknown";
            }
        }
        return group;
    }
}
