/*
 * Holds lazy decorViewClass and windowField values from EnvironmentSupplier initializers. NONE
 * mode uses no locking, so concurrent first access may run an initializer more than once.
 */
package screenshot;

import app.constants.EnvironmentSupplier;

import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;

public abstract class RecorderStates {
    public static final Object windowField;
    public static final Object decorViewClass;

    static {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        decorViewClass =  LazyKt.lazy(mode, EnvironmentSupplier.decorViewClass);
        windowField =  LazyKt.lazy(mode, EnvironmentSupplier.windowField);
    }
}
