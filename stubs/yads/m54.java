// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.m54"): an ad SDK value handed to the SDK's own handlers. The ad SDK is not
// rebuilt, so it carries nothing.
package yads;

public class m54 {
}
