/*
 * Ignores its arguments and returns the Moloco SDK singleton, Moloco.INSTANCE.
 */
package ads.bridge;

import com.moloco.sdk.publisher.Moloco;

import core.TimeGate;

import java.util.ArrayList;

public final class MolocoSdkCommand implements ArgExtractor {
    @Override
    public final Object extract(ArrayList arrayList, TimeGate q) {
        return Moloco.INSTANCE;
    }
}
