/*
 * Loading this class reads the static fields FLAG_CLIP_TO_PADDING and FLAG_CLIP_CHILDREN through
 * MessageFormatter.readStaticField and casts each result to Integer.
 */
package app.ipc2;

import app.message.MessageFormatter;

public final class ClipFlags {
    static {
        Integer clipToPadding = (Integer) MessageFormatter.readStaticField("FLAG_CLIP_TO_PADDING");
        Integer clipChildren = (Integer) MessageFormatter.readStaticField("FLAG_CLIP_CHILDREN");
    }

    public ClipFlags() {
    }
}
