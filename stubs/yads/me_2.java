// Stand-in for a class of the Yandex Mobile Ads SDK (not on Maven Central; the code calls it by its
// minified name "yads.me_2"): the SDK's player analytics owner that events are told against.
package yads;

public class me_2 {
}
