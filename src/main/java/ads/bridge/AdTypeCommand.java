/*
 * Returns the type field of the hyprmx Ad passed as the first argument.
 */
package ads.bridge;

import com.hyprmx.android.sdk.api.data.Ad;

import core.TimeGate;

import java.util.ArrayList;

public final class AdTypeCommand implements ArgExtractor {
    @Override
    public final Object extract(ArrayList arrayList, TimeGate q) {
        return ((Ad) arrayList.get(0)).type;
    }
}
