package app.banner5

/** One banner list request: tab is the page whose banners are asked for (the request's "tab"). */
class BannerRequest(val tab: String)

/** One banner of a fetched list: what BannerView shows. */
typealias BannerAd = com.jalravia.network.json.BannerItem
