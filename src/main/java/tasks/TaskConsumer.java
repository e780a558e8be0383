package tasks;

/** Takes a value handed to it. */
public interface TaskConsumer {
    void accept(Object value);
}
