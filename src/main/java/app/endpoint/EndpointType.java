package app.endpoint;

/**
 * The endpoint (service) that an event batch (app.event2.EventBatch) goes to. The batch only holds
 * it: no caller here reads a member of it.
 */
public final class EndpointType {
}
