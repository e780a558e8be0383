// Stand-in for OkHttp's platform registry (okhttp 5; the served okhttp 4.12 has none) under the name
// platform.PlatformHolder: the platform in use, a ContextProvider once an app context is known.
// Nothing in the program sets one, so the suffix list reports the platform as not initialized.
package platform;

public class PlatformHolder {
    public static volatile PlatformHolder instance;
}
