// Stand-in: the BidMachine SDK's internal value that its effect n is handed (the SDK is not served);
// no member of it is called.
package io.bidmachine.internal;

public final class A {
}
