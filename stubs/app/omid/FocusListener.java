package app.omid;

/** Stand-in for the Open Measurement SDK's app focus listener (FocusListener; the SDK is not served): told when the app gains or loses focus. */
public interface FocusListener {
    void setFocused(boolean focused);
}
