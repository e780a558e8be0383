// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.gr5"): the SDK's configuration of a service, of the kind ServiceSupplier is given.
package yads;

public class gr5 extends bk4 {
}
