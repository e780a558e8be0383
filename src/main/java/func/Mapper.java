package func;

/**
 * A one-argument function: the key and value functions of a map-filling collector
 * (NsCompositeAdapter.accept puts apply(item) of each under apply(item) of the other).
 */
public interface Mapper {
    Object apply(Object item);
}
