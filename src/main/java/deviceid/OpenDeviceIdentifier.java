/*
 * Binder interface type for the open device identifier service, used by its proxy and
 * `asInterface`.
 */
package deviceid;

import android.os.IInterface;

public interface OpenDeviceIdentifier extends IInterface {
}
