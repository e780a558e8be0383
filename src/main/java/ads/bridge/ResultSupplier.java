/*
 * Single no-argument method that returns an untyped result object.
 */
package ads.bridge;

public interface ResultSupplier {
    Object get();
}
