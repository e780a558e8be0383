// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.bk4"): the SDK's configuration of a service.
package yads;

public class bk4 {
}
