// Stand-in: Kotlin reflection's KClasses.cast as the code calls it under the name app.work2.t_2
// (d = cast); hands on to KClass.isInstance from the Kotlin standard library.
package app.work2;

import kotlin.reflect.KClass;

public final class t_2 {
    private t_2() {
    }

    public static Object d(KClass kClass, Object value) {
        if (!kClass.isInstance(value)) {
            throw new ClassCastException("Value cannot be cast to " + kClass.getQualifiedName());
        }
        return value;
    }
}
