/*
 * Abstract `Binder` base implementing `MsaIdInterface`, adding only a zero constant.
 */
package deviceid;

import android.os.Binder;

public abstract class MsaIdStub extends Binder implements MsaIdInterface {
public static final int defaultValue = 0;
}
