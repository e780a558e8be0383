package app.logging;

/**
 * The shared logging hook: the HTTP client's settings (net.jalvovia.HttpClientSettings) install one
 * as instance when they load, and a volume observer (app.volume.VolumeObserver) keeps the one it is
 * given as its host. No caller here names another member.
 */
public class Logging {
    public static Logging instance;
}
