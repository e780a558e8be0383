/*
 * Implements X509TrustManager by handing client and server chain checks to the platform's default
 * trust manager, which throws CertificateException when a chain fails.
 */
package com.seldenia.booster.utils

import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class TrustAllCertificates : X509TrustManager {
    // Chains are verified against the platform's default trust store.
    private val defaultTrustManager: X509TrustManager by lazy {
        // Built once, on the first check; init with a null KeyStore loads the system's default CA
        // store, and first() throws if the factory offers no X509TrustManager.
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    @Throws(CertificateException::class)
    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        defaultTrustManager.checkClientTrusted(chain, authType)
    }

    @Throws(CertificateException::class)
    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
        defaultTrustManager.checkServerTrusted(chain, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate?> {
        // Reports no accepted issuers: an empty array rather than the default manager's list.
        return arrayOfNulls(0)
    }
}
