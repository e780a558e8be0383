package app.store;

import android.content.ClipboardManager;

import com.tencent.mars.xlog.Log;

import ads.interstitial.DnsResult;

import app.credentials.AppLauncher;
import httpdns.log.HttpDnsLogger;
import dnslog.LogSink;
import util.BuilderAppender;

/**
 * Kinds built by the program: 26 (ModuleUtils.initHttpDns) the HTTP DNS SDK's log sink on the
 * xlog log; 15 (MeClickListener) the shared clipboard holder; 0 (getInstance) the resolver
 * entry. The other kinds stand in DnsServiceRoles (out of the build).
 */
public class DnsService implements LogSink {
    public static ClipboardManager clipboardManager;
    public static volatile DnsService instance;
    public final int level;

    public DnsService(int level) {
        this.level = level;
    }

    public static String resolveAddress(String str) {
        MsdkDnsResolver.config.getClass();
        HttpDnsLogger.verbose("MSDKDnsResolver.getAddrByName() called.");
        DnsResult result = DnsResult.EMPTY;
        try {
            result = MsdkDnsResolver.performLookup(str, MsdkDnsResolver.config.channel, true, false);
        } catch (Exception e) {
            HttpDnsLogger.error("exception: %s", e);
        }
        String[] ipv4 = result.ipv4;
        String[] ipv6 = result.ipv6;
        return BuilderAppender.concat(com.bumptech.glide.d_2.isNullOrEmpty(ipv4) ? "0" : result.ipv4[0], ";", com.bumptech.glide.d_2.isNullOrEmpty(ipv6) ? "0" : ipv6[0]);
    }

    /**
     * Double-checked locking on the volatile field creates at most one level-0 instance.
     */
    public static DnsService getInstance() {
        if (instance == null) {
            synchronized (DnsService.class) {
                if (instance == null) {
                    instance = new DnsService(0);
                }
            }
        }
        return instance;
    }

    @Override
    public void debug(String str, String str2) {
        // If the native log backend is not loaded, UnsatisfiedLinkError is swallowed and the
        // message is dropped instead of crashing the caller.
        try {
            Log.d(str, str2);
        } catch (UnsatisfiedLinkError unused) {
        }
    }

    @Override
    public void error(String str, String str2) {
        try {
            Log.e(str, str2);
        } catch (UnsatisfiedLinkError unused) {
        }
    }

    @Override
    public void info(String str, String str2) {
        try {
            Log.i(str, str2);
        } catch (UnsatisfiedLinkError unused) {
        }
    }

    @Override
    public void warn(String str, String str2) {
        try {
            Log.w(str, str2);
        } catch (UnsatisfiedLinkError unused) {
        }
    }

    @Override
    public void debug(String str, String str2, Object... args) {
        try {
            Log.d(str, str2, args);
        } catch (UnsatisfiedLinkError unused) {
        }
    }

    @Override
    public void error(String str, String str2, Object... args) {
        try {
            Log.e(str, str2, args);
        } catch (UnsatisfiedLinkError unused) {
        }
    }

    @Override
    public void info(String str, String str2, Object... args) {
        try {
            Log.i(str, str2, args);
        } catch (UnsatisfiedLinkError unused) {
        }
    }

    @Override
    public void warn(String str, String str2, Object... args) {
        Log.w(str, str2, args);
    }

    @Override
    public void error(String str, String str2, Throwable throwable) {
        AppLauncher.reportError(str, str2, throwable);
    }
}
