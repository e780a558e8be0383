/*
 * Callback given true when the app goes to background and false when it returns.
 */
package app.asdk.net;

public interface FlagSupplier {
    void onStateChanged(boolean backgound);
}
