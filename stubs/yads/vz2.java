// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.vz2"): an event the SDK hands to each of its listeners in turn.
package yads;

public interface vz2 {
    void invoke(Object listener);
}
