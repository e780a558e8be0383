/*
 * Shows a full-screen guide dialog when the app still lacks VPN consent, and closes itself at once
 * when consent already exists. onCreate registers a locale listener and then calls
 * checkVpnPermission. The platform's consent reply arrives in onActivityResult, which reports
 * success or failure to the static pendingCallback and then closes through dismissAndFinish. The
 * dialog field is shared by checkVpnPermission, dismissAndFinish and onDestroy, and is set to null
 * whenever it is dismissed. attachBaseContext applies the app's chosen locale before any resources
 * load.
 */
package com.obsator.booster;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import analytics.ActionType;
import analytics.EventType;
import analytics.PageType;
import analytics.Reporter;
import callbacks.ResultCallback;
import app.click.ActionClickListener;
import report.EventMapBuilder;
import app.language.LanguageManager;
import listeners.LocaleListener;
import app.log.Logger2;
import app.core.SimpleFailure;
import app.core.SimpleSuccess;
import util.StringUtils;

import java.util.Locale;
import java.util.Map;

public final class AccRequestActivity extends AppCompatActivity {

    /**
     * Static, so whichever instance receives the result reads it; this class only reads it, and
     * each branch of onActivityResult calls it at most once.
     */
    public static ResultCallback pendingCallback;

    public static final Logger2 logger = new Logger2("VpnRequestPageLog");

    public Intent vpnIntent;
    public Dialog dialog;

    /**
     * Added to LanguageManager.listeners in onCreate and removed in onDestroy; the same instance
     * is used for both, so the removal matches the addition.
     */
    public final LocaleListener localeListener = new LocaleListener(this, 24);

    @Override
    public final void attachBaseContext(Context newBase) {
        LanguageManager companion = LanguageManager.INSTANCE;
        Locale locale = LanguageManager.getCurrentLocale(newBase);

        // A fresh Configuration carries only the locale. On API 24 and later a new context is
        // built from it; older versions instead update the given context's resources in place.
        Configuration configuration = new Configuration();
        if (Build.VERSION.SDK_INT >= 24) {
            configuration.setLocale(locale);
            configuration.setLocales(new LocaleList(locale));
            newBase = newBase.createConfigurationContext(configuration);
        } else {
            configuration.locale = locale;
            newBase.getResources().updateConfiguration(configuration, newBase.getResources().getDisplayMetrics());
        }

        // super must receive the localized context, otherwise the activity's resources keep the
        // system locale.
        super.attachBaseContext(newBase);
    }

    @Override
    public final void finish() {
        super.finish();
        // Zero resource IDs turn off the closing animation, so the activity disappears without a
        // visible transition.
        overridePendingTransition(0, 0);
    }

    public final void dismissAndFinish() {
        // The null check lets this run when no dialog was shown, as when consent already existed;
        // clearing the field afterwards keeps onDestroy from dismissing it again.
        if (dialog != null) {
            dialog.dismiss();
        }

        dialog = null;
        finish();
    }

    public final void checkVpnPermission() {
        // VpnService.prepare returns null when this app already holds VPN consent, and otherwise
        // returns an intent for the system consent screen.
        Intent i = VpnService.prepare(this);
        if (i == null) {
            logger.log(4, "checkVpnPermission, has permission, close VpnPermissionActivity.");
            dismissAndFinish();
            return;
        }

        // The intent is kept in a field; the button listener below receives this activity and the
        // dialog.
        this.vpnIntent = i;
        dialog = new Dialog(this);
        // Feature 1 is Window.FEATURE_NO_TITLE, and the -1 sizes below are MATCH_PARENT, so the
        // guide fills the screen over a transparent background.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R$layout.dialog_vpn_config_guide);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout(-1, -1);
        }

        // Neither Back nor an outside tap can close the guide, so its button is the only way
        // forward.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        CardView btnUnderstand = dialog.findViewById(R$id.btn_understand);
        if (btnUnderstand != null) {
            btnUnderstand.setOnClickListener(new ActionClickListener(7, this, dialog));
        }

        dialog.show();

        // The impression event for the guide popup is sent only on this path, after the dialog is
        // shown.
        EventType imp = EventType.imp;
        PageType none = PageType.none;
        Map map = EventMapBuilder.build("", ActionType.pop, imp, none, "");
        map.put("curlocation", "pop");
        map.put("pop_first_type", "1");
        map.put("pop_id", "vpn_authorization_guidance");
        map.put("pop_type", "vpn_authorization_guidance");
        Reporter.report("dt_imp/pop", map);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        logger.log(4, StringUtils.concat("onActivityResult, requestCode: ", requestCode, resultCode, ", resultCode:"));

        // Only request code 1000002 is treated as the consent reply; any other code fails the
        // callback with error code -1 and closes.
        if (requestCode != 1000002) {
            logger.log(4, "onActivityResult, requestCode not match.");
            if (pendingCallback != null) {
                String failReason = "requestCode not match: " + resultCode;

                ResultCallback pendingCallback2 = pendingCallback;
                if (pendingCallback2 != null) {
                    pendingCallback2.onResult(
                            new SimpleFailure(
                                    new Exception(failReason),
                                    -1,
                                    ""
                            )
                    );
                }
            }

            dismissAndFinish();
            return;
        }

        // -1 is RESULT_OK. Any other value, such as 0 when the user declines, fails the callback
        // and carries that value as its error code.
        if (-1 != resultCode) {
            logger.log(4, "onActivityResult, resultCode: " + resultCode + " error.");

            final ResultCallback callback = pendingCallback;
            if (callback != null) {
                final int errorCode = resultCode;

                String errorMsg = androidx.activity.b.i(errorCode, "resultCode error: ");

                callback.onResult(
                        new SimpleFailure(
                                new Exception(errorMsg),
                                errorCode,
                                ""
                        )
                );
            }

            dismissAndFinish();
            return;
        }

        logger.log(4, "onActivityResult, request permission success, start acc.");

        // Success carries an empty string; like the failure branches, it ends in dismissAndFinish.
        final ResultCallback callback = pendingCallback;
        if (callback != null) {
            callback.onResult(
                    new SimpleSuccess("")
            );
        }

        dismissAndFinish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LanguageManager companion = LanguageManager.INSTANCE;
        LocaleListener listener = localeListener;
        LanguageManager.listeners.add(listener);

        // Runs on every creation, so a recreated activity checks consent again and may show the
        // guide again.
        checkVpnPermission();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        LanguageManager companion = LanguageManager.INSTANCE;
        LocaleListener listener = localeListener;
        LanguageManager.listeners.remove(listener);

        // Dismissing here keeps the dialog's window from outliving the destroyed activity.
        if (dialog != null) {
            dialog.dismiss();
        }

        dialog = null;
    }

}
