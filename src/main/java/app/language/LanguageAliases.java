/*
 * Builds one static lookup table from locale tags to the short language codes the app uses, filled
 * once when the class loads. The literal pairs go into a map, then two passes copy them into new
 * LinkedHashMaps: the first lowercases each key and the second each value, both with Locale.ROOT.
 * Lookups therefore need a tag lowercased the same way. For example, a caller holding "zh-Hans-CN"
 * must ask for "zh-hans-cn", which yields "cn". Nothing in the class writes to the table after the
 * static block, and the class is abstract, so it is never instantiated.
 */
package app.language;

import collections.MapUtils;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public abstract class LanguageAliases {

    /**
     * Maps a lowercased tag to a lowercased code; both are plain strings despite the raw type. The
     * field is public and mutable, so a put from any caller changes the result for every other
     * caller.
     */
    public static final LinkedHashMap aliases;

    static {
        // Each pair is a tag followed by its code. Besides full tags, the list holds bare
        // languages such as "en" and forms ending in a hyphen such as "en-". These match only a
        // tag written exactly that way, and a regional tag that is not listed, such as "en-DE",
        // gets no entry. "ru-RU" appears twice with the same code, so its entry is the same
        // whichever copy is kept.
        Map map = MapUtils.createMap(
                new Pair("ru-RU", "ru"),
                new Pair("zh", "cn"),
                new Pair("zh-", "cn"),
                new Pair("zh-CN", "cn"),
                new Pair("zh-SG", "cn"),
                new Pair("zh-Hans", "cn"),
                new Pair("zh-Hans-", "cn"),
                new Pair("zh-Hans-US", "cn"),
                new Pair("zh-Hans-CN", "cn"),
                new Pair("zh-Hans-SG", "cn"),
                new Pair("en", "en"),
                new Pair("en-", "en"),
                new Pair("en-AG", "en"),
                new Pair("en-AI", "en"),
                new Pair("en-AS", "en"),
                new Pair("en-AU", "en"),
                new Pair("en-BB", "en"),
                new Pair("en-BE", "en"),
                new Pair("en-BM", "en"),
                new Pair("en-BS", "en"),
                new Pair("en-BW", "en"),
                new Pair("en-BZ", "en"),
                new Pair("en-CA", "en"),
                new Pair("en-CC", "en"),
                new Pair("en-CK", "en"),
                new Pair("en-CM", "en"),
                new Pair("en-CX", "en"),
                new Pair("en-DG", "en"),
                new Pair("en-DM", "en"),
                new Pair("en-ER", "en"),
                new Pair("en-FJ", "en"),
                new Pair("en-FK", "en"),
                new Pair("en-FM", "en"),
                new Pair("en-GB", "en"),
                new Pair("en-GD", "en"),
                new Pair("en-GG", "en"),
                new Pair("en-GH", "en"),
                new Pair("en-GI", "en"),
                new Pair("en-GM", "en"),
                new Pair("en-GU", "en"),
                new Pair("en-GY", "en"),
                new Pair("en-HK", "en"),
                new Pair("en-IE", "en"),
                new Pair("en-IM", "en"),
                new Pair("en-IN", "en"),
                new Pair("en-IO", "en"),
                new Pair("en-JE", "en"),
                new Pair("en-JM", "en"),
                new Pair("en-KE", "en"),
                new Pair("en-KI", "en"),
                new Pair("en-KN", "en"),
                new Pair("en-KY", "en"),
                new Pair("en-LC", "en"),
                new Pair("en-LR", "en"),
                new Pair("en-LS", "en"),
                new Pair("en-MG", "en"),
                new Pair("en-MH", "en"),
                new Pair("en-MO", "en"),
                new Pair("en-MP", "en"),
                new Pair("en-MS", "en"),
                new Pair("en-MT", "en"),
                new Pair("en-MU", "en"),
                new Pair("en-MW", "en"),
                new Pair("en-MY", "en"),
                new Pair("en-NA", "en"),
                new Pair("en-NF", "en"),
                new Pair("en-NG", "en"),
                new Pair("en-NR", "en"),
                new Pair("en-NU", "en"),
                new Pair("en-NZ", "en"),
                new Pair("en-PG", "en"),
                new Pair("en-PH", "en"),
                new Pair("en-PK", "en"),
                new Pair("en-PN", "en"),
                new Pair("en-PR", "en"),
                new Pair("en-PW", "en"),
                new Pair("en-RW", "en"),
                new Pair("en-SB", "en"),
                new Pair("en-SC", "en"),
                new Pair("en-SD", "en"),
                new Pair("en-SG", "en"),
                new Pair("en-SH", "en"),
                new Pair("en-SL", "en"),
                new Pair("en-SS", "en"),
                new Pair("en-SX", "en"),
                new Pair("en-SZ", "en"),
                new Pair("en-TC", "en"),
                new Pair("en-TK", "en"),
                new Pair("en-TO", "en"),
                new Pair("en-TT", "en"),
                new Pair("en-TV", "en"),
                new Pair("en-TZ", "en"),
                new Pair("en-UG", "en"),
                new Pair("en-UM", "en"),
                new Pair("en-US", "en"),
                new Pair("en-VC", "en"),
                new Pair("en-VG", "en"),
                new Pair("en-VI", "en"),
                new Pair("en-VU", "en"),
                new Pair("en-WS", "en"),
                new Pair("en-ZA", "en"),
                new Pair("en-ZM", "en"),
                new Pair("en-ZW", "en"),
                new Pair("zh-Hant", "zh-tw"),
                new Pair("zh-Hant-", "zh-tw"),
                new Pair("zh-Hant-HK", "zh-tw"),
                new Pair("zh-Hant-TW", "zh-tw"),
                new Pair("zh-Hant-MO", "zh-tw"),
                new Pair("zh-HK", "zh-tw"),
                new Pair("zh-MO", "zh-tw"),
                new Pair("zh-TW", "zh-tw"),
                new Pair("ru", "ru"),
                new Pair("ru-", "ru"),
                new Pair("ru-BY", "ru"),
                new Pair("ru-KG", "ru"),
                new Pair("ru-KZ", "ru"),
                new Pair("ru-MD", "ru"),
                new Pair("ru-RU", "ru"),
                new Pair("ru-UA", "ru")
        );
        // First pass: copy each pair with its key lowercased. If two keys differ only in case,
        // they collapse into one entry: the later value wins while the earlier insertion position
        // stays.
        LinkedHashMap destination = new LinkedHashMap(MapUtils.capacityFor(map.size()));
        for (Map.Entry entry : (java.util.Set<Map.Entry>) map.entrySet()) {
            // Locale.ROOT keeps the result the same on any device locale. Under a Turkish default,
            // "en-IN" would lower to "en-ın" with a dotless i and would never match a lookup for
            // "en-in".
            String lowerCase = ((String) entry.getKey()).toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            destination.put(lowerCase, entry.getValue());
        }
        // Second pass: the same copy, this time lowercasing values, since the keys are already
        // lowercase. Every code in the list is already lowercase, so this pass leaves them as
        // written and only matters if an uppercase code is added.
        LinkedHashMap destination2 = new LinkedHashMap(MapUtils.capacityFor(destination.size()));
        for (Map.Entry entry2 : (java.util.Set<Map.Entry>) destination.entrySet()) {
            String lowerCase2 = ((String) entry2.getValue()).toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
            destination2.put(entry2.getKey(), lowerCase2);
        }
        // The field is published only after both passes, so readers never see a half-built map,
        // and the intermediate maps are dropped.
        aliases = destination2;
    }
}
