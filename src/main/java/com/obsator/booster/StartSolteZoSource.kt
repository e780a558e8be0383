/*
 * Lists the parcelable start sources, some of which carry data, and gives each one a text label
 * through sourceName.
 */
package com.obsator.booster

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class StartSolteZoSource : Parcelable {
  @Parcelize
  object ActiveClick : StartSolteZoSource()

  @Parcelize
  object NodeDialogBtn : StartSolteZoSource()

  @Parcelize
  object NodeDialogSelectOther : StartSolteZoSource()

  @Parcelize
  data class NodeDialog(
    val lastSource: StartSolteZoSource?,
  ) : StartSolteZoSource()

  @Parcelize
  object Default : StartSolteZoSource()

  @Parcelize
  data class ActiveClickByFail(
    val failure: ConnectFailureReason
  ) : StartSolteZoSource()

  @Parcelize
  data class GuideDefault(
    val serviceConfigSource: String,
  ) : StartSolteZoSource()

  /**
   * GuideDefault gives "GuideDefault" when its config source is empty and "Guide-x" otherwise.
   * ActiveClickByFail appends failure.string(). NodeDialog nests its previous source's label
   * recursively, so NodeDialog(ActiveClick) gives "NodeDialog-ActiveClick". Every other case uses
   * its class's simple name.
   */
  val sourceName:String
    get() {
      return when (this) {
        is GuideDefault -> serviceConfigSource.run {
          if (isEmpty()) "GuideDefault" else "Guide-$this"
        }
        is ActiveClickByFail -> "ActiveClickFail-" + failure.string()
        is NodeDialog -> lastSource?.let { "NodeDialog-${it.sourceName}" } ?: "NodeDialog"
        else -> javaClass.simpleName
      }
    }
}
