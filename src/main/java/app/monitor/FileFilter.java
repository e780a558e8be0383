package app.monitor;

import java.io.File;

/**
 * Which files of a crash session directory app.storage.EventStore lists, by kind: its events are
 * named "event" + a counter, with "_" after a crashed one. Kind 4 keeps the events that did not
 * crash (those the custom exception limit caps); kind 3 keeps every event file.
 */
public final class FileFilter implements java.io.FileFilter {
    public final int kind;

    public FileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File file) {
        String name = file.getName();
        if (!name.startsWith("event")) {
            return false;
        }
        return kind != 4 || !name.endsWith("_");
    }
}
