package pipeline;

/**
 * What flows through the MTP transport pipeline; a transporter tells by it whether it handles a call
 * (BaseTransporter.accepts).
 */
public abstract class Packet {
}
