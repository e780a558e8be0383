package transport;

/** Turns an event into its payload bytes. */
public interface PayloadTransformer {
    Object apply(Object event);
}
