package bridge;

/** The monitor's bridge to the app (set once at start). */
public interface Bridge {
}
