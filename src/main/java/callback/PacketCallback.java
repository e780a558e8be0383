package callback;

/**
 * The listener PacketCapture.callback holds (packet capture state changes). Nothing calls through
 * it and nothing sets one.
 */
public interface PacketCallback {
}
