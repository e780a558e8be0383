package click;

import kotlin.reflect.KClass;

/**
 * Makes the provider for a class when a per-class cache has none yet (NsCompositeAdapter's
 * provider cache; the result is a compose.ComposeProvider or null).
 */
public interface ClickCallback {
    Object create(KClass<?> type);
}
