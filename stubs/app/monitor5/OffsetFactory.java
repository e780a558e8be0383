// Stand-in for Jetpack Compose UI's Rect(offset, size) (not served; app.monitor5.OffsetFactory in
// the context-menu code): the rectangle at a packed offset with a packed size.
package app.monitor5;

import geometry.AdSize2;

public final class OffsetFactory {
    private OffsetFactory() {
    }

    public static AdSize2 rectOf(long offset, long size) {
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) offset);
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) size);
        return new AdSize2(x, y, x + width, y + height);
    }
}
