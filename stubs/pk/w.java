// Stand-in: kotlinx.serialization's built-in serializer helpers (BuiltinSerializersKt) under the
// minified name pk.w that the code calls; hands on to the served kotlinx-serialization-core.
package pk;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class w {
    private w() {
    }

    /** The nullable form of a serializer. */
    public static <T> KSerializer<T> V(KSerializer<T> serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }
}
