package app.item

import app.ui.delegates.LazyDefaultsFactory

/**
 * The row types of the game lists, each with the factory that makes its ViewHolderFactory
 * (LazyDefaultsFactory kinds 13 to 15: boost game, recommended normal game, recommended podium game).
 */
object ItemRegistry {
    val entries: List<Pair<ItemType, () -> Any?>> = listOf(
        ItemType.TYPE_BOOST_GAME to LazyDefaultsFactory(13),
        ItemType.TYPE_RECOMMEND_NORMAL_GAME to LazyDefaultsFactory(14),
        ItemType.TYPE_RECOMMEND_PODIUM_GAME to LazyDefaultsFactory(15),
    )
}
