// Stand-in for the Firebase component provider (Firebase is not served on Maven Central): a lazily
// given value.
package jm;

public interface b_2 {
    Object get();
}
