// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.pk0"): a provider of the SDK's object graph that lw1 builds values from.
package yads;

public class pk0 {
}
