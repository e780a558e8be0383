// Stand-in: Kotlin's kotlin.jvm.internal.Reflection as the code calls it under the name vo.Reflection
// (a = the reflection factory / getOrCreateKotlinClass); hands on to Kotlin's own.
package vo;

import kotlin.jvm.internal.ReflectionFactory;

public final class Reflection {
    public static final ReflectionFactory a = new ReflectionFactory();

    private Reflection() {
    }

    public static KClass a(Class jClass) {
        return new KClass(jClass);
    }

    public static kotlin.reflect.KClass getOrCreateKotlinClass(Class jClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(jClass);
    }
}
