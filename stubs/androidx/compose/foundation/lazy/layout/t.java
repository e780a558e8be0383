// Stand-in: Jetpack Compose's LazyLayoutIntervalContent.Interval under the minified name t: an
// interval of lazy items gives its key function and its content-type function (index -> value; a
// null key function keys the items by position). Compose is not served.
package androidx.compose.foundation.lazy.layout;

import kotlin.jvm.functions.Function1;

public interface t {
    Function1 getKey();

    Function1 getType();
}
