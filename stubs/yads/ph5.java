// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.ph5"): a listener of the player's decoder events. The ad SDK is not rebuilt.
package yads;

public interface ph5 {
    void b(String decoderName, long initializedTimestampMs, long initializationDurationMs);
}
