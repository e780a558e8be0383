/*
 * Pairs a value with its integer position; both fields are final.
 */
package app.booster.task2;

public final class IndexedValue {
    public final int index;
    public final Object value;

    public IndexedValue(Object obj, int i) {
        this.index = i;
        this.value = obj;
    }
}
