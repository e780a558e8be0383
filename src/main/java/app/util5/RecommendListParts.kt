package app.util5

import app.item.ItemData
import app.minigame.adapter.MultiItemGameAdapter
import com.obsator.booster.ServiceGameInfo
import com.obsator.page.recommend.RecommendFragment

/** The recommend page's game list adapter: the fragment's MultiItemGameAdapter, the content of its adapterHolder. */
val RecommendFragment.gameAdapter: MultiItemGameAdapter get() = exposureTracker

/** The rows the list shows now. */
val MultiItemGameAdapter.items: List<ItemData> get() = currentItems()

/** Appends a loaded page, leaving out games already listed. */
fun MultiItemGameAdapter.addAll(items: List<ItemData>) = appendUniqueItems(items)

/** Replaces the list with a first or refreshed page. */
fun MultiItemGameAdapter.submitList(items: List<ItemData>) = replaceItems(items)

/** The game's display name (ServiceGameInfo.gameName). */
val ServiceGameInfo.name: String? get() = gameName

/** The game's id (ServiceGameInfo.gameId), the row's unique id. */
val ServiceGameInfo.id: String get() = gameId
