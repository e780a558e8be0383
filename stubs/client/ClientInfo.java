// Stand-in for the Firebase client (user agent) info (Firebase is not served on Maven Central).
package client;

public class ClientInfo {
    private final String version;

    public ClientInfo(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }
}
