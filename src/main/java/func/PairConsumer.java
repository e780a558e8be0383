package func;

/**
 * Takes two values: the accumulator step of a collector (the container and one item).
 */
public interface PairConsumer {
    void accept(Object first, Object second);
}
