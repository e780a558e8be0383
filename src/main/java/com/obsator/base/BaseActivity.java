/*
 * Base activity that localizes every subclass. attachBaseContext reads the saved language and the
 * current locale, records them in the shared LanguageHolder fields and the SDK client's user-info
 * headers, and, when the saved language differs, passes super a context configured with that
 * locale. attachBaseContext runs before onCreate, so the language is in place before any view is
 * inflated. onCreate and onDestroy add and remove the activity's own LocaleListener in
 * LanguageManager's static listener collection.
 */
package com.obsator.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.StabilityInferred;

import app.bootstrap2.AppBootstrap;
import app.core.AppContext;
import app.language.LanguageAliases;
import app.language.LanguageHolder;
import app.language.LanguageManager;
import app.language.SystemLanguageManager;

import app.log.Logger2;

import com.obsator.R;
import com.obsator.clientchannel.channel.headers.UserInfo;
import com.tencent.beacon.pack.d_2;

import java.util.LinkedHashMap;
import java.util.Locale;

import listener.LocaleListener;

import sdk.SdkClient;

@StabilityInferred(parameters = 0)
public abstract class BaseActivity extends AppCompatActivity {
    public final Logger2 logger = new Logger2("BaseActivityLog");
    public final LocaleListener localeListener = new LocaleListener(this, 14);

    // Light status bar icons, stable layout drawn behind the status bar
    public final void applyTransparentStatusBar() {
        getWindow().getDecorView().setSystemUiVisibility(9472);
        // A transparent colour lets the content, which the flags above lay out behind the bar,
        // show through.
        getWindow().setStatusBarColor(getColor(R.color.transparent));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguageManager languageManager = LanguageManager.INSTANCE;
        LocaleListener listener = this.localeListener;
        // The collection is static and shared by all activities; onDestroy removes this same
        // listener object, so a destroyed activity is no longer held or notified.
        LanguageManager.listeners.add(listener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LanguageManager languageManager = LanguageManager.INSTANCE;
        LocaleListener listener = this.localeListener;
        LanguageManager.listeners.remove(listener);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        LanguageManager languageManager = LanguageManager.INSTANCE;
        String str = LanguageManager.getSavedLanguage(newBase);
        Logger2 logger2 = SystemLanguageManager.logger;
        // Used only in the log message below; it reads from the application context, not from
        // newBase.
        String languageType = SystemLanguageManager.getSystemLanguageCode(AppContext.getContext());
        Locale localeCurrentLocale = LanguageManager.getCurrentLocale(newBase);
        ComponentName componentName = getComponentName();
        // Falls back to toString() when no component name is available, so the log line always
        // names a page.
        String page = componentName != null ? componentName.getClassName() : null;
        if (page == null) {
            page = toString();
        }
        StringBuilder sbR = d_2.r("applyLanguageContext, page: ", page, " currentLanguage:", str, ",systemLanguage: ");
        String message = d_2.p(sbR, languageType, ", local: ", localeCurrentLocale.getLanguage());
        logger.log(4, message);
        SdkClient sdkClient = (SdkClient) AppBootstrap.lazyInstance.getValue();
        LanguageHolder.locale = localeCurrentLocale;
        String languageTag = localeCurrentLocale.toLanguageTag();
        LanguageHolder.languageCode = languageTag;
        Locale ROOT = Locale.ROOT;
        // Locale.ROOT keeps the lowercasing independent of the device locale. For tag "zh-CN" this
        // gives "zh-cn"; if the alias map has that key, its value becomes countryCode, otherwise
        // "zh-cn" is used as is.
        String strLowerCase = languageTag.toLowerCase(ROOT);
        LinkedHashMap linkedHashMap = LanguageAliases.aliases;
        if (linkedHashMap.containsKey(strLowerCase)) {
            Object obj = linkedHashMap.get(strLowerCase);
            strLowerCase = (String) obj;
        }
        LanguageHolder.countryCode = strLowerCase;
        Logger2 logger22 = LanguageHolder.log;
        String str2 = LanguageHolder.languageCode;
        StringBuilder sbR2 = d_2.r("languageTag to ", str2, ", languageTagForService to ", strLowerCase, ", local to ");
        sbR2.append(localeCurrentLocale.getLanguage());
        logger22.log(4, sbR2.toString());
        // The language header gets the full tag, while country gets the locale's display name,
        // which is a localized name rather than a code.
        sdkClient.getHeaders().getUserInfo().setLanguage(LanguageHolder.languageCode);
        UserInfo userInfo = sdkClient.getHeaders().getUserInfo();
        String displayCountry = localeCurrentLocale.getDisplayCountry();
        userInfo.setCountry(displayCountry);
        Logger2 logger23 = SdkClient.logger;
        logger23.log(3, "setLocale, language: " + sdkClient.getHeaders().getUserInfo().getLanguage());
        logger23.log(3, "setLocale, country: " + localeCurrentLocale.getDisplayCountry());
        // With saved "en" and a current locale whose language is "en", the context is left
        // unchanged; saved "fr" against "en" takes this branch and rebuilds the configuration.
        if (!str.equals(localeCurrentLocale.getLanguage()) || LanguageHolder.locale == null) {
            LanguageManager.setLanguage(newBase, str, true);
            Configuration config = new Configuration();
            d_2.u("执行设置. ", localeCurrentLocale.getLanguage(), logger, 4);
            // From API 24 a new context carrying the locale replaces newBase, so super receives
            // it; older versions instead update the resources of newBase in place.
            if (Build.VERSION.SDK_INT >= 24) {
                config.setLocale(localeCurrentLocale);
                config.setLocales(new LocaleList(localeCurrentLocale));
                Context configurationContext = newBase.createConfigurationContext(config);
                newBase = configurationContext;
            } else {
                config.locale = localeCurrentLocale;
                Resources resources = newBase.getResources();
                resources.updateConfiguration(config, resources.getDisplayMetrics());
            }
        } else {
            logger.log(4, "applyLanguageContext, 和系统语言码一致, 忽略.");
        }
        // Runs on both branches with whichever context was chosen, and the activity's resources
        // come from that context.
        super.attachBaseContext(newBase);
    }
}
