package app.constants

import app.monitor.ReportEndpoints
import zennenix.MonitorConfig
import java.net.MalformedURLException
import java.net.URL
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

/**
 * kind 0 allows the domain host and the fixed trace host; any other kind also allows the two
 * MonitorConfig.urlMeta hosts.
 */
class TrustedHostVerifier(val kind: Int) : HostnameVerifier {
    // Accepts only the known reporting hosts, and only if their certificate matches the host.
    override fun verify(hostname: String, session: SSLSession): Boolean {
        return when (kind) {
            0 -> try {
                // A host must be on the list and also pass the platform's default certificate
                // check.
                val domain = URL(ReportEndpoints.defaultUrl)
                val h = URL("https://h.trace.qq.com/kv")
                (hostname == domain.host || hostname == h.host) &&
                        HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
            } catch (e: MalformedURLException) {
                // An unparsable configured URL rejects the connection instead of throwing.
                false
            }
            else -> try {
                val domain = URL(ReportEndpoints.defaultUrl)
                val h = URL("https://h.trace.qq.com/kv")
                val urlMeta = MonitorConfig.urlMeta
                val vellevelDomain = URL(urlMeta.vellevelDomain)
                val vellevelAtta = URL(urlMeta.attaUrl)
                (hostname == domain.host || hostname == h.host || hostname == vellevelDomain.host || hostname == vellevelAtta.host) &&
                        HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
            } catch (e: MalformedURLException) {
                false
            }
        }
    }
}
