// Stand-in: a one-argument function under the minified name uk.e (the ad SDK's repackaged
// function interface, beside uk.f, its joiner) that the SDK's small task classes implement.
package uk;

public interface e<F, T> {
    T apply(F input);
}
