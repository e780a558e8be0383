/*
 * Writes a ClientMetricsData as four fields numbered 1 to 4: window, log source metrics, global
 * metrics and app namespace. Each one goes to the EncodingContext through add rather than addLong.
 * EncoderRegistry registers the shared INSTANCE for ClientMetricsData.
 */
package telemetry;

import androidx.lifecycle.f1_2;

import app.encoding.EncodedField;
import app.encoding.EncodingContext;
import app.encoding.ValueEncoder;
import app.encoding.proto.ProtoField;
import app.encoding.proto.ProtoFieldValue;

import java.io.IOException;

import telemetry.model.ClientMetricsData;

public final class ClientMetricsEncoder implements ValueEncoder {
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();
    public static final EncodedField windowDescriptor = new EncodedField(
            "window",
            f1_2.q(f1_2.o(ProtoField.class, new ProtoFieldValue(1))));
    public static final EncodedField logSourceMetricsDescriptor = new EncodedField(
            "logSourceMetrics",
            f1_2.q(f1_2.o(ProtoField.class, new ProtoFieldValue(2))));
    public static final EncodedField globalMetricsDescriptor = new EncodedField(
            "globalMetrics",
            f1_2.q(f1_2.o(ProtoField.class, new ProtoFieldValue(3))));
    public static final EncodedField appNamespaceDescriptor = new EncodedField(
            "appNamespace",
            f1_2.q(f1_2.o(ProtoField.class, new ProtoFieldValue(4))));

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        // An argument of the wrong type raises ClassCastException before any field is written.
        ClientMetricsData metrics = (ClientMetricsData) obj;
        EncodingContext context = (EncodingContext) obj2;
        // Fields are written in ascending number order, 1 through 4, matching the ProtoFieldValue
        // numbers on the descriptors above.
        context.add(windowDescriptor, metrics.window);
        context.add(logSourceMetricsDescriptor, metrics.logSourceMetrics);
        context.add(globalMetricsDescriptor, metrics.globalMetrics);
        context.add(appNamespaceDescriptor, metrics.appNamespace);
    }
}
