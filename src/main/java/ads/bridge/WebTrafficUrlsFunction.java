package ads.bridge;

import com.hyprmx.android.sdk.api.data.WebTrafficObject;

import java.util.ArrayList;

import gate.TimeGate;

/** Returns the urls field of the WebTrafficObject in the first argument. */
public final class WebTrafficUrlsFunction implements ArgExtractor {
    @Override
    public Object invoke(ArrayList args, TimeGate timeGate) {
        return ((WebTrafficObject) args.get(0)).urls;
    }
}
