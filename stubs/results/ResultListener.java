// Stand-in for the device-ID SDK's result listener (bundled by the app, not on Maven Central).
package results;

/** Hears a device-ID request's three IDs (OAID, VAID, AAID; null where none). */
public interface ResultListener {
    void onResult(String primary, String secondary, String extra);
}
