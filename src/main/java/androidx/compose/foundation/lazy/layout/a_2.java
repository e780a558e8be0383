package androidx.compose.foundation.lazy.layout;

import java.io.File;
import java.util.Comparator;

/**
 * The file orders app.storage.EventStore sorts by, by kind: 8 lists report files newest name first
 * (as its session ids are listed, descending), 9 lists a session's event files oldest first (their
 * names carry a zero-padded counter, so name order is write order, and the oldest are deleted first
 * once there are too many).
 */
public final class a_2 implements Comparator<File> {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(File first, File second) {
        if (kind == 8) {
            return second.getName().compareTo(first.getName());
        }
        return first.getName().compareTo(second.getName());
    }
}
