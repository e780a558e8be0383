package track

import app.report.BannerSource

/** The page a fragment reports its impressions and page-outs under (set when its view is created). */
class PageTrack {
    var source: BannerSource = BannerSource.none
    var name: String = ""
}
