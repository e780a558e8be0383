// Stand-in: Glide's VideoDecoder.MediaInitializer (package-private in the served Glide 4.12) under
// the minified name v8.g0_2 that the code implements: points a retriever or extractor at the data.
package v8;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface g0_2 {
    void n(MediaExtractor extractor, Object data) throws IOException;

    void u(MediaMetadataRetriever retriever, Object data);
}
