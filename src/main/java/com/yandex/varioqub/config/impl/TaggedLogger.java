/*
 * Base for loggers that build a tag from a fixed prefix, their own tag and a per-call tag. Nothing
 * is written unless enabled is set, and it starts false.
 */
package com.yandex.varioqub.config.impl;

import android.util.Log;

public abstract class TaggedLogger {
    public boolean enabled;
    public final String tag;

    public TaggedLogger(String tag) {
        this.tag = tag;
    }

    public final void logDebug(String tag, String message)
    {
        if (enabled) {
            String fullTag = "Varioqub-" + this.tag + "/" + tag;
            int length = fullTag.length();
            // Android log tags are limited to 23 characters
            fullTag.substring(0, 23 <= length ? 23 : length);
            new StringBuilder("Varioqub-").append(this.tag).append('/').append(tag);
        }
    }

    public final void logError(String tag, String message, Throwable throwable)
    {
        if (enabled) {
            // Example: a 3-character own tag plus the 20-character call tag gives 9 + 3 + 1 + 20 =
            // 33 characters, which is cut to the first 23.
            String fullTag = "Varioqub-" + this.tag + "/" + tag;
            int length = fullTag.length();
            // Android log tags are limited to 23 characters
            String shortTag = fullTag.substring(0, 23 <= length ? 23 : length);
            String prefix = "Varioqub-" + this.tag + "/" + tag;
            // The message repeats the full, untruncated tag, so the whole name still appears in
            // the text.
            Log.e(shortTag, prefix + " : " + message, throwable);
        }
    }
}
