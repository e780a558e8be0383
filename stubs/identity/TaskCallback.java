// Stand-in for the MSA device-identifier SDK's result callback (the SDK is not served): told the ids
// the bound service gave (each null when it gave none).
package identity;

public interface TaskCallback {
    void onResult(String oaid, String vaid);
}
