/*
 * Turns a raw server Item into a ServiceGameInfo and provides small naming and localisation
 * helpers for it. parseGameInfo decodes the item's JSON strings through JsonParser2: description,
 * name, tag, zones, tools and per-terminal info. Each failure is logged and replaced by an empty
 * value, so one bad field does not abort the parse. Localised texts are kept in maps keyed by
 * language code. pickLocalized picks the user's saved language, or the system language when the
 * saved choice is "auto", and getLocalized reads that key with an English fallback. The current
 * zone comes from the nodes in NodeStore for the game's mapped package name, otherwise from
 * AutoZoneHolder's auto zone.
 */
package app.serviceinfo;

import android.util.Log;

import app.core.AppContext;
import app.soltezo.AutoZoneHolder;
import app.soltezo.NodeStore;
import app.language.LanguageManager;
import app.language.SystemLanguageManager;
import app.log.Logger2;

import com.jalravia.network.json.Item;
import com.obsator.booster.GameDesc;
import com.obsator.booster.GameTool;
import com.obsator.booster.OriginGameTool;
import com.obsator.booster.ServiceGameInfo;
import com.obsator.booster.TerminalInfo;
import com.obsator.booster.Zone;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.device.JsonParser2;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;

import packagemap.PackageNameMapper;

public abstract class GameInfoUtilKt {
    /**
     * Shared by parseJsonMap and parseGameInfo for logging raw input and parse failures; it is
     * created in the static block at the end of the class.
     */
    public static final Logger2 LOG;

    /**
     * The result depends only on packageName, passed through PackageNameMapper, not on any
     * localised name map.
     */
    public static final String getGameName(ServiceGameInfo $this$gameName) {
        Intrinsics.checkNotNullParameter($this$gameName, "<this>");
        return PackageNameMapper.mapPackageName($this$gameName.packageName);
    }

    public static final String getZoneName(Zone $this$zoneName) {
        Intrinsics.checkNotNullParameter($this$zoneName, "<this>");
        return $this$zoneName.name;
    }

    /**
     * Resolves the language code by the same rule parseGameInfo uses for tool names. The switch
     * dispatches on the code's hashCode and confirms each match with equals; any code not listed
     * keeps the English default. Both "zh-tw" and "zh_tw" select zh_tw. Example: saved "auto" with
     * system code "ru" gives Language.ru, so {"en":"A","ru":"B"} returns "B". A null map is
     * allowed because getLocalized turns it into "".
     */
    public static final String pickLocalized(Map<String, String> $this$pickLocalized) {
        Language currentLang;
        LanguageManager languageManager = LanguageManager.INSTANCE;
        String code = LanguageManager.getSavedLanguage(AppContext.getContext()).equals("auto") ? SystemLanguageManager.getSystemLanguageCode(AppContext.getContext()) : LanguageManager.getSavedLanguage(AppContext.getContext());
        Language language = Language.en;
        switch (code.hashCode()) {
            case 3241:
                // Nothing to assign here, because language already starts as en.
                code.equals("en");
                break;
            case 3651:
                if (code.equals("ru")) {
                    language = Language.ru;
                    break;
                }
                break;
            case 3886:
                if (code.equals("zh")) {
                    language = Language.zh;
                    break;
                }
                break;
            case 115814786:
                if (code.equals("zh-tw")) {
                    currentLang = Language.zh_tw;
                    language = currentLang;
                    break;
                }
                break;
            case 115862836:
                if (code.equals("zh_tw")) {
                    currentLang = Language.zh_tw;
                    language = currentLang;
                    break;
                }
                break;
        }
        return getLocalized($this$pickLocalized, language);
    }

