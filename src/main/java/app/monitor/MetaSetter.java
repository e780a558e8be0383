/*
 * Applies one string setting, chosen by the kind fixed at construction, and reports whether the
 * value was accepted. Accepted values are written into shared static configuration:
 * CollectConfig.appConfig, AppVersionHelper, ConfigHolder.current, ValueStore or the config
 * manager's flags. Most kinds then call Configs.manager.refresh().
 */
package app.monitor;

import oz.AppVersionHelper;
import android.text.TextUtils;

import config.ConfigManager;
import config.Configs;
import build.ConfigHolder;
import text.EventMapBuilder;
import logging.Logger2;
import storage.ValueStore;

public final class MetaSetter implements StringValidator {

    /**
     * Selects the branch in apply. Values 0 to 8 have their own handling, and any other value
     * delegates to CollectConfig.setMetaAttribute.
     */
    public final int kind;

    public MetaSetter(int kind) {
        this.kind = kind;
    }

    /**
     * A null or empty string fails the TextUtils.isEmpty checks in cases 0, 1, 3 and 7 and the
     * string comparisons in cases 4 and 5, so those kinds return false without changing any state.
     */
    @Override
    public final boolean apply(String str) {
        boolean success;
        switch (kind) {
            case 0:
                if (TextUtils.isEmpty(str)) {
                    success = false;
                } else {
                    CollectConfig.appConfig.appId = str;
                    Logger2.INSTANCE.debug("VelleVel_meta", EventMapBuilder.concat("setAppID, appID: ", str));
                    success = true;
                }
                break;
            case 1:
                if (TextUtils.isEmpty(str)) {
                    success = false;
                } else {
                    CollectConfig.appConfig.appKey = str;
                    // the key itself is not written to the log
                    Logger2.INSTANCE.debug("VelleVel_meta", "setAppKey, appKey: ***");
                    success = true;
                }
                break;
            case 2:
                // The delegated setter decides whether the value is valid, and the refresh runs
                // only when it reports success; cases 6, 8 and the default follow the same
                // pattern.
                success = CollectConfig.setMetaField(str);
                if (success) {
                    Configs.manager.refresh();
                }
                break;
            case 3:
                if (TextUtils.isEmpty(str)) {
                    success = false;
                } else {
                    CollectConfig.appConfig.productVersion = (str == null ? "" : str);
                    Logger2 logger = Logger2.INSTANCE;
                    logger.debug("VelleVel_meta", EventMapBuilder.concat("setProductVersion, productVersion: ", str));
                    // The value is persisted under productVersion before it is mirrored into
                    // AppVersionHelper.appVersion and ConfigHolder.current, and userSetVersion is
                    // set to true.
                    ValueStore.put("productVersion", str);
                    logger.info("VelleVel_AppVersionHelper", com.tencent.beacon.pack.d_2.p(new StringBuilder("setProductVersion, old:"), AppVersionHelper.appVersion, ", new: ", str));
                    if (str.length() == 0) {
                        AppVersionHelper.appVersion = "";
                        ConfigHolder.current.productVersion = "";
                        AppVersionHelper.userSetVersion = false;
                        AppVersionHelper.metaDataParsed = false;
                        AppVersionHelper.manifestVersionParsed = false;
                    } else {
                        AppVersionHelper.appVersion = str;
                        ConfigHolder.current.productVersion = str;
                        AppVersionHelper.userSetVersion = true;
                    }
                    // Unlike the rdm uuid in case 7, a product version change is followed by a
                    // config refresh.
                    Configs.manager.refresh();
                    success = true;
                }
                break;
            case 4:
                // Only the exact, case-sensitive command string triggers a refresh; for example,
                // "FORCE_REFRESH_CONFIG" returns false.
                if ("force_refresh_config".equals(str)) {
                    Configs.manager.refresh();
                    success = true;
                } else {
                    success = false;
                }
                break;
            case 5:
                // Matching ignores case, so "V7" and "v7" both set CONFIG_USE_V7 to true in the
                // manager's flags. No refresh follows, and nothing here clears the flag.
                if (!"v7".equalsIgnoreCase(str)) {
                    success = false;
                } else {
                    ConfigManager instance = Configs.manager;
                    if (!TextUtils.isEmpty("CONFIG_USE_V7")) {
                        instance.flags.put("CONFIG_USE_V7", Boolean.TRUE);
                    }
                    success = true;
                }
                break;
            case 6:
                success = CollectConfig.setMetaEntry(str);
                if (success) {
                    Configs.manager.refresh();
                }
                break;
            case 7:
                if (!TextUtils.isEmpty(str)) {
                    // The rdm uuid is persisted and then written to
                    // AppVersionHelper.defaultVersion and ConfigHolder.current.rdmUuid, with no
                    // refresh.
                    ValueStore.put("rdmUuid", str);
                    Logger2.INSTANCE.info("VelleVel_AppVersionHelper", com.tencent.beacon.pack.d_2.p(new StringBuilder("setRdmUuid, old:"), AppVersionHelper.defaultVersion, ", new: ", str));
                    boolean isEmpty = str.length() == 0;
                    String str2 = "";
                    if (isEmpty) {
                        AppVersionHelper.defaultVersion = str2;
                        ConfigHolder.current.rdmUuid = str2;
                        AppVersionHelper.metaDataParsed = false;
                    } else {
                        AppVersionHelper.defaultVersion = str;
                        ConfigHolder.current.rdmUuid = str;
                    }
                    success = true;
                } else {
                    success = false;
                }
                break;
            case 8:
                success = CollectConfig.setMetaProperty(str);
                if (success) {
                    Configs.manager.refresh();
                }
                break;
            default:
                success = CollectConfig.setMetaAttribute(str);
                if (success) {
                    Configs.manager.refresh();
                }
                break;
        }

        return success;
    }
}
