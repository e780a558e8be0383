package replay;

/** How much a session replay records. */
public enum ReplayLevel {
    LOW
}
