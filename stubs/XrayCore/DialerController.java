// Stand-in for the callback interface of the native Xray tunnel core (a gomobile binding that the
// booster SDK loads at run time); only the members the SDK calls.
package XrayCore;

public interface DialerController {
    void control(String network, String address, long fd, boolean flag);
}
