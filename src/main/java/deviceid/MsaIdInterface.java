package deviceid;

import android.os.IInterface;

/**
 * Binder interface "com.bun.lib.MsaIdInterface" of the MSA identifier service.
 */
public interface MsaIdInterface extends IInterface {
    String getOaid();

    String getVaid();

    void reset();
}
