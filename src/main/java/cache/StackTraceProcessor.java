package cache;

import compose.ComposeProvider;

import kotlin.reflect.KClass;

/**
 * A per-class cache of providers: the provider made for a class, made once and then shared by every
 * caller for that class (NsCompositeAdapter.getOrCreateProvider).
 */
public interface StackTraceProcessor {
    ComposeProvider getOrCreateProvider(KClass<?> type);
}
