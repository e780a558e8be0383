package config;

/** The settings a session is opened with (TextLayoutInfo's session factory reads them from its holder). */
public final class SessionConfig {
}
