package text.font;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class FontResolverLock {
    /**
     * Used when AndroidFontResolver builds its coroutine context.
     */
    public static final ExceptionHandler defaultStrategy = new ExceptionHandler(CoroutineExceptionHandler.Key, 0);
}
