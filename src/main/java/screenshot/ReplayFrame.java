/*
 * Holds one captured frame: its screenshot file, a timestamp and a screen name that may be null,
 * with value equality over all three fields.
 */
package screenshot;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class ReplayFrame {
    public final File screenshot;
    public final long timestamp;
    public final String screen;

    public ReplayFrame(File file, long timestamp, String screen) {
        this.screenshot = file;
        this.timestamp = timestamp;
        this.screen = screen;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReplayFrame)) return false;
        ReplayFrame frame = (ReplayFrame) other;
        if (!Intrinsics.areEqual(this.screenshot, frame.screenshot)) return false;
        if (this.timestamp != frame.timestamp) return false;
        return Intrinsics.areEqual(this.screen, frame.screen);
    }

    @Override
    public final int hashCode() {
        // The hash is (31 * fileHash + tsHash) * 31 + screenHash, where tsHash XORs the
        // timestamp's two 32-bit halves. So timestamp 5 gives tsHash 5, and a null screen adds 0.
        int hash = this.screenshot.hashCode() * 31;
        long ts = this.timestamp;
        return (((int)(ts ^ (ts >>> 32))) + hash) * 31 + (this.screen == null ? 0 : this.screen.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ReplayFrame(screenshot=");
        sb.append(this.screenshot);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(", screen=");
        return androidx.activity.b.r(sb, this.screen, ')');
    }
}
