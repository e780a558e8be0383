package app.language;

import collections.MapUtils;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import params.EventParam;

import runtime.Intrinsics;

/**
 * Maps locale tags to the app's language codes, with both keys and values lowercased.
 */
public abstract class LanguageAliases {

    public static final LinkedHashMap aliases;

    static {
        // Keys are given in mixed case here and lowercased below, so lookups must use lowercase
        // tags. For example, "zh-Hant-TW" is stored as "zh-hant-tw" and maps to "zh-tw".
        Map map = MapUtils.createMap(
                new EventParam("ru-RU", "ru"),
                new EventParam("zh", "cn"),
                new EventParam("zh-", "cn"),
                new EventParam("zh-CN", "cn"),
                new EventParam("zh-SG", "cn"),
                new EventParam("zh-Hans", "cn"),
                new EventParam("zh-Hans-", "cn"),
                new EventParam("zh-Hans-US", "cn"),
                new EventParam("zh-Hans-CN", "cn"),
                new EventParam("zh-Hans-SG", "cn"),
                new EventParam("en", "en"),
                new EventParam("en-", "en"),
                new EventParam("en-AG", "en"),
                new EventParam("en-AI", "en"),
                new EventParam("en-AS", "en"),
                new EventParam("en-AU", "en"),
                new EventParam("en-BB", "en"),
                new EventParam("en-BE", "en"),
                new EventParam("en-BM", "en"),
                new EventParam("en-BS", "en"),
                new EventParam("en-BW", "en"),
                new EventParam("en-BZ", "en"),
                new EventParam("en-CA", "en"),
                new EventParam("en-CC", "en"),
                new EventParam("en-CK", "en"),
                new EventParam("en-CM", "en"),
                new EventParam("en-CX", "en"),
                new EventParam("en-DG", "en"),
                new EventParam("en-DM", "en"),
                new EventParam("en-ER", "en"),
                new EventParam("en-FJ", "en"),
                new EventParam("en-FK", "en"),
                new EventParam("en-FM", "en"),
                new EventParam("en-GB", "en"),
                new EventParam("en-GD", "en"),
                new EventParam("en-GG", "en"),
                new EventParam("en-GH", "en"),
                new EventParam("en-GI", "en"),
                new EventParam("en-GM", "en"),
                new EventParam("en-GU", "en"),
                new EventParam("en-GY", "en"),
                new EventParam("en-HK", "en"),
                new EventParam("en-IE", "en"),
                new EventParam("en-IM", "en"),
                new EventParam("en-IN", "en"),
                new EventParam("en-IO", "en"),
                new EventParam("en-JE", "en"),
                new EventParam("en-JM", "en"),
                new EventParam("en-KE", "en"),
                new EventParam("en-KI", "en"),
                new EventParam("en-KN", "en"),
                new EventParam("en-KY", "en"),
                new EventParam("en-LC", "en"),
                new EventParam("en-LR", "en"),
                new EventParam("en-LS", "en"),
                new EventParam("en-MG", "en"),
                new EventParam("en-MH", "en"),
                new EventParam("en-MO", "en"),
                new EventParam("en-MP", "en"),
                new EventParam("en-MS", "en"),
                new EventParam("en-MT", "en"),
                new EventParam("en-MU", "en"),
                new EventParam("en-MW", "en"),
                new EventParam("en-MY", "en"),
                new EventParam("en-NA", "en"),
                new EventParam("en-NF", "en"),
                new EventParam("en-NG", "en"),
                new EventParam("en-NR", "en"),
                new EventParam("en-NU", "en"),
                new EventParam("en-NZ", "en"),
                new EventParam("en-PG", "en"),
                new EventParam("en-PH", "en"),
                new EventParam("en-PK", "en"),
                new EventParam("en-PN", "en"),
                new EventParam("en-PR", "en"),
                new EventParam("en-PW", "en"),
                new EventParam("en-RW", "en"),
                new EventParam("en-SB", "en"),
                new EventParam("en-SC", "en"),
                new EventParam("en-SD", "en"),
                new EventParam("en-SG", "en"),
                new EventParam("en-SH", "en"),
                new EventParam("en-SL", "en"),
                new EventParam("en-SS", "en"),
                new EventParam("en-SX", "en"),
                new EventParam("en-SZ", "en"),
                new EventParam("en-TC", "en"),
                new EventParam("en-TK", "en"),
                new EventParam("en-TO", "en"),
                new EventParam("en-TT", "en"),
                new EventParam("en-TV", "en"),
                new EventParam("en-TZ", "en"),
                new EventParam("en-UG", "en"),
                new EventParam("en-UM", "en"),
                new EventParam("en-US", "en"),
                new EventParam("en-VC", "en"),
                new EventParam("en-VG", "en"),
                new EventParam("en-VI", "en"),
                new EventParam("en-VU", "en"),
                new EventParam("en-WS", "en"),
                new EventParam("en-ZA", "en"),
                new EventParam("en-ZM", "en"),
                new EventParam("en-ZW", "en"),
                new EventParam("zh-Hant", "zh-tw"),
                new EventParam("zh-Hant-", "zh-tw"),
                new EventParam("zh-Hant-HK", "zh-tw"),
                new EventParam("zh-Hant-TW", "zh-tw"),
                new EventParam("zh-Hant-MO", "zh-tw"),
                new EventParam("zh-HK", "zh-tw"),
                new EventParam("zh-MO", "zh-tw"),
                new EventParam("zh-TW", "zh-tw"),
                new EventParam("ru", "ru"),
                new EventParam("ru-", "ru"),
                new EventParam("ru-BY", "ru"),
                new EventParam("ru-KG", "ru"),
                new EventParam("ru-KZ", "ru"),
                new EventParam("ru-MD", "ru"),
                new EventParam("ru-RU", "ru"),
                new EventParam("ru-UA", "ru")
        );
        // Two keys that differ only in case collapse into one entry, and the later value wins, but
        // LinkedHashMap keeps the first insertion position.
        LinkedHashMap destination = new LinkedHashMap(MapUtils.capacityFor(map.size()));
        for (Map.Entry entry : (java.util.Set<Map.Entry>) map.entrySet()) {
            String lowerCase = ((String) entry.getKey()).toLowerCase(Locale.ROOT);
            Intrinsics.checkExpression("toLowerCase(...)", lowerCase);
            destination.put(lowerCase, entry.getValue());
        }
        // Values are lowercased in a second pass so that keys and values share one case.
        LinkedHashMap destination2 = new LinkedHashMap(MapUtils.capacityFor(destination.size()));
        for (Map.Entry entry2 : (java.util.Set<Map.Entry>) destination.entrySet()) {
            String lowerCase2 = ((String) entry2.getValue()).toLowerCase(Locale.ROOT);
            Intrinsics.checkExpression("toLowerCase(...)", lowerCase2);
            destination2.put(entry2.getKey(), lowerCase2);
        }
        aliases = destination2;
    }
}
