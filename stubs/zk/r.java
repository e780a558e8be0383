// Stand-in: kotlinx.serialization's serializer lookup (SerializersKt) under the minified name zk.r
// that the code calls; hands on to the served kotlinx-serialization-core.
package zk;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.modules.SerializersModule;

public final class r {
    private r() {
    }

    /** serializersForParameters: one serializer per type argument; null when one is missing and failOnMissing is false. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static List E(SerializersModule module, List typeArguments, boolean failOnMissing) {
        return SerializersKt.serializersForParameters(module, typeArguments, failOnMissing);
    }

    /** parametrizedSerializerOrNull: the serializer of a generic class built from its arguments' serializers. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static KSerializer z(KClass kClass, List serializers, Function0 elementClassifierIfArray) {
        return SerializersKt.parametrizedSerializerOrNull(kClass, serializers, elementClassifierIfArray);
    }
}
