package timing;

/**
 * A source of the current time, as app.booster.ZeroTimeProvider implements it.
 */
public interface TimeProvider {
    long currentTime();
}
