// Stand-in for the Firebase heart-beat info (Firebase is not served on Maven Central).
package heartbeat;

public interface HeartBeat {
    int getCode();
}
