// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.t73"): a visitor of the SDK's layout types, told of each type and its parent.
package yads;

public interface t73 {
    void a(vr_2 type, s05 parent);
}
