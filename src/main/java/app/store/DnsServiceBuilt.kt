package app.store

import android.content.ClipboardManager

import com.tencent.mars.xlog.Log

import ads.interstitial.DnsResult

import app.credentials.AppLauncher
import httpdns.log.HttpDnsLogger
import dnslog.LogSink
import util.BuilderAppender

/**
 * Kinds built by the program: 26 (ModuleUtils.initHttpDns) the HTTP DNS SDK's log sink on the
 * xlog log; 15 (MeClickListener) the shared clipboard holder; 0 (getInstance) the resolver
 * entry. The other kinds stand in DnsServiceRoles (out of the build).
 */
class DnsService(@JvmField val level: Int) : LogSink {

    override fun debug(str: String?, str2: String?) {
        // If the native log backend is not loaded, UnsatisfiedLinkError is swallowed and the
        // message is dropped instead of crashing the caller.
        try {
            Log.d(str, str2)
        } catch (unused: UnsatisfiedLinkError) {
        }
    }

    override fun error(str: String?, str2: String?) {
        try {
            Log.e(str, str2)
        } catch (unused: UnsatisfiedLinkError) {
        }
    }

    override fun info(str: String?, str2: String?) {
        try {
            Log.i(str, str2)
        } catch (unused: UnsatisfiedLinkError) {
        }
    }

    override fun warn(str: String?, str2: String?) {
        try {
            Log.w(str, str2)
        } catch (unused: UnsatisfiedLinkError) {
        }
    }

    override fun debug(str: String?, str2: String?, vararg args: Any?) {
        try {
            Log.d(str, str2, *args)
        } catch (unused: UnsatisfiedLinkError) {
        }
    }

    override fun error(str: String?, str2: String?, vararg args: Any?) {
        try {
            Log.e(str, str2, *args)
        } catch (unused: UnsatisfiedLinkError) {
        }
    }

    override fun info(str: String?, str2: String?, vararg args: Any?) {
        try {
            Log.i(str, str2, *args)
        } catch (unused: UnsatisfiedLinkError) {
        }
    }

    override fun warn(str: String?, str2: String?, vararg args: Any?) {
        try {
            Log.w(str, str2, *args)
        } catch (unused: UnsatisfiedLinkError) {
        }
    }

    override fun error(str: String?, str2: String?, throwable: Throwable?) {
        AppLauncher.reportError(str, str2, throwable)
    }

    companion object {
        @JvmField
        var clipboardManager: ClipboardManager? = null

        @JvmField
        @Volatile
        var instance: DnsService? = null

        @JvmStatic
        fun resolveAddress(str: String?): String {
            MsdkDnsResolver.config!!.javaClass
            HttpDnsLogger.verbose("MSDKDnsResolver.getAddrByName() called.")
            var result: DnsResult = DnsResult.EMPTY
            try {
                result = MsdkDnsResolver.performLookup(str, MsdkDnsResolver.config.channel, true, false)
            } catch (e: Exception) {
                HttpDnsLogger.error("exception: %s", e)
            }
            val ipv4 = result.ipv4
            val ipv6 = result.ipv6
            return BuilderAppender.concat(if (com.bumptech.glide.d_2.isNullOrEmpty(ipv4)) "0" else result.ipv4[0], ";", if (com.bumptech.glide.d_2.isNullOrEmpty(ipv6)) "0" else ipv6[0])
        }

        /**
         * Double-checked locking on the volatile field creates at most one level-0 instance.
         */
        @JvmStatic
        fun getInstance(): DnsService {
            if (instance == null) {
                synchronized(DnsService::class.java) {
                    if (instance == null) {
                        instance = DnsService(0)
                    }
                }
            }
            return instance!!
        }
    }
}
