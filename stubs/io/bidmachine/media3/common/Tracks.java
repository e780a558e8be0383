// Stand-in for a class of the BidMachine ad SDK's repackaged media3 player (the SDK is not served:
// called members only): the player's track groups; a group's formats and which are selected, kept in a bundle.
package io.bidmachine.media3.common;

import android.os.Bundle;

public final class Tracks {
    private Tracks() {
    }

    public static final class Group {
        public final Format[] formats;
        public final boolean[] selected;

        public Group(Format[] formats, boolean[] selected) {
            this.formats = formats;
            this.selected = selected;
        }

        /** The group's track type (-1 unknown). */
        public int type = -1;

        public int getType() {
            return type;
        }

        public Bundle toBundle() {
            Bundle bundle = new Bundle();
            Bundle[] formatBundles = new Bundle[formats.length];
            for (int i = 0; i < formats.length; i++) {
                formatBundles[i] = formats[i].toBundle();
            }
            bundle.putParcelableArray("0", formatBundles);
            bundle.putBooleanArray("1", selected);
            return bundle;
        }

        public static Group fromBundle(Bundle bundle) {
            android.os.Parcelable[] formatBundles = bundle.getParcelableArray("0");
            int count = formatBundles == null ? 0 : formatBundles.length;
            Format[] formats = new Format[count];
            for (int i = 0; i < count; i++) {
                formats[i] = Format.fromBundle((Bundle) formatBundles[i]);
            }
            boolean[] selected = bundle.getBooleanArray("1");
            return new Group(formats, selected == null ? new boolean[count] : selected);
        }
    }
}
