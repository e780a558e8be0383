package com.tencent.tddiag.protocol;

/** Where the diagnostics SDK reads the device's brand and model for its client info. */
public interface DeviceInfoAdapter {
    String getBrand();

    String getModel();
}
