/*
 * Holds a shared logger and a static flag that starts out false.
 */
package app.core;

import app.log.Logger2;

public abstract class AppStatusNotice {
    public static final Logger2 log = new Logger2("AppStatusNoticeUtils");

    public static boolean enabled;
}
