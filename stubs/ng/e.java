// Stand-in: the JCE (Tars) library's field equality/hash helpers under the minified name the
// config-center structs call; they hand on to the program's (codec.EndpointType).
package ng;

import codec.EndpointType;

public final class e {
    private e() {
    }

    public static boolean a(long first, long second) {
        return first == second;
    }

    public static boolean b(Object first, Object second) {
        return EndpointType.areEqual(first, second);
    }

    public static int d(long value) {
        return EndpointType.hashOf(value);
    }

    public static int e(Object value) {
        return EndpointType.hashOf(value);
    }
}