    /**
     * The key looked up is lang.name(), so map keys must match the enum constant names, such as
     * zh_tw rather than zh-tw. A null map returns "" at once; a missing key, a null value or an
     * empty string counts as no text. Example: {"en":"A"} asked for zh finds nothing, retries with
     * en and returns "A". The retry recurses at most once, because the en call stops at the lang
     * != en check.
     */
    public static final String getLocalized(Map<String, String> $this$getLocalized, Language lang) {
        String it;
        if ($this$getLocalized == null) {
            return "";
        }
        if (!$this$getLocalized.containsKey(lang.name()) || (it = $this$getLocalized.get(lang.name())) == null) {
            it = "";
        }
        if (it.length() > 0) {
            return it;
        }
        // Fall back to English when the requested language has no text
        Language language = Language.en;
        if (lang != language) {
            return getLocalized($this$getLocalized, language);
        }
        return "";
    }

    /**
     * Builds a line such as "pkg region: X" from the package name and the display text of the
     * current server.
     */
    public static final String describeRegion(ServiceGameInfo $this$describeRegion) {
        Intrinsics.checkNotNullParameter($this$describeRegion, "<this>");
        return $this$describeRegion.packageName + " region: " + $this$describeRegion.currentServer.display;
    }

    /**
     * An empty string is parsed as "{}", giving an empty map rather than a parse error. Any
     * Throwable is logged at level 5 with the input and stack trace, and the method returns an
     * empty map instead. This includes the exception thrown by json.length() when json is null.
     */
    public static final Map<String, String> parseJsonMap(String json) {
        try {
            return JsonParser2.parseStringMap(json.length() == 0 ? "{}" : json);
        } catch (Throwable e) {
            String msg = e.getMessage();
            String stackTraceString = Log.getStackTraceString(e);
            String message = new StringBuilder().append("mapFromJson, origin: ").append(json).append(", ").append(msg).append(", reason: ").append(stackTraceString).toString();
            LOG.log(5, message);
            return MapsKt.emptyMap();
        }
    }

