/*
 * One extractor serving three operations on a shared AdMetadata, selected by kind: looking up a
 * key, testing whether an ad id is set, and storing a new ad id.
 */
package ads.bridge;

import java.util.ArrayList;

import timing.TimeGate;

public final class StringAccessorFunction implements ArgExtractor {
    public final int kind;
    public final AdMetadata metadata;

    public StringAccessorFunction(AdMetadata adMetadata, int i) {
        this.kind = i;
        this.metadata = adMetadata;
    }

    @Override
    public final Object extract(ArrayList objects, TimeGate timeGate) {
        switch (this.kind) {
            case 0:
                // Kind 0 casts the first argument directly, so an argument that is not a String
                // throws ClassCastException.
                String key = (String) objects.get(0);
                AdMetadata adMetadata = this.metadata;
                return adMetadata.lookup(key, false);
            case 1:
                return Boolean.valueOf(this.metadata.adId != null);
            default:
                // Any kind other than 0 or 1 replaces the stored ad id with the first argument and
                // returns it.
                String str = (String) ResultCallback.argAt(objects, 0, String.class);
                this.metadata.adId = str;
                return str;
        }
    }
}
