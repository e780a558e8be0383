/*
 * Builds Compose pieces for a grid of cards: a shared clickable card shell, function and game
 * profile cards built on it, a profile summary row, an account binding input row and an outlined
 * text label. GridCard is the common frame. Each grid card function passes GridCard a no-argument
 * lambda that calls the caller's jumpOut with its own item, and also passes the content to draw
 * inside. GameProfileRow shows an avatar, the names and stat values, all drawn with OutlinedText.
 * BindAccountRow keeps the typed text in remembered state and hands it to onBind only when its
 * button is clicked.
 */
package app.appgrid

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.image.NetworkImage
import app.tools.FunctionGridItem
import app.tools.GameProfileItem
import app.tools.GridItem
import com.obsator.R

@Composable
fun FunctionGridCard(item: FunctionGridItem, jumpOut: (FunctionGridItem) -> Unit) {
    // Binding item here lets the no-argument GridCard click report which item was tapped. Function
    // cards are capped at 170dp tall.
    GridCard(item = item, jumpOut = { jumpOut(item) }, maxHeight = 170.dp) {
        FunctionCardContent(item, jumpOut)
    }
}

@Composable
fun GameProfileGridCard(
    item: GameProfileItem,
    onBind: (String) -> Unit,
    onUpdateTag: (GameProfileItem) -> Unit,
    jumpOut: (GameProfileItem) -> Unit
) {
    // No maxHeight is passed, so the profile card's height follows its content.
    GridCard(item = item, jumpOut = { jumpOut(item) }) {
        GameProfileCardContent(item, onUpdateTag, onBind)
    }
}

/**
 * The tag update callback takes no arguments, so the caller must already know which profile it
 * applies to.
 */
@Composable
fun GameProfileRow(item: GameProfileItem, onUpdateTag: () -> Unit) {
    val profileCard = item.profileCard
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only this avatar box reacts to taps, not the whole row. The settings icon sits in its
        // top-left corner, shifted 4dp up and left so it hangs over the 36dp avatar's edge.
        Box(modifier = Modifier.clickable { onUpdateTag() }) {
            NetworkImage(
                profileCard.iconUrl,
                null,
                Modifier.width(36.dp).height(36.dp).border(2.dp, Color.Black, RoundedCornerShape(0.dp)),
                ContentScale.Crop
            )
            Image(
                painter = painterResource(R.drawable.icon_setting_tools),
                contentDescription = "",
                modifier = Modifier.size(16.dp).align(Alignment.TopStart).offset((-4).dp, (-4).dp)
            )
        }
        // The fixed 75dp width, together with OutlinedText's single line and ellipsis, cuts long
        // names short so they cannot push the stats aside.
        Column(
            modifier = Modifier.width(75.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            OutlinedText(profileCard.nickname, fontSize = 12.sp, fontWeight = FontWeight.Bold)
            OutlinedText(profileCard.accountTag, fontSize = 11.sp, fontWeight = FontWeight.Bold)
        }
        // Draws a 1dp by 16dp vertical divider in faint white between the names and the stats.
        Box(
            modifier = Modifier.width(1.dp).height(16.dp).background(Color.White.copy(alpha = 0.1f))
        )
        // Only stats with a web icon and a non-blank value are shown, at most five of them.
        val validStats = profileCard.stats.toList().filter { stat ->
            !stat.iconUrl.isNullOrBlank() &&
                stat.iconUrl?.startsWith("http") == true &&
                !stat.value.isNullOrBlank()
        }
        // With seven valid stats, the first five are kept in their original stats order, and the
        // rest are dropped.
        val shownStats = if (validStats.size > 5) validStats.take(5) else validStats
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Every stat column has weight 1f, so the shown stats split the remaining row width
            // equally, for example three stats each take a third.
            for (stat in shownStats) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(0.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The filter above ensures iconUrl is a non-blank string starting with "http"
                    // by the time it is loaded here.
                    NetworkImage(stat.iconUrl, null, Modifier.size(20.dp), ContentScale.Crop)
                    OutlinedText(
                        stat.value,
                        Modifier.widthIn(36.dp, 50.dp),
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}

@Composable
fun BindAccountRow(onBind: (String) -> Unit) {
    // The typed text survives recomposition and starts empty. It is not cleared after onBind is
    // called.
    var input by remember { mutableStateOf("") }
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Box(
            modifier = Modifier
                .weight(1f)
                .height(32.dp)
                .background(Color.Black.copy(alpha = 0.3f), RoundedCornerShape(8.dp))
        ) {
            // The decoration box only draws the inner field, so the input has no placeholder or
            // inner padding of its own.
            BasicTextField(
                value = input,
                onValueChange = { input = it },
                textStyle = TextStyle(color = Color.White, fontSize = 12.sp),
                singleLine = true,
                decorationBox = { innerTextField -> innerTextField() }
            )
        }
        // A transparent container colour lets the gradient background modifier show through.
        // onBind receives the raw input, which may be empty or contain spaces.
        Button(
            onClick = { onBind(input) },
            modifier = Modifier
                .background(
                    Brush.horizontalGradient(listOf(Color(0xFF0886FB), Color(0xFF046AF7))),
                    RoundedCornerShape(32.dp)
                )
                .height(32.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
            contentPadding = PaddingValues(horizontal = 16.dp)
        ) {
        }
    }
}

@Composable
fun OutlinedText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 22.sp,
    fontWeight: FontWeight = FontWeight.Bold,
    color: Color = Color.White,
    strokeColor: Color = Color.Black,
    strokeWidth: Float = 1f
) {
    // The text is drawn in the stroke colour at eight offsets around the centre to form an outline.
    val offsets = listOf(
        DpOffset((-strokeWidth).dp, (-strokeWidth).dp),
        DpOffset(0.dp, (-strokeWidth).dp),
        DpOffset(strokeWidth.dp, (-strokeWidth).dp),
        DpOffset((-strokeWidth).dp, 0.dp),
        DpOffset(strokeWidth.dp, 0.dp),
        DpOffset((-strokeWidth).dp, strokeWidth.dp),
        DpOffset(0.dp, strokeWidth.dp),
        DpOffset(strokeWidth.dp, strokeWidth.dp)
    )
    // All nine Text copies are centred in one Box. Because the stroke copies come first, the main
    // text is drawn over them.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        for (offset in offsets) {
            // The stroke copies use the same size, line height and single-line settings as the
            // main text, so their glyphs line up. With strokeWidth 1f, each copy is moved by -1, 0
            // or +1 dp on each axis.
            Text(
                text = text,
                modifier = Modifier.offset(offset.x, offset.y),
                color = strokeColor,
                fontSize = fontSize,
                fontWeight = fontWeight,
                lineHeight = fontSize,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
        }
        Text(
            text = text,
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            lineHeight = fontSize,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
    }
}

@Composable
fun GridCard(
    item: GridItem,
    jumpOut: () -> Unit,
    maxHeight: Dp? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    // The whole card is clickable. Its container is transparent, so only the content supplies any
    // visible background. When maxHeight is null, the extra modifier adds nothing and the height
    // is left unbounded.
    Card(
        onClick = { jumpOut() },
        modifier = Modifier.fillMaxWidth().then(
            if (maxHeight != null) Modifier.heightIn(max = maxHeight) else Modifier
        ),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.Transparent)
    ) {
        // The content is placed inside the Card's column scope, so callers can use column-only
        // modifiers such as weight.
        content()
    }
}
