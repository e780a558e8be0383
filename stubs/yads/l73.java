// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.l73"): a visitor of the SDK's layout types, told of each type and its parent.
package yads;

public interface l73 {
    void a(vr_2 type, s05 parent);
}
