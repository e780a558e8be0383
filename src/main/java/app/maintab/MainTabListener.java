package app.maintab;

/**
 * Marker type that declares no methods.
 */
public interface MainTabListener {
}
