package connect;

/** Finds a connection for a call through its planner. */
public interface ConnectionFinder {
    Planner getSource();

    Connection readAll();
}
