package tasks;

/** Told of a value (a finished task's result). */
public interface TaskListener {
    void accept(Object value);
}
