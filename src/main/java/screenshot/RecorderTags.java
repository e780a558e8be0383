/*
 * Holds lazy values for windowManagerGlobalClass, getInstanceMethod and viewsField, each computed
 * from its EnvironmentSupplier initializer on first access.
 */
package screenshot;

import app.constants.EnvironmentSupplier;

import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;

public final class RecorderTags {
    public static final Object viewsField;
    public static final Object windowManagerGlobalClass;
    public static final Object getInstanceMethod;

    static {
        // NONE mode means no locking on first access, and this assignment order does not fix the
        // order in which the values are computed.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        windowManagerGlobalClass = LazyKt.lazy(mode, EnvironmentSupplier.windowManagerGlobalClass);
        getInstanceMethod = LazyKt.lazy(mode, EnvironmentSupplier.getInstanceMethod);
        viewsField = LazyKt.lazy(mode, EnvironmentSupplier.viewsField);

    }
}
