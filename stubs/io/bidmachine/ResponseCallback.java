// Stand-in for the BidMachine SDK's ad response callback (the SDK is not served): no ad response ever
// arrives here, and the code calls none of its members.
package io.bidmachine;

public interface ResponseCallback {
}
