// Stand-in: the Vungle ad SDK's VungleAds (not served on Maven Central); the ad-quality bridge only
// looks this class up by key (VungleAdapter.findClass), so it has no members.
package com.vungle.ads;

public class VungleAds {
}
