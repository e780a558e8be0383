/*
 * Keeps the host-chosen mini game language as a normalized BCP-47 tag in memory, backed by a
 * private SharedPreferences file, and falls back to the system locale when none is set. attach
 * records the context and the tag and writes any change to disk; readers go through ensureLoaded,
 * which loads the stored tag once, on first read, if a context is known by then.
 * getCurrentLanguage feeds both withLanguageParam for launch parameters and wrapContext for a
 * Context with the locale overridden. The first load and all writes run under lock, while reads of
 * the volatile fields skip the lock once the state is loaded.
 */
package com.tencent.minigame.wrapper.extendcommon.language

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import android.util.Log
import java.util.LinkedHashMap
import java.util.Locale

/**
 * 小游戏语言跟随管理器。
 *
 * 维护宿主语言（BCP-47）；未选择时回落系统语言。
 *
 * 持久层为宿主侧 SharedPreferences（`commit()` 同步落盘），写入发生在 [attach] 时；
 * 读路径只读取内存缓存。
 *
 * 线程模型：[lock] 串行化初始化与写操作；读路径（[getCurrentLanguage] 等）快路径无锁，
 * 仅未初始化时短暂进入 [ensureLoaded] 的锁临界区。宿主应在首次语言
 * 读取前调用 [attach]，否则语言会回落系统语言（磁盘缓存也未载入）。
 */
object MiniGameLanguageManager {
    private const val TAG = "MiniGameLanguage"
    private const val PREFS_NAME = "minigame_language_prefs"
    private const val KEY_HOST_LANGUAGE = "host_language"
    /** 当系统语言基础解析失败时的最终回落语言/地区。 */
    private const val FALLBACK_LANGUAGE = "en"
    /** 下发给小游戏的启动参数键，值为 [getCurrentLanguage] 的 BCP-47 语言标签。 */
    const val LAUNCH_PARAM_LANGUAGE = "hostLanguage"

    // notice：hostLanguage/stateLoaded 为 volatile，读路径可无锁；写入均在 [lock] 内进行
    @Volatile
    private var hostLanguage: String? = null
    @Volatile
    private var stateLoaded = false
    // 延迟获取并缓存宿主 Context（首次）；attach 亦会写入
    @Volatile
    private var appContext: Context? = null
    // 串行化初始化（ensureLoaded）与写操作（attach/persist），避免多线程重复读盘或交错写
    private val lock = Any()

    /**
     * 宿主初始化入口，必须在首次读取语言前调用一次。
     *
     * 更新内存中的宿主语言并同步写入 SharedPreferences，同时记录宿主 Context，供 [wrapContext]
     * 等读路径使用。`language` 为 null 表示回落系统语言。
     */
    @JvmStatic
    fun attach(context: Context, language: String?) {
        // Prefers the application context for the stored reference and uses the given context only
        // when applicationContext is null.
        val ctx = context.applicationContext ?: context
        val normalized = MiniGameLanguageTag.normalize(language)
        // 入参像一个语言标签却被判非法 → 排障线索（分隔符/区域码拼写等问题），回落系统语言
        if (!language.isNullOrBlank() && normalized == null) {
            Log.w(TAG, "attach: malformed language tag '$language', fallback to system")
        }
        // Holding lock here keeps ensureLoadedLocked on another thread from reading an older
        // stored value over the new one.
        synchronized(lock) {
            appContext = ctx
            if (normalized != null) {
                this.hostLanguage = normalized
                stateLoaded = true
                persist(ctx, normalized)
            } else if (!stateLoaded || this.hostLanguage != null) {
                // 只有当当前有效值是非 null，才需要更新并持久化
                this.hostLanguage = null
                stateLoaded = true
                persist(ctx, null)
            }
            // else: 当前值已为 null，直接跳过 persist，避免无意义写入
            if (!stateLoaded) {
                this.hostLanguage = runCatching {
                    ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                        .getString(KEY_HOST_LANGUAGE, null)
                }.getOrNull()
                    ?.let(MiniGameLanguageTag::normalize)
                stateLoaded = true
            }
        }
        // Logged after the lock is released; getCurrentLanguage does not reload here because
        // stateLoaded is already true.
        Log.i(TAG, "attach: hostLanguage=${this.hostLanguage}, currentLanguage=${getCurrentLanguage()}")
    }

    /** 懒初始化：attach 未被调用时，首次读取从缓存载入；[context] 为可选兜底。 */
    private fun ensureLoaded(context: Context? = null) {
        // Unlocked fast path; stateLoaded is checked again inside the lock so that only one thread
        // reads from disk.
        if (stateLoaded) return
        synchronized(lock) { ensureLoadedLocked(context) }
    }

