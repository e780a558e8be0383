/*
 * Holds one game's fields (ids, per-language text maps, zones, tool lists, terminal entries, a
 * report map) as a Parcelable value. The constructor null-checks most references. equals, hashCode
 * and toString cover every constructor field. writeToParcel flattens the fields in declaration
 * order: maps as a count plus key and value strings, Zone, OriginGameTool and GameTool lists as a
 * count plus each item written inline, and androidInfo behind a presence flag.
 * presentationLanguage can be set after construction and is left out of equality, hashing,
 * toString and the parcel.
 */
package com.obsator.booster;

import android.os.Parcel;
import android.os.Parcelable;
import util.StringUtils;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import app.serviceinfo.BoosterParcelCreator;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceGameInfo implements Parcelable {
   public final String gameId;
   /**
    * Written to the parcel as its size followed by each key and value string. gameTagAllLanguage,
    * gameDescAllLanguage and reportMap use the same layout.
    */
   public final Map<String, String> gameNameAllLanguage;
   public final Map<String, String> gameTagAllLanguage;
   public final String gameIcon;
   public final List<Zone> zone;
   public final List<OriginGameTool> originGameTool;
   /**
    * Each value is a TerminalInfo written inline right after its String key, with no presence
    * flag, so values must be non-null.
    */
   public final Map<String, TerminalInfo> terminalList;
   public final int weight;
   public final Map<String, String> gameDescAllLanguage;
   public final String gameDescUrl;
   /**
    * May be null. hashCode counts a null as 0, and writeToParcel writes a 0 flag instead of its
    * fields.
    */
   public final TerminalInfo androidInfo;
   public final String packageName;
   public final String downloadLink;
   public final List<String> channelPackageName;
   public final String gameName;
   public final String gameTag;
   public final String gameDesc;
   public final ArrayList<GameTool> gameTools;
   /**
    * Not final, yet part of equals and hashCode, so reassigning it changes the hash of an object
    * already stored in a hash collection. It must also stay non-null, because writeToParcel writes
    * it without a presence flag.
    */
   public Zone currentServer;
   public final int gameIdInt;
   /**
    * A LinkedHashMap iterates in insertion order, so its entries reach the parcel in the order
    * they were added.
    */
   public final LinkedHashMap<String, String> reportMap;
   /** The language the presentation texts (name, tag, description) are in, when known (GameCache keeps one language). */
   public String presentationLanguage = "";
   /**
    * The same BoosterParcelCreator class also backs TerminalInfo (4) and Zone (5). Each type
    * passes its own number.
    */
   public static final Creator<ServiceGameInfo> CREATOR = new BoosterParcelCreator(3);

   /**
    * Fields without an Intrinsics.checkNotNullParameter call (the language maps, androidInfo, gameTools, reportMap) are
    * stored as given, but equals, hashCode and writeToParcel dereference all of them except
    * androidInfo.
    */
   public ServiceGameInfo(String gameId, Map<String, String> gameNameAllLanguage, Map<String, String> gameTagAllLanguage, String gameIcon, List<Zone> zone, List<OriginGameTool> originGameTool, Map<String, TerminalInfo> terminalList, int weight, Map<String, String> gameDescAllLanguage, String gameDescUrl, TerminalInfo androidInfo, String packageName, String downloadLink, List<String> channelPackageName, String gameName, String gameTag, String gameDesc, ArrayList<GameTool> gameTools, Zone currentServer, int gameIdInt, LinkedHashMap<String, String> reportMap) {
      // Each check throws at construction and names the offending parameter. Later methods can
      // then dereference these fields without guards.
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(gameIcon, "gameIcon");
      Intrinsics.checkNotNullParameter(zone, "zone");
      Intrinsics.checkNotNullParameter(originGameTool, "originGameTool");
      Intrinsics.checkNotNullParameter(terminalList, "terminalList");
      Intrinsics.checkNotNullParameter(gameDescAllLanguage, "gameDescAllLanguage");
      Intrinsics.checkNotNullParameter(gameDescUrl, "gameDescUrl");
      Intrinsics.checkNotNullParameter(packageName, "packageName");
      Intrinsics.checkNotNullParameter(downloadLink, "downloadLink");
      Intrinsics.checkNotNullParameter(channelPackageName, "channelPackageName");
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(gameTag, "gameTag");
      Intrinsics.checkNotNullParameter(gameDesc, "gameDesc");
      Intrinsics.checkNotNullParameter(currentServer, "currentServer");
      this.gameId = gameId;
      this.gameNameAllLanguage = gameNameAllLanguage;
      this.gameTagAllLanguage = gameTagAllLanguage;
      this.gameIcon = gameIcon;
      this.zone = zone;
      this.originGameTool = originGameTool;
      this.terminalList = terminalList;
      this.weight = weight;
      this.gameDescAllLanguage = gameDescAllLanguage;
      this.gameDescUrl = gameDescUrl;
      this.androidInfo = androidInfo;
      this.packageName = packageName;
      this.downloadLink = downloadLink;
      this.channelPackageName = channelPackageName;
      this.gameName = gameName;
      this.gameTag = gameTag;
      this.gameDesc = gameDesc;
      this.gameTools = gameTools;
      this.currentServer = currentServer;
      this.gameIdInt = gameIdInt;
      this.reportMap = reportMap;
   }

   @Override
   public final boolean equals(Object other) {
      // Identity returns true first. Otherwise the other object must be a ServiceGameInfo whose
      // every constructor field matches, checked in declaration order and stopping at the first
      // difference. presentationLanguage is not compared, so two infos that differ only there are
      // equal.
      if (this != other) {
         if (other instanceof ServiceGameInfo) {
            ServiceGameInfo info = (ServiceGameInfo)other;
            if (!Intrinsics.areEqual(this.gameId, info.gameId) || !this.gameNameAllLanguage.equals(info.gameNameAllLanguage) || !this.gameTagAllLanguage.equals(info.gameTagAllLanguage) || !Intrinsics.areEqual(this.gameIcon, info.gameIcon) || !Intrinsics.areEqual(this.zone, info.zone) || !Intrinsics.areEqual(this.originGameTool, info.originGameTool) || !Intrinsics.areEqual(this.terminalList, info.terminalList) || this.weight != info.weight || !Intrinsics.areEqual(this.gameDescAllLanguage, info.gameDescAllLanguage) || !Intrinsics.areEqual(this.gameDescUrl, info.gameDescUrl) || !Intrinsics.areEqual(this.androidInfo, info.androidInfo) || !Intrinsics.areEqual(this.packageName, info.packageName) || !Intrinsics.areEqual(this.downloadLink, info.downloadLink) || !Intrinsics.areEqual(this.channelPackageName, info.channelPackageName) || !Intrinsics.areEqual(this.gameName, info.gameName) || !Intrinsics.areEqual(this.gameTag, info.gameTag) || !Intrinsics.areEqual(this.gameDesc, info.gameDesc) || !this.gameTools.equals(info.gameTools) || !Intrinsics.areEqual(this.currentServer, info.currentServer) || this.gameIdInt != info.gameIdInt || !this.reportMap.equals(info.reportMap)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Folds the fields in the same order as equals, multiplying the running value by 31 at each
      // step. Objects that equals accepts therefore hash alike. presentationLanguage is left out
      // here too.
      int hash = this.gameId.hashCode() * 31;
      hash = (this.gameNameAllLanguage.hashCode() + hash) * 31;
      hash = StringUtils.mixHash((this.gameTagAllLanguage.hashCode() + hash) * 31, 31, this.gameIcon);
      hash = com.tencent.beacon.pack.d_2.j(this.zone, hash, 31);
      hash = com.tencent.beacon.pack.d_2.j(this.originGameTool, hash, 31);
      // weight is added as a raw int between two multiplications. If the terminalList hash plus
      // the running value is 2 and weight is 5, the result is (2 * 31 + 5) * 31 = 2077.
      hash = ((this.terminalList.hashCode() + hash) * 31 + this.weight) * 31;
      hash = StringUtils.mixHash((this.gameDescAllLanguage.hashCode() + hash) * 31, 31, this.gameDescUrl);
      TerminalInfo androidInfo = this.androidInfo;
      // A null androidInfo adds 0, matching the null-tolerant comparison in equals.
      hash = StringUtils.mixHash(StringUtils.mixHash((hash + (androidInfo == null ? 0 : androidInfo.hashCode())) * 31, 31, this.packageName), 31, this.downloadLink);
      hash = StringUtils.mixHash(StringUtils.mixHash(StringUtils.mixHash(com.tencent.beacon.pack.d_2.j(this.channelPackageName, hash, 31), 31, this.gameName), 31, this.gameTag), 31, this.gameDesc);
      hash = (this.gameTools.hashCode() + hash) * 31;
      // gameIdInt enters as a raw int, like weight. reportMap's hash is then added last, with no
      // final multiplication.
      hash = ((this.currentServer.hashCode() + hash) * 31 + this.gameIdInt) * 31;
      return this.reportMap.hashCode() + hash;
   }

   @Override
   public final String toString() {
      Zone currentServer = this.currentServer;
      // Lists each constructor field in declaration order and omits presentationLanguage.
      StringBuilder builder = new StringBuilder("ServiceGameInfo(gameId=");
      builder.append(this.gameId);
      builder.append(", gameNameAllLanguage=");
      builder.append(this.gameNameAllLanguage);
      builder.append(", gameTagAllLanguage=");
      builder.append(this.gameTagAllLanguage);
      builder.append(", gameIcon=");
      builder.append(this.gameIcon);
      builder.append(", zone=");
      builder.append(this.zone);
      builder.append(", originGameTool=");
      builder.append(this.originGameTool);
      builder.append(", terminalList=");
      builder.append(this.terminalList);
      builder.append(", weight=");
      builder.append(this.weight);
      builder.append(", gameDescAllLanguage=");
      builder.append(this.gameDescAllLanguage);
      builder.append(", gameDescUrl=");
      builder.append(this.gameDescUrl);
      builder.append(", androidInfo=");
      builder.append(this.androidInfo);
      builder.append(", packageName=");
      builder.append(this.packageName);
      builder.append(", downloadLink=");
      builder.append(this.downloadLink);
      builder.append(", channelPackageName=");
      builder.append(this.channelPackageName);
      builder.append(", gameName=");
      builder.append(this.gameName);
      builder.append(", gameTag=");
      builder.append(this.gameTag);
      builder.append(", gameDesc=");
      builder.append(this.gameDesc);
      builder.append(", gameTools=");
      builder.append(this.gameTools);
      builder.append(", currentServer=");
      builder.append(currentServer);
      builder.append(", gameIdInt=");
      builder.append(this.gameIdInt);
      builder.append(", reportMap=");
      builder.append(this.reportMap);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public final int describeContents() {
      // 0 means the parcel holds no file descriptors.
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "dest");
      // Fields go out in declaration order. A reader must consume them in exactly this order and
      // with the same counts, or every later field shifts. presentationLanguage is not written.
      parcel.writeString(this.gameId);
      Map<String, String> nameMap = this.gameNameAllLanguage;
      // Map layout is the count, then key and value per entry. A two-entry map writes 2, k1, v1,
      // k2, v2 in the map's iteration order.
      parcel.writeInt(nameMap.size());
      for (Map.Entry<String, String> entry : nameMap.entrySet()) {
         parcel.writeString(entry.getKey());
         parcel.writeString(entry.getValue());
      }

      Map<String, String> tagMap = this.gameTagAllLanguage;
      parcel.writeInt(tagMap.size());
      for (Map.Entry<String, String> entry : tagMap.entrySet()) {
         parcel.writeString(entry.getKey());
         parcel.writeString(entry.getValue());
      }

      parcel.writeString(this.gameIcon);
      List<Zone> zones = this.zone;
      parcel.writeInt(zones.size());
      // Each Zone writes its two strings inline with no type or null marker, so a null element
      // would throw here.
      for (Zone item : zones) {
         item.writeToParcel(parcel, flags);
      }

      List<OriginGameTool> originTools = this.originGameTool;
      // Same count-then-items layout as zones, with each tool writing itself.
      parcel.writeInt(originTools.size());
      for (OriginGameTool tool : originTools) {
         tool.writeToParcel(parcel, flags);
      }

      Map<String, TerminalInfo> terminals = this.terminalList;
      parcel.writeInt(terminals.size());
      for (Map.Entry<String, TerminalInfo> entry : terminals.entrySet()) {
         parcel.writeString(entry.getKey());
         // The TerminalInfo's three strings follow its key directly.
         entry.getValue().writeToParcel(parcel, flags);
      }

      parcel.writeInt(this.weight);
      Map<String, String> descMap = this.gameDescAllLanguage;
      parcel.writeInt(descMap.size());
      for (Map.Entry<String, String> entry : descMap.entrySet()) {
         parcel.writeString(entry.getKey());
         parcel.writeString(entry.getValue());
      }

      parcel.writeString(this.gameDescUrl);
      TerminalInfo androidInfo = this.androidInfo;
      // The 0/1 flag lets a null androidInfo round-trip. Null writes only 0, while a value writes
      // 1 and then its three strings.
      if (androidInfo == null) {
         parcel.writeInt(0);
      } else {
         parcel.writeInt(1);
         androidInfo.writeToParcel(parcel, flags);
      }

      parcel.writeString(this.packageName);
      parcel.writeString(this.downloadLink);
      // writeStringList stores the list size and then each string.
      parcel.writeStringList(this.channelPackageName);
      parcel.writeString(this.gameName);
      parcel.writeString(this.gameTag);
      parcel.writeString(this.gameDesc);
      ArrayList<GameTool> tools = this.gameTools;
      // gameTools uses the count-then-items layout as well. Like the maps it is not null-checked,
      // so a null list throws at size().
      parcel.writeInt(tools.size());
      for (GameTool tool : tools) {
         tool.writeToParcel(parcel, flags);
      }

      // Written without a flag, so this relies on currentServer still being non-null at write
      // time.
      this.currentServer.writeToParcel(parcel, flags);
      parcel.writeInt(this.gameIdInt);
      LinkedHashMap<String, String> report = this.reportMap;
      // reportMap closes the layout, with its entries in insertion order.
      parcel.writeInt(report.size());
      for (Map.Entry<String, String> entry : report.entrySet()) {
         parcel.writeString(entry.getKey());
         parcel.writeString(entry.getValue());
      }
   }
}
