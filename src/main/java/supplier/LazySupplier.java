package supplier;

import alsara.AlsaraManager;

import app.core.AppContext;

import com.dallevex.security.hydeviceid.NativeBridge;

import kotlin.jvm.functions.Function0;

/**
 * Computes the lazy values that AppContext holds, one case for each supplier index.
 */
public final class LazySupplier implements Function0<Object> {
    public final int index;

    public LazySupplier(int index) {
        this.index = index;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 12:
                // The app's own preferences, where its settings and cached ids are kept.
                return AppContext.getContext().getSharedPreferences("app_acc_sp", 0);
            case 17:
                return AlsaraManager.getInstance().getAlsara36Cache();
            case 18:
                // The device id is empty when the native module did not load.
                return NativeBridge.nativeModuleLoaded ? NativeBridge.getCDIDNative() : "";
            default:
                throw new IllegalStateException("no lazy value for index " + index);
        }
    }
}
