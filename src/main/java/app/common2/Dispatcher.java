/*
 * Opens an in-app destination for a link whose target is a URI string. Only the schemes "xpeedup"
 * and "obsator" are handled, compared after trimming. The authority picks the action: webAgent
 * opens the in-app web view with the url query parameter, localBrowser hands the url to a VIEW
 * intent, and the four tab hosts switch the main screen's tab. Any other scheme, host or
 * unparsable target does nothing.
 */
package app.common2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.core.PZActivityManager;
import app.log.Logger2;
import app.push.MultiAdapter;

import com.obsator.page.maintab.ObsaTorMainActivity;
import com.obsator.page.settings.WebViewActivity;


import app.maintab.FragmentType;

public final class Dispatcher {

    public static final Logger2 log = new Logger2("LinkUrlManagerLog");

    public static void jumpToPage(Context mContext, MultiAdapter link) {
        Uri uri = null;
        // If parsing fails, or the target cast fails, uri stays null and the link is ignored.
        try {
            uri = Uri.parse((String) link.target);
        }catch (Exception e) {
        }

        log.log(android.util.Log.INFO, "-----jumpToPage------" + uri);
        String urlScheme = null;
        if (uri != null) {
            String rawUrlScheme = uri.getScheme();
            // Trimming lets a scheme with stray whitespace still match, for example " obsator".
            urlScheme = rawUrlScheme != null ? kotlin.text.StringsKt.trim((CharSequence) rawUrlScheme).toString() : null;
        }

        if ((TextUtils.equals("xpeedup", urlScheme) || TextUtils.equals("obsator", urlScheme)) && uri != null) {
            String host = uri.getAuthority();

            if ("webAgent".equals(host)) {
                String url = uri.getQueryParameter("url");
                log.log(android.util.Log.INFO, "--------jump---1--webAgent," + url);

                // A missing or empty url skips the web view entirely.
                if (url != null && url.length() != 0) {
                    try {
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("extra_url", url);
                        intent.putExtra("extra_title", "");
                        if (mContext instanceof Application) {
                            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, needed when starting an
                            // activity from a non-Activity context such as the Application.
                            intent.addFlags(268435456);
                        }

                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        log.error("openWebView failed: " + e.getMessage());
                        e.printStackTrace();
                    }
                }
            } else if ("localBrowser".equals(host)) {
                String url = uri.getQueryParameter("url");
                log.log(android.util.Log.INFO, "--------jump--2---localBrowser," + url);

                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    // A missing url leaves the intent with no data; any failure in startActivity
                    // is caught below.
                    Uri data = url != null ? Uri.parse(url) : null;
                    intent.setData(data);
                    // NEW_TASK is always added here, whatever kind of context is passed in.
                    intent.addFlags(268435456);
                    mContext.startActivity(intent);
                }catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("tabMe".equals(host) || "tabTools".equals(host) || "tabGameList".equals(host)
                    || "tabBoosterMain".equals(host)) {
                Logger2 managerLog = PZActivityManager.log;
                Activity topActivity = PZActivityManager.getTopActivity();

                // When the main screen is already on top, the tab is switched in place without
                // starting anything.
                if (topActivity instanceof ObsaTorMainActivity) {
                    if ("tabBoosterMain".equals(host)) {
                        ((ObsaTorMainActivity)topActivity).navigateTo(FragmentType.BOOST);
                    } else if ("tabGameList".equals(host)) {
                        ((ObsaTorMainActivity)topActivity).navigateTo(FragmentType.GAMES);
                    } else if ("tabMe".equals(host)) {
                        ((ObsaTorMainActivity)topActivity).navigateTo(FragmentType.ME);
                    } else {
                        ((ObsaTorMainActivity)topActivity).navigateTo(FragmentType.TOOLS);
                    }
                } else {
                    Intent intent = new Intent(mContext, ObsaTorMainActivity.class);
                    // 131072 is Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, which brings an existing
                    // main screen forward instead of stacking a new one.
                    intent.addFlags(131072);
                    if (!(mContext instanceof Activity)) {
                        intent.addFlags(268435456);
                    }
                    mContext.startActivity(intent);
                }
            }

        }
    }
}
