package app.bridge

/**
 * Holds one object for another part to reach: the BannerView whose logger BannerAdapter reports
 * image failures through, the Parcel TextClipboard writes spans into, the dispatcher provider
 * OpenIdProvider hands on.
 */
class DelegateHolder @JvmOverloads constructor(@JvmField var delegate: Any? = null)
