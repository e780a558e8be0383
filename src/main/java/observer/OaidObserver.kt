package observer

import analytics.PublicParams

/**
 * OAID observer registered in OaidManager.listeners at start-up: a newly obtained OAID replaces
 * the "oaid" public report parameter. Equal by kind, so registering it twice is detected.
 */
data class OaidObserver(val kind: Int) : (String) -> Unit {
    override fun invoke(oaid: String) {
        PublicParams.logger.log(4, "get--oaid, $oaid")
        PublicParams.putParam("oaid", oaid)
    }
}
