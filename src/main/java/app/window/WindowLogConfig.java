/*
 * Base of a validation chain in which a subclass holds a value. validate applies a condition with
 * a message and returns the object to use next, and getValue reads the held value. The static
 * helpers parse dotted version text into SemanticVersion and join a message with a value, and mode
 * fixes the shared logging level.
 */
package app.window;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class WindowLogConfig {
    /**
     * Fixed at QUIET, so WindowVersion's debug logs, which need LOG, are never written.
     */
    public static final LogLevel2 mode = LogLevel2.QUIET;

    /**
     * Returns null for null input, for input where StringsKt.isBlank is true, or for text not shaped
     * major.minor.patch with an optional "-suffix". For example, "1.2.3-beta" gives 1, 2, 3 and
     * "beta".
     */
    public static SemanticVersion parseVersion(String version) {
        if (version == null || StringsKt.isBlank(version)) {
            return null;
        }
        // Minor and patch are required, and the suffix is everything after the hyphen that follows
        // the patch. For example, "1.2.3-rc.1" gives the suffix "rc.1", while "1.2" and "v1.2.3"
        // fail the full match and return null.
        Matcher matcher = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?").matcher(version);
        if (!matcher.matches()) {
            return null;
        }
        String major = matcher.group(1);
        if (major == null) {
            return null;
        }
        // parseInt throws NumberFormatException for digit runs beyond int range, such as
        // 99999999999, and this method does not catch it.
        int majorInt = Integer.parseInt(major);
        String minor = matcher.group(2);
        if (minor == null) {
            return null;
        }
        int minorInt = Integer.parseInt(minor);
        String patch = matcher.group(3);
        if (patch == null) {
            return null;
        }
        int patchInt = Integer.parseInt(patch);
        String preRelease = matcher.group(4);
        if (preRelease == null) {
            preRelease = "";
        }
        Intrinsics.checkNotNull(preRelease);
        return new SemanticVersion(majorInt, minorInt, patchInt, preRelease);
    }

    public static String describe(String message, Object obj) {
        Intrinsics.checkNotNullParameter(obj, "value");
        // The value is joined through its toString, so describe("too small", 3) gives "too small
        // value: 3". A null value throws.
        return message + " value: " + obj;
    }

    public abstract WindowLogConfig validate(String str, Function1 condition);

    public abstract Object getValue();
}
