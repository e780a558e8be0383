package lazygrid;

import app.function.BoostListener;
import app.function.ResultCallback;
import compose.memo.ComposableLambda;

public final class LazyGridItemFactory implements androidx.compose.foundation.lazy.layout.t {
    public final BoostListener content;
    public final ComposableLambda itemKeyFactory;

    public LazyGridItemFactory(BoostListener content, ComposableLambda itemKeyFactory) {
        this.content = content;
        this.itemKeyFactory = itemKeyFactory;
    }

    @Override
    public final ResultCallback getKey() {
        return null;
    }

    @Override
    public final ResultCallback getType() {
        return ContentTypes.DEFAULT;
    }
}
