/*
 * Immutable pair of a text label and a long timestamp, both set once.
 */
package accelerate;

public final class ResultPair {
    public final String label;
    public final long timestamp;

    public ResultPair(String label, long timestamp) {
        this.label = label;
        this.timestamp = timestamp;
    }
}
