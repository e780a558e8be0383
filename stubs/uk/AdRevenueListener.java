// Stand-in: an ad SDK's listener under its repackaged name uk.AdRevenueListener (the SDK is not
// served); the code implements it and calls none of its members.
package uk;

public interface AdRevenueListener {
}
