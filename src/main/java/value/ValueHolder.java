package value;

/**
 * A request's data wrapped with its value (app.fetch.UriMapper kind 2 maps it to the value).
 */
public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
