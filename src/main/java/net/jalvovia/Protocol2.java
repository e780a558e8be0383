package net.jalvovia;

import java.io.IOException;

/** The protocols the embedded HTTP client speaks, by their ALPN names. */
public enum Protocol2 {
    HTTP_1_0("http/1.0"),
    HTTP_1_1("http/1.1"),
    SPDY_3("spdy/3.1"),
    HTTP_2("h2");

    public final String value;

    Protocol2(String value) {
        this.value = value;
    }

    /** The protocol named value (as a status line or ALPN gives it). */
    public static Protocol2 get(String value) throws IOException {
        for (Protocol2 protocol : values()) {
            if (protocol.value.equalsIgnoreCase(value)) {
                return protocol;
            }
        }
        throw new IOException("Unexpected protocol: " + value);
    }

    @Override
    public String toString() {
        return value;
    }
}
