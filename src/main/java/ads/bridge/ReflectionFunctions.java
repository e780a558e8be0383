/*
 * Reflection helpers for scripts that look up methods, matched by a MethodQuery through
 * ResultCallback.findMethods, on a class or on an object's runtime class.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Method;
import java.util.ArrayList;

public final class ReflectionFunctions extends ResultCallback {

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public ReflectionFunctions(int i) {
        super(i);
    }

    /**
     * Argument 0 may be a Class, which is used directly, or any other object, whose runtime class
     * is used; argument 1 is the query. For example, passing String.class and passing "abc" search
     * the same class.
     */
    public static ArrayList methodsOf(ArrayList arrayList) {
        Class<?> cls;
        MethodQuery query = (MethodQuery) ResultCallback.argAt(arrayList, 1, MethodQuery.class);
        if (arrayList.get(0) instanceof Class) {
            cls = (Class) ResultCallback.argAt(arrayList, 0, Class.class);
        } else {
            cls = ResultCallback.argAt(arrayList, 0, Object.class).getClass();
        }
        return ResultCallback.findMethods(cls, query);
    }

    /**
     * Same lookup as methodsOf, but it returns only the first match in findMethods's list order,
     * or null when nothing matches.
     */
    public static Method firstMethodOf(ArrayList arrayList) {
        Class<?> cls;
        Method method = null;
        MethodQuery query = (MethodQuery) ResultCallback.argAt(arrayList, 1, MethodQuery.class);
        if (arrayList.get(0) instanceof Class) {
            cls = (Class) ResultCallback.argAt(arrayList, 0, Class.class);
        } else {
            cls = ResultCallback.argAt(arrayList, 0, Object.class).getClass();
        }
        ArrayList methods = ResultCallback.findMethods(cls, query);
        if (!methods.isEmpty()) {
            method = (Method) methods.get(0);
        }
        return method;
    }

    /**
     * Each call returns a new ReflectionHelper.
     */
    public static ReflectionHelper newHelper() {
        return new ReflectionHelper();
    }
}
