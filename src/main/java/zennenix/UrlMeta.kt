/*
 * Holds three URL strings that are assigned after construction, as MonitorConfig does in its apply
 * block. toString, equals and hashCode read all three fields.
 */
package zennenix

class UrlMeta {
    /**
     * Reading any lateinit field before it is assigned throws
     * UninitializedPropertyAccessException. This includes the reads made by toString, equals and
     * hashCode.
     */
    lateinit var vellevelDomain: String
    lateinit var authorizationUrl: String
    lateinit var attaUrl: String

    override fun toString(): String {
        return "UrlMeta(vellevelDomain=$vellevelDomain, authorizationUrl=$authorizationUrl, attaUrl=$attaUrl)"
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is UrlMeta) return false
        val urlMeta = o
        if (vellevelDomain != urlMeta.vellevelDomain) {
            return false
        }
        if (authorizationUrl != urlMeta.authorizationUrl) {
            return false
        }
        return if (attaUrl != urlMeta.attaUrl) false else true
    }

    override fun hashCode(): Int {
        // Combines the three fields in declaration order with the usual 31 multiplier, matching
        // the field order that equals compares.
        var result = vellevelDomain.hashCode()
        result = 31 * result + authorizationUrl.hashCode()
        result = 31 * result + attaUrl.hashCode()
        return result
    }

}
