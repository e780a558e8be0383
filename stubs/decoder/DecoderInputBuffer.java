// Stand-in for a piece of the media player library that Play services ads bundles under minified
// names (not served by Maven Central): the decoder's input buffer: flags,
// crypto info, the sample data and the supplemental data after it.
package decoder;

import com.google.android.gms.internal.ads.pt1;

import java.nio.ByteBuffer;

public class DecoderInputBuffer {
    public int flags;
    public final pt1 cryptoInfo = new pt1();
    public ByteBuffer data;
    public ByteBuffer supplementalData;

    public final boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }

    /** Makes room for length more bytes after what data holds. */
    public void ensureSpace(int length) {
        if (data == null) {
            data = ByteBuffer.allocate(length);
            return;
        }
        int needed = data.position() + length;
        if (data.capacity() < needed) {
            ByteBuffer bigger = ByteBuffer.allocate(needed);
            data.flip();
            bigger.put(data);
            data = bigger;
        }
    }
}
