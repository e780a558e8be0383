package io.bidmachine.internal;

import android.util.Base64;

import com.explorestack.protobuf.ByteString;

/** Stand-in for the BidMachine SDK (the device-signal masker: here it encodes the serialized signal as Base64, with no SDK key; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public class SignalEncoder {
    public String encode(ByteString value) {
        if (value == null) {
            return null;
        }
        return Base64.encodeToString(value.toStringUtf8().getBytes(java.nio.charset.StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
