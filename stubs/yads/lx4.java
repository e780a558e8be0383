// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.lx4"): a provider of a value of the SDK's object graph.
package yads;

public interface lx4 {
    Object get();
}