    /**
     * Decodes each JSON field of the item independently, so partial data still yields a
     * ServiceGameInfo. The constructor receives both the raw parsed structures (name and tag maps,
     * zones, tools, terminals) and values derived from them (localised texts, Android package
     * data, tool list, current zone, numeric id). The localised values reflect the language in
     * effect at the moment of parsing.
     */
    public static final ServiceGameInfo parseGameInfo(Item $this$parseGameInfo) {
        // One empty list serves as the fallback for zones, tools and channel package names.
        List emptyList = CollectionsKt.emptyList();
        Intrinsics.checkNotNullParameter($this$parseGameInfo, "<this>");
        String gameDesc = $this$parseGameInfo.getGameDesc();
        LOG.log(4, "parseGameDesc, \u539f\u59cb\u6570\u636e gameDesc: " + gameDesc);
        // Set before the terminal-list try, so a failure there leaves an empty map rather than no
        // value.
        Map terminalInfo = MapsKt.emptyMap();
        Pair descPair;
        // A null or empty description skips decoding and gives an empty name map and an empty
        // link, as a decode failure does.
        if (gameDesc != null && gameDesc.length() != 0) {
            try {
                Json json = JsonParser2.JSON;
                GameDesc desc = (GameDesc) json.decodeFromString(GameDesc.Companion.serializer(), gameDesc);
                // Only non-empty translations are stored, so getLocalized treats a missing
                // language as absent and falls back to English.
                Map<String, String> descMap = new LinkedHashMap<>();
                String descEn = desc.nameEn;
                String descRu = desc.nameRu;
                String descZhTw = desc.nameZhTw;
                String descZh = desc.nameZh;
                if (descEn.length() > 0) {
                    descMap.put("en", desc.nameEn);
                }
                if (descZh.length() > 0) {
                    descMap.put("zh", descZh);
                }
                if (descZhTw.length() > 0) {
                    // This key matches Language.zh_tw.name(), which getLocalized looks up.
                    descMap.put(Language.zh_tw.name(), descZhTw);
                }
                if (descRu.length() > 0) {
                    descMap.put("ru", descRu);
                }
                String link = desc.link;
                descPair = new Pair(descMap, link);
            } catch (Throwable e) {
                String message = e.getMessage();
                String stackTraceString = Log.getStackTraceString(e);
                LOG.log(5, new StringBuilder().append("parseGameDesc, \u89e3\u6790\u5931\u8d25 - origin: ").append(gameDesc).append(", ").append(message).append(", reason: ").append(stackTraceString).toString());
                descPair = new Pair(MapsKt.emptyMap(), "");
            }
        } else {
            descPair = new Pair(MapsKt.emptyMap(), "");
        }
        Map<String, String> nameDesc = (Map) descPair.getFirst();
        String gameLink = (String) descPair.getSecond();
        String gameId = $this$parseGameInfo.getGameId();
        Map gameName = parseJsonMap($this$parseGameInfo.getGameName());
        Map gameTag = parseJsonMap($this$parseGameInfo.getGameTag());
        String gameIcon = $this$parseGameInfo.getGameIcon();
        String zoneJson = $this$parseGameInfo.getZone();
        List zones;
        // A malformed zone list leaves zones empty, which also turns off the first-zone
        // substitution further down.
        try {
            Json json = JsonParser2.JSON;
            KSerializer zoneSerializer = Zone.Companion.serializer();
            zones = (List) json.decodeFromString(new ArrayListSerializer(zoneSerializer), zoneJson);
        } catch (Throwable e) {
            String message = e.getMessage();
            String stackTraceString = Log.getStackTraceString(e);
            LOG.log(5, new StringBuilder().append("parseZone, origin: ").append(zoneJson).append(", ").append(message).append(", reason: ").append(stackTraceString).toString());
            zones = emptyList;
        }
        String gameToolJson = $this$parseGameInfo.getGameTool();
        List originGameTool;
        try {
            Json json = JsonParser2.JSON;
            KSerializer toolSerializer = OriginGameTool.Companion.serializer();
            originGameTool = (List) json.decodeFromString(new ArrayListSerializer(toolSerializer), gameToolJson);
        } catch (Throwable e) {
            // Tool parse failures are logged like zones and terminals.
            String message = e.getMessage();
            String stackTraceString = Log.getStackTraceString(e);
            LOG.log(5, new StringBuilder().append("parseGameTool, origin: ").append(gameToolJson).append(", ").append(message).append(", reason: ").append(stackTraceString).toString());
            originGameTool = emptyList;
        }
        String terminalList = $this$parseGameInfo.getTerminalList();
        try {
            Json json = JsonParser2.JSON;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            KSerializer terminalInfoSerializer = TerminalInfo.Companion.serializer();
            terminalInfo = (Map) json.decodeFromString(new LinkedHashMapSerializer(stringSerializer, terminalInfoSerializer), terminalList);
        } catch (Throwable e) {
            String message = e.getMessage();
            String stackTraceString = Log.getStackTraceString(e);
            LOG.log(5, new StringBuilder().append("parseTerminalInfo, origin: ").append(terminalList).append(", ").append(message).append(", reason: ").append(stackTraceString).toString());
        }
        int weight = $this$parseGameInfo.getWeight();
        // Only the "android" entry is used. Without it, packageName and downloadLink become "" and
        // the channel list stays empty.
        TerminalInfo androidTerminalInfo = (TerminalInfo) terminalInfo.get("android");
        String packageName = androidTerminalInfo != null ? androidTerminalInfo.packageName : null;
        if (packageName == null) {
            packageName = "";
        }
        String downloadLink = androidTerminalInfo != null ? androidTerminalInfo.downloadLink : null;
        if (downloadLink == null) {
            downloadLink = "";
        }
        String channelPackageName = androidTerminalInfo != null ? androidTerminalInfo.channelPackageName : null;
        // Trims the whole string, then splits on commas, keeping empty pieces and the spaces
        // inside items. Examples: " a,b " gives [a, b], "a, b" gives [a, " b"], and "a,,b" gives
        // [a, "", b].
        List channelPackageNameList = channelPackageName != null && channelPackageName.length() != 0 ? CollectionsKt.toList(StringsKt.split(StringsKt.trim((CharSequence) channelPackageName).toString(), new String[]{","}, false, 0)) : emptyList;
        String name = pickLocalized(gameName);
        String tag = pickLocalized(gameTag);
        String desc = pickLocalized(nameDesc);
        LanguageManager languageManager = LanguageManager.INSTANCE;
        // Computed again with the same rule as pickLocalized, because tool names come from
        // separate per-language fields rather than a map keyed by language.
        String code = LanguageManager.getSavedLanguage(AppContext.getContext()).equals("auto") ? SystemLanguageManager.getSystemLanguageCode(AppContext.getContext()) : LanguageManager.getSavedLanguage(AppContext.getContext());
        ArrayList gameToolList = new ArrayList<>();
        // Each tool starts with its English name, and a non-empty translation for the current code
        // replaces it, so an empty translation falls back to English. A tool whose chosen name and
        // English name are both empty is left out of gameToolList but stays in originGameTool.
        for (OriginGameTool tool : (List<OriginGameTool>) originGameTool) {
            String toolName = tool.nameEn;
            String localizedName = toolName;
            switch (code.hashCode()) {
                case 3241:
                    code.equals("en");
                    break;
                case 3651:
                    if (code.equals("ru")) {
                        localizedName = tool.nameRu;
                    }
                    break;
                case 3886:
                    if (code.equals("zh")) {
                        localizedName = tool.nameZh;
                    }
                    break;
                case 115814786:
                    if (code.equals("zh-tw")) {
                        localizedName = tool.nameZhTw;
                    }
                    break;
                case 115862836:
                    if (code.equals("zh_tw")) {
                        localizedName = tool.nameZhTw;
                    }
                    break;
            }
            if (localizedName.length() != 0) {
                toolName = localizedName;
            }
            String link = tool.link;
            // Tools without any usable name are skipped
            if (toolName.length() > 0) {
                String icon = tool.icon;
                gameToolList.add(new GameTool(toolName, link, icon));
            }
        }
        // The mapped package name is the key into the saved nodes. Each stored value is a Pair
        // whose second element is used as the current zone.
        String mappedPackageName = PackageNameMapper.mapPackageName(packageName);
        Map nodeMap = MapsKt.toMutableMap(NodeStore.loadNodes());
        Zone autoZone = AutoZoneHolder.AUTO_ZONE;
        Zone currentServer;
        if (nodeMap.containsKey(mappedPackageName)) {
            Object node = nodeMap.get(mappedPackageName);
            // A key that is present with a null value throws here, rather than falling back to the
            // auto zone.
            Intrinsics.checkNotNull(node);
            currentServer = (Zone) ((Pair) node).getSecond();
        } else {
            currentServer = autoZone;
        }
        // If the saved or default zone displays the same as the auto zone, the first listed zone
        // is used instead; when zones is empty, including after a zone parse failure, the saved or
        // default zone is kept.
        Zone currentServer2 = Intrinsics.areEqual(autoZone.display, currentServer.display) && !zones.isEmpty() ? (Zone) zones.get(0) : currentServer;
        // Non-numeric ids become 0. Examples: "42" gives 42, while "abc" or "" gives 0.
        Integer intOrNull = StringsKt.toIntOrNull(gameId);
        int id = intOrNull != null ? intOrNull.intValue() : 0;
        // A new LinkedHashMap is made for each parsed game, so no two results share this map.
        LinkedHashMap extra = new LinkedHashMap<>();
        return new ServiceGameInfo(gameId, gameName, gameTag, gameIcon, zones, originGameTool, terminalInfo, weight, nameDesc, gameLink, androidTerminalInfo, packageName, downloadLink, channelPackageNameList, name, tag, desc, gameToolList, currentServer2, id, extra);
    }

    static {
        // Tag under which the raw description and every parse failure in this class are logged.
        Logger2 logger2 = new Logger2("ServiceGameInfoLog");
        LOG = logger2;
    }
}
