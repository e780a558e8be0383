// Stand-in for WorkManager internals under the names the code gives them (the served work-runtime 2.7.1 has none): only the members the code calls.
package extras;

/** A worker's runtime state (kind 25: a new worker's). */
public class RuntimeState {
    public final int kind;

    public RuntimeState(int kind) {
        this.kind = kind;
    }
}
