/*
 * Holds a game's display data, zones, tools and per-terminal package info, and writes it to a
 * parcel. The secondary constructor derives the Android fields from the "android" entry of
 * terminalList and picks currentServer from the saved server selection. writeToParcel writes
 * fields in a fixed order. It puts a count before each list and map and a 0/1 flag before the
 * nullable androidInfo, so a reader must consume them in that same order.
 */
package com.obsator.booster

import android.os.Parcel
import android.os.Parcelable
import language.LazyFactory
import app.packagemap.PackageNameMapper
import app.parcel2.ParcelCreator
import zones.ServerZones
import zones.ZoneDefaults

data class ServiceGameInfo(
  val gameId: String,//gameId
  val gameName: String,//gameName
  val gameTag: String,//gameTag
  val gameIcon: String,//gameIcon
  val zone: List<Zone>,//zone列表，一般挪用时默认zone为第一个
  val gameTools: List<GameTool>,
  val terminalList: Map<String, TerminalInfo>,
  val weight: Int,
  val gameDesc: String = "",
  val gameDescUrl: String = "",
  val androidInfo: TerminalInfo?,
  val packageName: String,
  val downloadLink: String,
  val channelPackageName: List<String>,
  val currentServer: Zone,
  val gameIdInt: Int,
  val presentationLanguage: String,
) : Parcelable {
  /**
   * With no "android" entry, androidInfo is null and the package name, download link and channel
   * list are empty. gameIdInt is 0 for a non-numeric gameId: "abc" gives 0, "42" gives 42. zone
   * must be non-empty when no server is selected, because zone[0] is read then.
   */
  constructor(
    gameId: String,//gameId
    gameName: String,//gameName
    gameTag: String,//gameTag
    gameIcon: String,//gameIcon
    zone: List<Zone>,//zone列表，一般挪用时默认zone为第一个
    gameTools: List<GameTool>,
    terminalList: Map<String, TerminalInfo>,
    weight: Int,
    gameDesc: String = "",
    gameDescUrl: String = "",
    presentationLanguage: String = LazyFactory.defaultLanguage()
  ) : this(
    gameId = gameId,
    gameName = gameName,
    gameTag = gameTag,
    gameIcon = gameIcon,
    zone = zone,
    gameTools = gameTools,
    terminalList = terminalList,
    weight = weight,
    gameDesc = gameDesc,
    gameDescUrl = gameDescUrl,
    androidInfo = terminalList["android"],
    packageName = terminalList["android"]?.packageName ?: "",
    downloadLink = terminalList["android"]?.downloadLink ?: "",
    channelPackageName = terminalList["android"].channelPackageNames(),
    currentServer = PackageNameMapper.resolveMainPackage(terminalList["android"]?.packageName ?: "").let { mainPackage ->
      val serverMap = linkedMapOf(*ServerZones.selected())
      // A package missing from the selection map gets UNSET, and the check against it compares
      // display text only.
      val unset = ZoneDefaults.UNSET
      // Map values are pairs whose second element is the Zone; the !! holds because containsKey
      // was checked just before.
      val selected = if (serverMap.containsKey(mainPackage)) serverMap[mainPackage]!!.second else unset
      // no server chosen for this game: fall back to its first zone
      if (unset.display == selected.display) zone[0] else selected
    },
    gameIdInt = gameId.toIntOrNull() ?: 0,
    presentationLanguage = presentationLanguage
  )

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(gameId)
    dest.writeString(gameName)
    dest.writeString(gameTag)
    dest.writeString(gameIcon)
    // Each list and the map are preceded by their size so the reader knows how many elements
    // follow.
    dest.writeInt(zone.size)
    zone.forEach { it.writeToParcel(dest, flags) }
    dest.writeInt(gameTools.size)
    gameTools.forEach { it.writeToParcel(dest, flags) }
    dest.writeInt(terminalList.size)
    // Each map entry is written as its key string followed by the TerminalInfo's own fields.
    terminalList.forEach { (t, u) ->
      dest.writeString(t)
      u.writeToParcel(dest, flags)
    }
    dest.writeInt(weight)
    dest.writeString(gameDesc)
    dest.writeString(gameDescUrl)
    // A flag of 0 or 1 tells the reader whether androidInfo's fields follow.
    if (androidInfo == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      androidInfo.writeToParcel(dest, flags)
    }
    dest.writeString(packageName)
    dest.writeString(downloadLink)
    dest.writeStringList(channelPackageName)
    // currentServer is non-null, so it is written without a presence flag.
    currentServer.writeToParcel(dest, flags)
    dest.writeInt(gameIdInt)
    dest.writeString(presentationLanguage)
  }

  companion object {
    @JvmField
    val CREATOR = ParcelCreator(3)

    /**
     * Turns a null list into an empty list and otherwise returns a copy made by toList.
     */
    fun List<String>?.list(): List<String> {
      return if (this == null) {
        emptyList()
      } else {
        toList()
      }
    }

    /**
     * For example, " a,b " is trimmed to "a,b" and split into [a, b]. A null or empty value gives
     * an empty list. Only the outer whitespace is trimmed, so "a, b" yields "a" and " b".
     */
    private fun TerminalInfo?.channelPackageNames(): List<String> {
      return this?.channelPackageName
        //channel包名一般只有一个，但也支持多个，用csv
        ?.takeIf { it.isNotEmpty() }
        ?.trim()
        ?.split(",")
        .list()
    }
  }
}
