/*
 * Abstract `Binder` base for the device-id interface, adding only a zero constant.
 */
package deviceid;

import android.os.Binder;

public abstract class DeviceidInterfaceStub extends Binder implements DeviceidInterface {
public static final int defaultValue = 0;
}
