/*
 * Writes one metadata value, chosen by field_id, through ZenneNix2 or straight into the shared
 * stores, and returns whether the value was accepted. Device ID, device model, version mode,
 * product version and user ID refresh ConfigStore on success. App key, app ID and RDM UUID do not,
 * and the two config ids act on ConfigStore directly. Any field_id outside the named constants
 * falls through to the user-ID setter.
 */
package app.monitor5

import android.text.TextUtils
import config.ConfigStore
import logging.Logger2
import zennenix.MonitorConfig
import oz.AppVersionHelper

class MetaFieldSetter(val field_id: Int) :
    StringFilter {
    public override fun test(value: String?): Boolean {
        var refresh: Boolean = false
        when (field_id) {
            // setDeviceID returns false for an empty or unchanged id, so repeating the same id
            // does not refresh the config again.
            FIELD_ID_DEVICE_ID -> return if (ZenneNix2.setDeviceID(value)) {
                ConfigStore.instance.refresh()
                true
            } else {
                false
            }

            FIELD_ID_DEVICE_MODEL -> return if (ZenneNix2.setDeviceModel(value)) {
                ConfigStore.instance.refresh()
                true
            } else {
                false
            }

            FIELD_ID_APP_KEY -> return if (TextUtils.isEmpty(value)) {
                false
            } else {
                ZenneNix2.userMeta.appKey = value
                // Only the app key is masked in the log; the app ID below is logged in full.
                Logger2.instance.debug("VelleVel_meta", "setAppKey, appKey: ***")
                true
            }

            FIELD_ID_APP_ID -> return if (TextUtils.isEmpty(value)) {
                false
            } else {
                ZenneNix2.userMeta.appId = value
                Logger2.instance.debug("VelleVel_meta", "setAppID, appID: " + value)
                true
            }

            FIELD_ID_APP_VERSION_MODE -> return if (ZenneNix2.setAppVersionMode(value)) {
                ConfigStore.instance.refresh()
                true
            } else {
                false
            }

            FIELD_ID_PRODUCT_VERSION -> return if (TextUtils.isEmpty(value)) {
                false
            } else {
                // The version is written to ZenneNix2.userMeta, MonitorConfig.userMeta and
                // AppVersionHelper. Setting userSetVersion marks it as set by the caller.
                ZenneNix2.userMeta.productVersion = value ?: ""
                Logger2.instance.debug("VelleVel_meta", "setProductVersion, productVersion: " + value)
                Logger2.instance.info("VelleVel_AppVersionHelper", "setProductVersion, old:" + AppVersionHelper.appVersion + ", new: " + value)
                if (value!!.length == 0) {
                    AppVersionHelper.appVersion  = ""
                    MonitorConfig.userMeta.productVersion = ""
                    AppVersionHelper.userSetVersion  =
                        false
                    AppVersionHelper.metaDataParsed = false
                    AppVersionHelper.manifestVersionParsed  =
                        false
                } else {
                    AppVersionHelper.appVersion = value
                    MonitorConfig.userMeta.productVersion = value
                    AppVersionHelper.userSetVersion = true
                }
                // The refresh runs only after ZenneNix2.userMeta, MonitorConfig.userMeta and
                // AppVersionHelper all hold the new version.
                ConfigStore.instance.refresh()
                true
            }

            // The RDM UUID goes to AppVersionHelper.defaultVersion and
            // MonitorConfig.userMeta.rdmUuid; unlike the product version, it starts no config
            // refresh.
            FIELD_ID_RDM_UUID -> return if (TextUtils.isEmpty(value)) {
                false
            } else {
                Logger2.instance.info("VelleVel_AppVersionHelper", "setRdmUuid, old:" + AppVersionHelper.defaultVersion + ", new: " + value)
                if (value!!.length == 0) {
                    AppVersionHelper.defaultVersion = ""
                    MonitorConfig.userMeta.rdmUuid = ""
                    AppVersionHelper.metaDataParsed = false
                } else {
                    AppVersionHelper.defaultVersion = value
                    MonitorConfig.userMeta.rdmUuid = value
                }
                true
            }

            // Only the exact, case-sensitive string "force_refresh_config" triggers a refresh;
            // anything else returns false and does nothing.
            FIELD_ID_FORCE_REFRESH_CONFIG -> return if ("force_refresh_config" == value) {
                ConfigStore.instance.refresh()
                true
            } else {
                false
            }

            // Matches "v7" ignoring case, so "V7" also enables the CONFIG_USE_V7 override. Other
            // values return false but never clear an override set earlier, and no refresh is
            // started here.
            FIELD_ID_USE_V7_CONFIG -> {
                if ("v7".equals(value, ignoreCase = true)) {
                    refresh = true
                } else {
                    refresh = false
                }
                if (refresh) {
                    val config = ConfigStore.instance
                    if (!TextUtils.isEmpty("CONFIG_USE_V7")) {
                        config.overrides["CONFIG_USE_V7"] = true
                    }
                }
                return refresh
            }

            else -> return if (ZenneNix2.setUserID(value)) {
                ConfigStore.instance.refresh()
                true
            } else {
                false
            }
        }
    }

    /**
     * Ids 0 to 8 each pick one branch in test, and an instance stays bound to its id for its
     * lifetime.
     */
    companion object {
        private const val FIELD_ID_APP_ID: Int = 0
        private const val FIELD_ID_APP_KEY: Int = 1
        private const val FIELD_ID_APP_VERSION_MODE: Int = 2
        private const val FIELD_ID_PRODUCT_VERSION: Int = 3
        private const val FIELD_ID_FORCE_REFRESH_CONFIG: Int = 4
        private const val FIELD_ID_USE_V7_CONFIG: Int = 5
        private const val FIELD_ID_DEVICE_MODEL: Int = 6
        private const val FIELD_ID_RDM_UUID: Int = 7
        private const val FIELD_ID_DEVICE_ID: Int = 8
    }
}
