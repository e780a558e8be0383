// Stand-in: an ad SDK's revenue listener under the name app.ads.AdRevenueListener (the ad SDK is not
// served); the code implements it and calls none of its members.
package app.ads;

public interface AdRevenueListener {
}
