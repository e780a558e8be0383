/*
 * Maps analytics event kinds to their dt_-prefixed wire event names.
 */
package analytics;

public enum EventType {
    imp("dt_imp"), click("dt_clck"), pageOut("dt_pgout"), impEnd("dt_imp_end");

    EventType(String value) {
        this.value = value;
    }
    public final String value;
}
