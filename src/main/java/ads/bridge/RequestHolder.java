package ads.bridge;

/**
 * One match of a field search over an object graph (WebClientFactory.search), handed to a
 * ResultFilter; HookedRequest is the kind that holds the matched field.
 */
public interface RequestHolder {
}
