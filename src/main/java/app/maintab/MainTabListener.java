package app.maintab;

/**
 * Source of the last known mini-game switch; null when nothing valid is cached.
 */
public interface MainTabListener {
    Boolean cachedValue();
}
