package compose.layout;

import app.coroutine.ContextElement;

public interface BiasProvider extends ContextElement
{
    /**
     * Context element that exposes a single float bias.
     */
    float getBias();
}
