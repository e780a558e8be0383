/*
 * Callback interface with a single method, consume, which takes any Object.
 */
package app.ipc2;

public interface Flushable {
    void consume(Object obj);
}
