/*
 * Abstract base that stores one final reference given at construction.
 */
package app.text;

public abstract class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
