// Stand-in for Jetpack Compose runtime (see androidx/compose/runtime/Composer.kt).
package androidx.compose.runtime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A composition that runs its content. */
public interface Composition {
    void setContent(Function2<? super Composer, ? super Integer, Unit> content);

    void dispose();
}
