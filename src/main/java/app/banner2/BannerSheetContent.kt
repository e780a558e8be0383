/*
 * Chooses between two sheet bodies by kind and casts its loosely typed constructor arguments to
 * what that branch needs. Kind 0 lays out a horizontal banner list sized from the width
 * constraints, with a tracker for seen items and a builder for item content. Any other kind shows
 * a pay-channel footer and a close icon in a nested-scroll box, and both close the sheet by
 * setting the shared MutableState to false. A wrong outer type fails with a ClassCastException at
 * the cast, but element and parameter types are not checked there.
 */
package app.banner2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.dimens.BannerContentPadding
import app.home.sections.MiniGameItemUiModel
import app.list.BannerBoxAction
import app.model.DisplayPayChannel as VipPayChannel
import app.model.VipPayChannelUiState
import app.theme.ThemeColors
import app.vip.SheetFooter
import app.vip.sheetNestedScrollConnection
import com.obsator.R

/**
 * Each parameter's meaning depends on kind. In kind 0, onDismiss is the visibility callback,
 * selected the seen-keys set, colors the item Shape and sheetState the per-item composable;
 * otherwise they are the select callback, the chosen channel, ThemeColors and the MutableState
 * that shows the sheet.
 */
class BannerSheetContent(
    private val data: Any,
    private val selected: Any?,
    private val onDismiss: Function<*>,
    private val colors: Any,
    private val sheetState: Any,
    private val kind: Int,
) : @Composable (Any) -> Unit {
    @Composable
    override fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                val scope = scope as BoxWithConstraintsScope
                val items = data as List<MiniGameItemUiModel>
                val previousSelected = selected as MutableSet<String>
                val onVisible = onDismiss as (MiniGameItemUiModel, Int) -> Unit
                // Banners take 80% of the available width, so a width of 360 dp gives 288 dp.
                val imageWidth = scope.maxWidth * 0.8f
                // The list height follows from that width: 288 / 300 * 169 = 162.24 dp.
                BannerList(
                    // Keeps the 300:169 banner aspect ratio.
                    Modifier.height(imageWidth / 300 * 169),
                    null,
                    null,
                    contentPadding = PaddingValues(horizontal = BannerContentPadding),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    onVisibleItemsChanged =
                        remember(
                            items,
                            previousSelected,
                            onVisible,
                        ) {
                            // A new tracker is built only when one of these keys changes; while
                            // the same set is passed in, items already reported stay reported even
                            // across a rebuilt tracker.
                            VisibleItemTracker(
                                items,
                                previousSelected,
                                onVisible,
                            )
                        },
                    itemContent =
                        remember(
                            items,
                            imageWidth,
                            colors,
                            sheetState,
                        ) {
                            // imageWidth is one of the keys, so a change in the constraints
                            // rebuilds the item content at the new size.
                            BannerBoxAction(
                                items,
                                imageWidth,
                                colors as Shape,
                                sheetState as @Composable (MiniGameItemUiModel) -> Unit,
                            )
                        },
                )
            }

            else -> {
                val themeColors = colors as ThemeColors
                val showSheet = sheetState as MutableState<Boolean>
                val onSelect = onDismiss as (Any?) -> Unit
                // The nested-scroll connection sits on the box that holds both the footer and the
                // close icon.
                Box(modifier = Modifier.nestedScroll(sheetNestedScrollConnection)) {
                    SheetFooter(
                        data as VipPayChannelUiState,
                        selected as VipPayChannel?,
                        onCloseClick =
                            remember(onSelect) {
                                { channel: Any? ->
                                    onSelect(channel)
                                    // Choosing a channel first hands it to onSelect and then hides
                                    // the sheet, so the callback runs before the state changes.
                                    showSheet.value = false
                                }
                            },
                    )
                    // The outer 12 dp padding lies outside the click area and the inner 4 dp
                    // inside it, so the tap target is 24 dp and the icon is drawn at 16 dp.
                    Icon(
                        painter = painterResource(R.drawable.icon_close),
                        contentDescription = "close",
                        modifier =
                            Modifier
                                .align(Alignment.TopEnd)
                                .padding(12.dp)
                                .size(24.dp)
                                .clickable(interactionSource = null, indication = null) {
                                    // Closing through the icon only hides the sheet, does not call
                                    // onSelect, and shows no press indication.
                                    showSheet.value = false
                                }.padding(4.dp),
                        tint = themeColors.iconTint,
                    )
                }
            }
        }
    }
}
