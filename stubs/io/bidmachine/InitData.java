package io.bidmachine;

import io.bidmachine.protobuf.InitResponse;

/** Stand-in for the BidMachine SDK (cached init data: the response and the session it came from; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public class InitData {
    public final InitResponse response;
    public final String sessionId;

    public InitData(InitResponse response, String sessionId) {
        this.response = response;
        this.sessionId = sessionId;
    }
}
