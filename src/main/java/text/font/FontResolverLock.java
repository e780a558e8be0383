package text.font;

import async.ErrorHandling;

public final class FontResolverLock {
    /**
     * Used when AndroidFontResolver builds its coroutine context.
     */
    public static final ExceptionHandler defaultStrategy = new ExceptionHandler(ErrorHandling.key, 0);
}
