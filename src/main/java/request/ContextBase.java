package request;

/**
 * Context handed along a request pipeline; it carries the object the pipeline works for.
 */
public class ContextBase {
    public final Object owner;

    public ContextBase(Object owner) {
        this.owner = owner;
    }
}
