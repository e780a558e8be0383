/*
 * Returns the response id of the ResponseInfo that ResultCallback.argAt takes from the first
 * argument position.
 */
package ads.bridge;

import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;

import java.util.ArrayList;

import timing.TimeGate;

public final class ResponseIdGetter implements ArgExtractor {
    @Override
    public final Object extract(ArrayList objects, TimeGate timeGate) {
        return ((ResponseInfo) ResultCallback.argAt(objects, 0, ResponseInfo.class)).getResponseId();
    }
}
