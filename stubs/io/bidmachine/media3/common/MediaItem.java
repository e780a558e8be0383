// Stand-in for a class of the BidMachine ad SDK's repackaged media3 player (the SDK is not served:
// called members only): a media item's subtitle configuration (its uri, MIME type and language), kept in a bundle.
package io.bidmachine.media3.common;

import android.net.Uri;
import android.os.Bundle;

public final class MediaItem {
    private MediaItem() {
    }

    public static final class SubtitleConfiguration {
        public final Uri uri;
        public final String mimeType;
        public final String language;

        public SubtitleConfiguration(Uri uri, String mimeType, String language) {
            this.uri = uri;
            this.mimeType = mimeType;
            this.language = language;
        }

        public Bundle toBundle() {
            Bundle bundle = new Bundle();
            bundle.putParcelable("0", uri);
            bundle.putString("1", mimeType);
            bundle.putString("2", language);
            return bundle;
        }

        public static SubtitleConfiguration fromBundle(Bundle bundle) {
            return new SubtitleConfiguration(bundle.getParcelable("0"), bundle.getString("1"), bundle.getString("2"));
        }
    }
}
