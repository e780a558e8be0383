// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.m60"): a callback of a service of the SDK.
package yads;

public class m60 {
}
