package transport;

/** Makes transports: one per name, encoding and payload transformer. */
public interface TransportProvider {
    Object create(String name, PayloadEncoding encoding, PayloadTransformer transformer);
}
