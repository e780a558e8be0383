package io.bidmachine.protobuf;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Stand-in for the BidMachine SDK (the init response model: without the SDK's schema it keeps the raw bytes it was read from, and holds no networks or extras; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public class InitResponse {
    private final byte[] bytes;

    public InitResponse(byte[] bytes) {
        this.bytes = bytes == null ? new byte[0] : bytes.clone();
    }

    public static InitResponse parseFrom(byte[] bytes) {
        if (bytes == null) {
            throw new IllegalArgumentException("no init data");
        }
        return new InitResponse(bytes);
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    public Map<String, String> getExtras() {
        return Collections.emptyMap();
    }

    public List<AdNetwork> getAdNetworksList() {
        return Collections.emptyList();
    }

    @Override
    public String toString() {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** How many sessions the SDK's vendor id lives; the stand-in reads no schema, so none is given (0). */
    public int getBmifvTtlSessions() {
        return 0;
    }
}
