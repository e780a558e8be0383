package ads.bridge;

import com.google.android.material.internal.h0;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. A script item: a value made from its source, with an optional label. */
public class BaseItem {
    public final ItemSource source;
    public String label;

    public BaseItem(ItemSource source) {
        this.source = source;
    }

    public h0 create(Config2 config, AdSession session) {
        return new h0(source == null ? null : source.value(config, session));
    }

    @Override
    public String toString() {
        return label != null ? label : String.valueOf(source);
    }
}