    /** 调用方已持有 [lock] 时使用的初始化逻辑。 */
    private fun ensureLoadedLocked(context: Context? = null) {
        if (stateLoaded) return
        // With no known context, this returns without setting stateLoaded, so a later call can
        // still load; until then hostLanguage stays null and readers get the system language.
        val ctx = appContext ?: context?.applicationContext ?: return
        appContext = ctx
        // A failed read, or a stored value that no longer normalizes, both give null, which means
        // following the system language.
        hostLanguage = runCatching {
            ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString(KEY_HOST_LANGUAGE, null)
        }.getOrNull()
            ?.let(MiniGameLanguageTag::normalize)
        stateLoaded = true
    }

    /** 当前游戏语言（BCP-47）；未选择则回落系统语言标准形式。 */
    @JvmStatic
    fun getCurrentLanguage(): String {
        ensureLoaded()
        // Example: no host language and a default locale of en-US give "en-US".
        return hostLanguage ?: systemLanguage()
    }

    @JvmStatic
    fun getCurrentLocale(): Locale = MiniGameLanguageTag.toLocale(getCurrentLanguage())

    /**
     * Unlike getCurrentLanguage, this returns null when the host follows the system language.
     */
    @JvmStatic
    fun getHostLanguage(): String? {
        ensureLoaded()
        return hostLanguage
    }

    /** 系统语言（回落标准形式）。 */
    @JvmStatic
    fun getSystemLanguage(): String = systemLanguage()

    /** 持久化宿主语言；失败只打日志不抛异常，避免拖垮启动/切换路径。 */
    @SuppressLint("ApplySharedPref")
    private fun persist(context: Context, language: String?) {
        runCatching {
            val editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            // Removing the key, rather than storing an empty string, makes the next load read
            // null.
            if (language.isNullOrEmpty()) {
                editor.remove(KEY_HOST_LANGUAGE)
            } else {
                editor.putString(KEY_HOST_LANGUAGE, language)
            }
            // commit writes synchronously and runs inside lock when called from attach; its
            // boolean result is ignored, and only exceptions are logged.
            editor.commit()
        }.onFailure { throwable ->
            Log.w(TAG, "persist host language failed", throwable)
        }
    }

    /**
     * If the default locale does not normalize (the root locale gives "und"), "en" is used.
     */
    private fun systemLanguage(): String =
        MiniGameLanguageTag.normalize(Locale.getDefault().toLanguageTag()) ?: FALLBACK_LANGUAGE

    /**
     * 在启动参数 map 中注入 `hostLanguage`。
     *
     * @param hostExtraData 宿主侧原有启动参数，可为 null
     * @return 含 `hostLanguage` 的新 map；调用方已显式传入时原样返回，不覆盖
     */
    @JvmStatic
    fun withLanguageParam(hostExtraData: Map<String, Any?>?): Map<String, Any?> {
        // 调用方已自带语言参数时尊重其值，不覆盖
        if (hostExtraData?.containsKey(LAUNCH_PARAM_LANGUAGE) == true) return hostExtraData
        // Copies into a new LinkedHashMap, so the caller's map is not modified and its order is
        // kept. Example: {"scene": 1} becomes {"scene": 1, "hostLanguage": "zh-CN"}.
        val merged = LinkedHashMap<String, Any?>(hostExtraData ?: emptyMap())
        merged[LAUNCH_PARAM_LANGUAGE] = getCurrentLanguage()
        return merged
    }

    /**
     * 返回套用宿主语言偏好的 Context。
     *
     * 若宿主未设语言偏好（`hostLanguage == null`）或构造失败，则原样返回 [base]。
     */
    @JvmStatic
    fun wrapContext(base: Context): Context {
        // Passing base lets a stored preference load from disk even if attach has not run yet.
        ensureLoaded(base)
        // With no explicit host language, base is returned unchanged, so the system locale
        // applies.
        if (getHostLanguage() == null) return base
        return runCatching {
            val locale = getCurrentLocale()
            val config = Configuration(base.resources.configuration)
            // API 24 and later set a LocaleList; older versions set the single deprecated locale
            // field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                config.setLocales(LocaleList(locale))
            } else {
                @Suppress("DEPRECATION")
                config.locale = locale
            }
            base.createConfigurationContext(config)
        }.getOrElse { throwable ->
            Log.w(TAG, "wrapContext failed", throwable)
            base
        }
    }
}
