// Stand-in for the callback interface of the native Xray tunnel core (a gomobile binding that the
// booster SDK loads at run time); only the members the SDK calls.
package XrayCore;

public interface ObservatoryCallback {
    void onProbeResult(String probeURL, String outboundTag, boolean success, long errorCode, String errorReason);
}
