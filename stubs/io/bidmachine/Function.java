// Stand-in for the BidMachine ad SDK (not served: called members only): the SDK's one-argument
// function that its task classes implement.
package io.bidmachine;

public interface Function<F, T> {
    T apply(F input);
}
