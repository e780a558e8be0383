/*
 * Lazy-layout interval entry holding item content and a key factory; getKey returns null, so no
 * key function is offered, and getType returns ContentTypes.DEFAULT.
 */
package lazygrid;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import compose.memo.ComposableLambda;

public final class LazyGridItemFactory implements androidx.compose.foundation.lazy.layout.t {
    public final Function2 content;
    public final ComposableLambda itemKeyFactory;

    public LazyGridItemFactory(Function2 content, ComposableLambda itemKeyFactory) {
        this.content = content;
        this.itemKeyFactory = itemKeyFactory;
    }

    @Override
    public final Function1 getKey() {
        return null;
    }

    @Override
    public final Function1 getType() {
        return ContentTypes.DEFAULT;
    }
}
