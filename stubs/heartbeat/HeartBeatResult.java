// Stand-in for the Firebase heart-beat result (Firebase is not served on Maven Central): its code
// (1: nothing to send).
package heartbeat;

public class HeartBeatResult implements HeartBeat {
    private final int code;

    public HeartBeatResult(int code) {
        this.code = code;
    }

    @Override
    public int getCode() {
        return code;
    }
}
