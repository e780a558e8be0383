/*
 * Coroutine context element that exposes a float bias.
 */
package compose.layout;

import kotlin.coroutines.CoroutineContext;

public interface BiasProvider extends CoroutineContext.Element
{
    float getBias();
}
