package app.flow.event;

/** An event that an EventFlow carries (the flow's element type); each event class implements it. */
public interface AdController {
}
