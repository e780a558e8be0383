/*
 * Pairs a Job key with any value in two final fields.
 */
package compose.layout;

import kotlinx.coroutines.Job;

public final class TaggedValue
{
    public final Job key;
    public final Object value;

    public TaggedValue(Job key, Object value) {
        this.key = key;
        this.value = value;
    }
}
