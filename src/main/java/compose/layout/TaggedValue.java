package compose.layout;

import hf0.CoroutineContextHolder;

/**
 * Pairs a context key with a value; both fields are final and set once.
 */
public final class TaggedValue
{
    public final CoroutineContextHolder key;
    public final Object value;

    public TaggedValue(CoroutineContextHolder key, Object value) {
        this.key = key;
        this.value = value;
    }
}
