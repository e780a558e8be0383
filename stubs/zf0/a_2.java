// Stand-in: kotlinx.serialization's empty serializers module under the minified name zf0.a_2 that
// the code reads; hands on to the served kotlinx-serialization-core.
package zf0;

import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleKt;

public final class a_2 {
    public static final SerializersModule a = SerializersModuleKt.getEmptySerializersModule();

    private a_2() {
    }
}
