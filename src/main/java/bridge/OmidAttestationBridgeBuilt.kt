package bridge

/**
 * Kind 15 is what the program builds: FontCaches' typeface cache (ObjectHolder type 4) locks on it.
 * Kinds 17 (the rewarded ad's earned-reward listener of gam's GamRewardedAd) and 18 (the bid
 * token's expiration listener of io.bidmachine's BidTokenManager) are built only by those ad-SDK
 * classes, which stay out of the build; they and the other kinds stand in
 * OmidAttestationBridgeRoles (out of the build).
 */
class OmidAttestationBridge(@JvmField val kind: Int)
