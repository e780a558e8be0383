package rconfigstore;

import android.os.Build;

import com.tencent.tddiag.protocol.DeviceInfoAdapter;

/** The device info that the diagnostics module puts in its client info: this device's brand and model. */
public final class RConfigStorage implements DeviceInfoAdapter {
    @Override
    public String getBrand() {
        return Build.BRAND;
    }

    @Override
    public String getModel() {
        return Build.MODEL;
    }
}
