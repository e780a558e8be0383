package pipeline;

/**
 * A request packet that a transporter sends (BaseTransporter.transport), reporting to a ConsumerListener.
 */
public abstract class Request extends Packet {
}
