/*
 * Registered as the encoder for EncoderRegistry itself. Its encode never returns normally: it
 * throws what DisplayUtils.toError gives for the value.
 */
package telemetry;

import app.encoding.EncodedField;
import app.encoding.ValueEncoder;

public final class ClientMetricsRootEncoder implements ValueEncoder {
    public static final ClientMetricsRootEncoder INSTANCE;

    @Override
    public void encode(Object obj, Object obj2) {
        throw v1.DisplayUtils.toError(obj);
    }

    static {
        INSTANCE = new ClientMetricsRootEncoder();
        EncodedField.named("clientMetrics");
    }
}
