// Stand-in: the JCE (Tars) library's field equality/hash helpers under the name the NS api structs
// use; they hand on to the program's (codec.EndpointType).
package wire;

import codec.EndpointType;

public final class WireUtil {
    private WireUtil() {
    }

    public static boolean equals(long first, long second) {
        return first == second;
    }

    public static boolean equals(Object first, Object second) {
        return EndpointType.areEqual(first, second);
    }

    public static int getHashCode(long value) {
        return EndpointType.hashOf(value);
    }

    public static int getHashCode(Object value) {
        return EndpointType.hashOf(value);
    }
}
