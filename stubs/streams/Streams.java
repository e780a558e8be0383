// Stand-in: okio's stream adapters (okio.Okio.source/buffer, served) under the name streams.Streams
// that deviceid.TddiagConfigManager calls; each hands on to okio.
package streams;

import java.io.InputStream;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public final class Streams {
    private Streams() {
    }

    public static Source source(InputStream stream) {
        return Okio.source(stream);
    }

    public static BufferedSource buffer(Source source) {
        return Okio.buffer(source);
    }
}
