package ads.bridge;

/**
 * One value that a chain of report tasks (app.task4) reads and replaces in turn; extra carries the
 * chain's executor. Nodes whose value is read through getValue() are held the same way.
 */
public class ValueHolder {
    public Object value;

    public Object extra;

    public Object getValue() {
        return value;
    }
}
