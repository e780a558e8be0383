// Stand-in for a class of the BidMachine ad SDK's repackaged media3 player (the SDK is not served:
// called members only): one subtitle cue, its text; the bundle form keeps it under key "0".
package io.bidmachine.media3.common.text;

import android.os.Bundle;

public final class Cue {
    public final CharSequence text;

    public Cue(CharSequence text) {
        this.text = text;
    }

    public Bundle toSerializableBundle() {
        Bundle bundle = new Bundle();
        if (text != null) {
            bundle.putCharSequence("0", text);
        }
        return bundle;
    }
}
