/*
 * Renders one pager page. It maps the raw pager index onto the page list with wrapIndex, reports
 * the page once it becomes the current page, and draws the caller's content in a full-size box
 * whose graphics layer is set up from the pager state. The shared pageKeys set stops repeat
 * reports across recompositions and revisits.
 */
package app.banner2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import app.model.RankedItem
import app.pager.GameClickHandlerPage

class BannerPagerPage(
    private val pages: List<RankedItem>,
    private val pageLabels: List<String>,
    private val pageAction: (RankedItem, Int) -> Unit,
    private val pageKeys: MutableSet<String>,
    private val pageContent: @Composable BoxScope.(RankedItem, Int, Boolean) -> Unit,
) : (PagerScope, Int, PagerState, RankedItem) -> Unit {
    @Composable
    override operator fun invoke(
        p1: PagerScope,
        p2: Int,
        pagerState: PagerState,
        item: RankedItem,
    ) {
        val virtualPage = wrapIndex(p2, pages.size)
        // pageNumber is 1-based, so virtual page 0 is reported as page 1.
        val pageNumber = virtualPage + 1
        val isCentered = pagerState.currentPage == p2

        if (isCentered) {
            // The key joins the label and the 1-based number: label promo at virtual page 2 gives
            // promo@3, and the same label at another position is a separate key.
            val itemId = pageLabels[virtualPage].toString() + "@" + pageNumber
            // The effect restarts only when the key or the callback changes, and even then the
            // shared set blocks a second report, so returning to a page already reported sends
            // nothing.
            LaunchedEffect(itemId, pageAction) {
                // Reports each label and position only once.
                if (pageKeys.add(itemId)) {
                    pageAction(item, pageNumber)
                }
            }
        }
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .graphicsLayer(remember(pagerState, p2) { GameClickHandlerPage(pagerState, p2) }),
        ) {
            pageContent(item, pageNumber, isCentered)
        }
    }
}
