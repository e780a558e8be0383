package app.dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Horizontal padding of the banner list in the mini-game sheet. */
val BannerContentPadding: Dp = 16.dp
