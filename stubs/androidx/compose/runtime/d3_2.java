// Stand-in for Jetpack Compose runtime (see androidx/compose/runtime/Composer.kt).
package androidx.compose.runtime;

import kotlin.jvm.functions.Function0;

/** StaticProvidableCompositionLocal under its minified name. */
public class d3_2<T> extends StaticProvidableCompositionLocal<T> {
    public d3_2(Function0<? extends T> defaultFactory) {
        super(defaultFactory);
    }
}
