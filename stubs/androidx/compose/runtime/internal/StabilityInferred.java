// Stand-in for Jetpack Compose runtime (see androidx/compose/runtime/Composer.kt).
package androidx.compose.runtime.internal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Stability mark that the Compose compiler writes on classes; it changes nothing here. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface StabilityInferred {
    int parameters();
}
