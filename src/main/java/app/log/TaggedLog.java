/*
 * Formats a caller's tag and message as tag:{...}, msg:{...} and writes the result through one
 * shared Logger2 named LogUtil. The four helpers differ only in priority, and the numbers match
 * the android.util.Log levels: 3 debug, 4 info, 5 warn and 6 error, the last going through
 * Logger2.error. Only the tag is null-checked; the Kotlin parameter check throws when it is null.
 */
package app.log;

import app.alvinia.ComposeUtils;

import kotlin.jvm.internal.Intrinsics;

public abstract class TaggedLog {
    public static final Logger2 LOGGER = new Logger2("LogUtil");

    public static final void debug(String str, String msg) {
        Intrinsics.checkNotNullParameter(str, "cusTag");
        LOGGER.log(3, ComposeUtils.concat5("tag:{", str, "}, msg:{", msg, "}"));
    }

    public static final void error(String str, String msg) {
        Intrinsics.checkNotNullParameter(str, "cusTag");
        LOGGER.error(ComposeUtils.concat5("tag:{", str, "}, msg:{", msg, "}"));
    }

    public static final void info(String str, String msg) {
        Intrinsics.checkNotNullParameter(str, "cusTag");
        LOGGER.log(4, ComposeUtils.concat5("tag:{", str, "}, msg:{", msg, "}"));
    }

    public static final void warn(String str, String msg) {
        Intrinsics.checkNotNullParameter(str, "cusTag");
        LOGGER.log(5, ComposeUtils.concat5("tag:{", str, "}, msg:{", msg, "}"));
    }
}
