package com.tencent.minigame.wrapper.extendcommon.language

import java.util.Locale

/**
 * BCP-47 语言标签校验/规范化（纯逻辑，无 Android 依赖，可单测）。
 *
 * 不直接信任系统 `Locale.toLanguageTag` 的宽松输出，
 * 而是与 ISO-639 标准集合比对后才接受。
 */
internal object MiniGameLanguageTag {
    // Locale 无法识别语言时输出的占位标签，不作为有效宿主语言
    private const val UNDETERMINED = "und"

    /**
     * Loaded once, on the first normalize call; all codes are stored lowercase.
     */
    private val isoLanguages: Set<String> by lazy { loadIsoLanguages() }

    // 统一小写化存储。
    private fun loadIsoLanguages(): HashSet<String> =
        Locale.getISOLanguages().mapTo(HashSet()) { it.lowercase(Locale.ROOT) }

    /**
     * 校验并规范化输入的 BCP-47 标签。
     *
     * 接受下划线分隔（"zh_CN"）与常见写法，统一输出为连字符分隔的规范形式（"zh-CN"）；
     * 仅当主语言为 ISO-639 合法代码时接受。非法/未识别时返回 null，由调用方回落系统语言。
     *
     * @param raw 待校验的语言标签，可含下划线
     * @return 规范化后的标签，非法时为 null
     */
    @JvmStatic
    fun normalize(raw: String?): String? {
        // " zh_CN " becomes "zh-CN"; null or blank input gives null.
        val input = raw?.trim().orEmpty().replace('_', '-')
        if (input.isEmpty()) return null
        // 用系统解析做生成与基础规范化；失败时语言为空或 "und"（占位，非有效语言）
        val locale = runCatching { Locale.forLanguageTag(input) }.getOrNull() ?: return null
        val tag = locale.toLanguageTag()
        // forLanguageTag yields "und" when it cannot parse the input.
        if (tag.isEmpty() || tag == UNDETERMINED) return null
        // 主语言需为 2~3 字母，且原始输入或规范化结果的主语言任一命中 ISO 集合
        val language = input.substringBefore('-').lowercase(Locale.ROOT)
        val canonicalLanguage = tag.substringBefore('-').lowercase(Locale.ROOT)
        // The raw and canonical primary subtags can differ, so a match on either is accepted; e.g.
        // "zh_CN" gives "zh", found in the ISO list, and returns "zh-CN".
        if (language.length !in 2..3 || (language !in isoLanguages && canonicalLanguage !in isoLanguages)) return null
        return tag
    }

    /**
     * 规范化标签 → [Locale]。
     *
     * @param languageTag 经 [normalize] 校验后的 BCP-47 标签
     * @return 对应的 [Locale]
     */
    @JvmStatic
    fun toLocale(languageTag: String): Locale = Locale.forLanguageTag(languageTag)
}
