// Stand-in for the MSA device-identifier SDK's binder stub constant (the SDK is not served; as the
// held deviceid.MsaIdStub.defaultValue, 0).
package msa;

public final class MsaIdConstants {
    public static final int stubCode = 0;

    private MsaIdConstants() {
    }
}
