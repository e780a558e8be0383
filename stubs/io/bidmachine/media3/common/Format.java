// Stand-in for a class of the BidMachine ad SDK's repackaged media3 player (the SDK is not served:
// called members only): a track's format, kept in a bundle (its id, MIME type and labels).
package io.bidmachine.media3.common;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class Format {
    public final String id;
    public final String sampleMimeType;
    public final List<Label> labels;

    public Format(String id, String sampleMimeType, List<Label> labels) {
        this.id = id;
        this.sampleMimeType = sampleMimeType;
        this.labels = labels;
    }

    /** A label as the format's log line shows it: "language: value". */
    public static String a(Label label) {
        return label.language + ": " + label.value;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("0", id);
        bundle.putString("1", sampleMimeType);
        ArrayList<Bundle> labelBundles = new ArrayList<>();
        for (Label label : labels) {
            labelBundles.add(label.toBundle());
        }
        bundle.putParcelableArrayList("2", labelBundles);
        return bundle;
    }

    public static Format fromBundle(Bundle bundle) {
        List<Label> labels = new ArrayList<>();
        ArrayList<Bundle> labelBundles = bundle.getParcelableArrayList("2");
        if (labelBundles != null) {
            for (Bundle labelBundle : labelBundles) {
                labels.add(Label.fromBundle(labelBundle));
            }
        }
        return new Format(bundle.getString("0"), bundle.getString("1"), labels);
    }
}
