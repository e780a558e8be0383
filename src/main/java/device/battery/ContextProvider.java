/*
 * Caches a Context in a static field when the class loads. It takes s2_2.j() only when
 * NativeBridge reports its native module loaded, and null otherwise.
 */
package device.battery;

import android.content.Context;

import com.dallevex.security.hydeviceid.NativeBridge;

import io.bidmachine.s2_2;

public abstract class ContextProvider {

    public static Context context;

    static {
        if (NativeBridge.nativeModuleLoaded) {
            context = s2_2.j();
        } else {
            context = null;
        }
    }

}
