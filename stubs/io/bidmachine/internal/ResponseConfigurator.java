package io.bidmachine.internal;

import android.content.Context;

import io.bidmachine.BidMachineCore;
import io.bidmachine.protobuf.InitResponse;

/** Stand-in for the BidMachine SDK (the SDK is not served): only the members the ad bridge calls; no ad is loaded. Applies an init response: keeps it as the core's last response. */
public class ResponseConfigurator {
    private final BidMachineCore core;

    public ResponseConfigurator(BidMachineCore core) {
        this.core = core;
    }

    public void configure(Context context, InitResponse response) {
        core.initResponse = response;
    }
}
