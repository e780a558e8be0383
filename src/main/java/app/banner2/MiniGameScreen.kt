package app.banner2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.sections.MiniGameItemUiModel
import app.home.sections.MiniGameTabUiModel
import com.obsator.R
import compose.layout.Modifier2

/**
 * The category tabs of "what we are playing": one per category of the played games (a game's desc
 * is its category name), in the order they first appear.
 */
fun playingTabs(games: List<*>): List<MiniGameTabUiModel> =
    games.filterIsInstance<MiniGameItemUiModel>()
        .filter { it.desc.isNotBlank() }
        .distinctBy { it.desc }
        .map { MiniGameTabUiModel(it.desc, it.icon, it.desc) }

/**
 * The row of "what we are playing" category tabs above the tab's games; the selected tab is
 * highlighted, and a tap hands the tab to onTabSelected. modifier is of the program's own modifier
 * type, which the stand-in's layout nodes do not hold.
 */
fun horizontalList(
    tab: MiniGameTabUiModel?,
    games: List<*>,
    modifier: Modifier2,
    onTabSelected: (Any?) -> Any?,
    composer: Composer,
    changed: Int,
) {
    composer.startReplaceGroup(-1150612396)
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        for (category in playingTabs(games)) {
            composer.startMovableGroup(-1150611981, category.id)
            val selected = category.id == tab?.id
            Text(
                category.name,
                modifier = Modifier.clickable { onTabSelected(category) }.padding(horizontal = 8.dp, vertical = 4.dp),
                color = if (selected) Color(0xFF0886FB) else Color(0xFF666666),
            )
            composer.endMovableGroup()
        }
    }
    composer.endReplaceGroup()
}

/**
 * Hands each item of [items] to [onExposure] with its index, once per item for as long as this place
 * of the composition stays (the Compose stand-in composes every item, so each counts as shown).
 */
private fun reportShown(items: List<*>, onExposure: (Any?, Any?) -> Any?, composer: Composer) {
    var remembered = composer.rememberedValue()
    if (remembered === androidx.compose.runtime.o.a) {
        remembered = HashSet<Any?>()
        composer.updateRememberedValue(remembered)
    }
    @Suppress("UNCHECKED_CAST")
    val shown = remembered as MutableSet<Any?>
    items.forEachIndexed { index, item ->
        if (shown.add(item)) onExposure(item, index)
    }
}

/** One game of a section: its name over its description; a tap hands the game and its index to onPlay. */
private fun gameTile(game: MiniGameItemUiModel, index: Int, onPlay: (Any?, Any?) -> Any?) {
    Column(modifier = Modifier.clickable { onPlay(game, index) }.padding(8.dp)) {
        Text(game.name, color = Color.White, fontSize = 14.sp, maxLines = 1)
        if (game.desc.isNotEmpty()) {
            Text(game.desc, color = Color(0xFFB0BEC5), fontSize = 12.sp, maxLines = 1)
        }
    }
}

/** A section's title row: the title, and when [onClear] is given a "clear" word that runs it. */
private fun sectionTitle(title: String, onClear: (() -> Any?)?) {
    Row(horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier.padding(horizontal = 16.dp)) {
        Text(title, color = Color.White, fontSize = 16.sp)
        if (onClear != null) {
            Text(currentComposer.consume(LocalContext).getString(R.string.mini_game_clear),
                modifier = Modifier.clickable { onClear() }, color = Color(0xFF999999), fontSize = 12.sp)
        }
    }
}

/**
 * The mini-game tab's banner: one page per item of [items] (keyed by [key]), each drawn by
 * [pageContent] (box scope, item, index, whether it is the page shown now, composer, changed); the
 * first page is the one shown. [autoScroll] and [autoScrollMillis] are the pager's automatic turning
 * (the Compose stand-in lays out and turns nothing); [modifier] is of the program's own modifier
 * type, which the stand-in's layout nodes do not hold. Each page is reported to [onExposure] with
 * its index.
 */
fun bannerList(
    items: List<*>,
    key: (Any?) -> Any?,
    autoScroll: Boolean,
    autoScrollMillis: Long,
    modifier: Modifier2?,
    onExposure: (Any?, Any?) -> Any?,
    pageContent: Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>,
    composer: Composer,
    changed: Int,
) {
    composer.startReplaceGroup(-959805120)
    Column {
        items.forEachIndexed { index, item ->
            composer.startMovableGroup(-959804900, key(item))
            Box { pageContent(this, item, index, index == 0, composer, 0) }
            composer.endMovableGroup()
        }
    }
    reportShown(items, onExposure, composer)
    composer.endReplaceGroup()
}

/**
 * The "recently played" section: [title] with a word that clears the list ([onClear]), then a row of
 * the games of [items]; a tap on a game hands it and its index to [onPlay]. [modifier] is of the
 * program's own modifier type, which the stand-in's layout nodes do not hold.
 */
fun listWithClear(
    title: String,
    items: List<*>,
    modifier: Modifier2,
    onClear: () -> Any?,
    onExposure: (Any?, Any?) -> Any?,
    onPlay: (Any?, Any?) -> Any?,
    composer: Composer,
    changed: Int,
) {
    composer.startReplaceGroup(1680602300)
    Column {
        sectionTitle(title, onClear)
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), modifier = Modifier.padding(horizontal = 16.dp)) {
            items.forEachIndexed { index, game ->
                composer.startMovableGroup(1680602400, (game as MiniGameItemUiModel).id)
                gameTile(game, index, onPlay)
                composer.endMovableGroup()
            }
        }
    }
    reportShown(items, onExposure, composer)
    composer.endReplaceGroup()
}

/**
 * A section of the mini-game tab: [title], then each game of [items] drawn by [itemContent], which is
 * handed the game with its index (an IndexedValue), the composer and the changed flags. [modifier] is
 * of the program's own modifier type, which the stand-in's layout nodes do not hold.
 */
fun section(
    title: String,
    items: List<*>,
    modifier: Modifier2?,
    onExposure: (Any?, Any?) -> Any?,
    itemContent: Function3<Any?, Any?, Any?, Any?>,
    composer: Composer,
    changed: Int,
) {
    composer.startReplaceGroup(1680629700)
    Column {
        sectionTitle(title, null)
        items.forEachIndexed { index, game ->
            composer.startMovableGroup(1680629800, (game as MiniGameItemUiModel).id)
            itemContent(IndexedValue(index, game), composer, 0)
            composer.endMovableGroup()
        }
    }
    reportShown(items, onExposure, composer)
    composer.endReplaceGroup()
}

/**
 * A titled section of the mini-game tab: [title], then the games of [items] two to a row; a tap on a
 * game hands it and its index to [onPlay]. [modifier] is of the program's own modifier type, which
 * the stand-in's layout nodes do not hold.
 */
fun titledSection(
    title: String,
    items: List<*>,
    modifier: Modifier2?,
    onExposure: (Any?, Any?) -> Any?,
    onPlay: (Any?, Any?) -> Any?,
    composer: Composer,
    changed: Int,
) {
    composer.startReplaceGroup(1680651700)
    Column {
        sectionTitle(title, null)
        items.withIndex().chunked(2).forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp), modifier = Modifier.padding(horizontal = 16.dp)) {
                for ((index, game) in row) {
                    composer.startMovableGroup(1680651800, (game as MiniGameItemUiModel).id)
                    gameTile(game, index, onPlay)
                    composer.endMovableGroup()
                }
            }
        }
    }
    reportShown(items, onExposure, composer)
    composer.endReplaceGroup()
}
