package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.decode.GifDecoder
import coil.request.ImageRequest
import coil.size.Precision
import com.obsator.booster.pb.pz_config.nano.MediaInfo
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.sqrt
import theme.AppShapes
import androidx.compose.runtime.Composer
import compose.layout.Modifier2

/**
 * Cover image for a media slot, cropped to fill [modifier].
 */
@Composable
public fun MediaCover(cover: Any?, modifier: Modifier, onSuccess: ((AsyncImagePainter.State.Success) -> Unit)?) {
    SubcomposeAsyncImage(
        model = cover,
        contentDescription = null,
        modifier = modifier,
        loading = {},
        error = {},
        onSuccess = onSuccess,
        contentScale = ContentScale.Crop,
    )
}

/**
 * Shows a small progress indicator while [visible], otherwise [content].
 */
@Composable
public fun Spinner(visible: Boolean, modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit = {}) {
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        if (visible) {
            CircularProgressIndicator(modifier = Modifier.padding(16.dp).size(24.dp))
        } else {
            content()
        }
    }
}

/**
 * Full-size scrim that swallows clicks and shows a progress indicator while [visible].
 */
@Composable
public fun Indicator(
    modifier: Modifier = Modifier,
    visible: Boolean,
    scrimColor: Color = Color.Black.copy(alpha = 0.45f),
    indicatorSize: Dp = 36.dp,
) {
    if (!visible) return
    Box(
        modifier = modifier.fillMaxSize()
            .background(scrimColor)
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = {}),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.background(Color.White, AppShapes.Default.indicatorBackground)
                .padding(indicatorSize)
                .size(indicatorSize),
            strokeWidth = 3.dp,
        )
    }
}

/**
 * Media slot item: shows [cover], and plays the media of [mediaInfo] while [isActive],
 * the lifecycle is resumed and the slot is laid out in the window.
 */
@Composable
public fun MediaItem(
    cover: Any,
    isActive: Boolean,
    mediaInfo: MediaInfo?,
    requestParameter: Any?,
    requestParameterKey: String,
    modifier: Modifier,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val isResumed = remember(lifecycleOwner) {
        mutableStateOf(lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
    }
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, _ ->
            isResumed.value = lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    val isInView = remember { mutableStateOf(false) }
    // When the slot is scrolled or clipped fully out of the window, its bounds are empty and
    // playback stops.
    Box(modifier = modifier.onGloballyPositioned { coordinates -> isInView.value = !coordinates.boundsInWindow().isEmpty }) {
        val mediaModifier = Modifier.matchParentSize()
        // Playback needs all three: the slot is active, the lifecycle is at least RESUMED, and the
        // slot has a non-empty area in the window.
        val shouldPlay = isActive && isResumed.value && isInView.value
        // Media type 2 plays through ExoPlayer, type 3 is loaded as an animated image while playing.
        when {
            mediaInfo == null -> MediaCover(cover, mediaModifier, onSuccess)
            mediaInfo.mediaType == 2 -> {
                if (shouldPlay) {
                    // VideoPlayer is composed only while playing, so leaving this branch disposes
                    // and releases its player.
                    VideoPlayer(mediaInfo.mediaUrl, mediaModifier, shouldPlay)
                } else {
                    MediaCover(cover, mediaModifier, onSuccess)
                }
            }
            // Type 3 while not playing falls through to the static cover.
            mediaInfo.mediaType == 3 && shouldPlay -> {
                val request = ImageRequest.Builder(LocalContext.current)
                    .data(mediaInfo.mediaUrl)
                    .setParameter(requestParameterKey, requestParameter)
                    .decoderFactory(GifDecoder.Factory())
                    .allowHardware(false)
                    .precision(Precision.EXACT)
                    .build()
                SubcomposeAsyncImage(
                    model = request,
                    contentDescription = null,
                    modifier = mediaModifier,
                    loading = {},
                    error = {},
                    onSuccess = onSuccess,
                    contentScale = ContentScale.Crop,
                )
            }
            else -> MediaCover(cover, mediaModifier, onSuccess)
        }
    }
}

/**
 * Muted, looping ExoPlayer view for [url]; shows nothing unless [autoPlay] is set.
 */
@kotlin.OptIn(androidx.media3.common.util.UnstableApi::class)
@Composable
public fun VideoPlayer(url: String, modifier: Modifier, autoPlay: Boolean, loop: Boolean = true, resizeMode: MiniGameRuntime = MiniGameRuntime.Crop) {
    // This returns before any remember, so no player is ever built while autoPlay is false.
    if (!autoPlay) return
    val context = LocalContext.current.applicationContext
    val exoPlayer = remember(context) {
        ExoPlayer.Builder(context).build().apply {
            playWhenReady = autoPlay
            volume = 0f
            repeatMode = Player.REPEAT_MODE_ALL
        }
    }
    // A new url replaces the media item and prepares again on the same player.
    DisposableEffect(exoPlayer, url) {
        exoPlayer.setMediaItem(androidx.media3.common.MediaItem.fromUri(url))
        exoPlayer.prepare()
        onDispose {}
    }
    DisposableEffect(autoPlay) {
        exoPlayer.playWhenReady = autoPlay
        onDispose {}
    }
    DisposableEffect(true) {
        onDispose { exoPlayer.stop() }
    }
    // The player is released when it leaves composition or when the remembered instance changes.
    DisposableEffect(exoPlayer) {
        onDispose { exoPlayer.release() }
    }
    AndroidView(
        factory = { viewContext ->
            PlayerView(viewContext).apply {
                player = exoPlayer
                useController = false
            }
        },
        modifier = modifier,
        onRelease = { view -> view.player = null },
        update = { view -> view.player = exoPlayer },
    )
}

/**
 * The forms the program's Java composables call (DurationComposable, ImageComposable,
 * MediaCardComposable): composer and changed flags last, the colour as its packed value, the size
 * in dp. modifier is of the program's own modifier type, which the stand-in's layout nodes do not
 * hold, so these lay out with the plain Modifier.
 */
fun Indicator(modifier: Modifier2, visible: Boolean, scrimColor: Long, indicatorSize: Float, composer: Composer, changed: Int) {
    composer.startReplaceGroup(-1428093270)
    Indicator(Modifier, visible, Color(scrimColor.toULong()), Dp(indicatorSize))
    composer.endReplaceGroup()
}

fun VideoPlayer(url: String, modifier: Modifier2, autoPlay: Boolean, loop: Boolean, resizeMode: MiniGameRuntime, composer: Composer, changed: Int) {
    composer.startReplaceGroup(1372305112)
    VideoPlayer(url, Modifier, autoPlay, loop, resizeMode)
    composer.endReplaceGroup()
}

/** content is the Java form of the box content: invoke(scope, composer, changed). */
fun Spinner(visible: Boolean, modifier: Modifier2, content: functions.ComposableFunction, composer: Composer, changed: Int) {
    composer.startReplaceGroup(-2095471210)
    Spinner(visible, Modifier) { content.invoke(this, composer, 0) }
    composer.endReplaceGroup()
}

/** defaults bit 6 set: onSuccess takes its default, null. */
fun MediaItem(
    cover: Any,
    isActive: Boolean,
    mediaInfo: MediaInfo?,
    requestParameter: Any?,
    requestParameterKey: String,
    modifier: Modifier2,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    composer.startReplaceGroup(-1093513370)
    MediaItem(cover, isActive, mediaInfo, requestParameter, requestParameterKey, Modifier, if (defaults and 64 != 0) null else onSuccess)
    composer.endReplaceGroup()
}

/**
 * Moves to the start of the rounded corner at [corner] and adds its arc; moves to [corner] itself
 * when no arc fits.
 */
public fun AndroidPath.drawArc(corner: Offset, previous: Offset, next: Offset, radius: Float) {
    val androidPath = internalPath
    val arc = computeArc(corner, previous, next, radius)
    if (arc == null) {
        androidPath.moveTo(corner.x, corner.y)
        return
    }
    // This unpacks a packed Offset, with x in the high 32 bits and y in the low 32 bits.
    androidPath.moveTo(Float.fromBits((arc.color shr 32).toInt()), Float.fromBits((arc.color and 0xffffffffL).toInt()))
    // forceMoveTo is false, so the arc continues from the point just moved to.
    arcTo(arc.brush, arc.width, arc.alpha, false)
}

/**
 * Fits an arc of at most [radius] into the corner at [corner] between [previous] and [next];
 * null when the corner is too short or degenerate.
 */
public fun computeArc(corner: Offset, previous: Offset, next: Offset, radius: Float): Outline2? {
    val toPrevious = previous - corner
    val toNext = next - corner
    val previousLength = toPrevious.getDistance()
    val nextLength = toNext.getDistance()
    // Legs shorter than half a pixel cannot be normalised safely, so the corner is left sharp.
    if (previousLength < 0.5f || nextLength < 0.5f) return null
    val previousDir = toPrevious / previousLength
    val nextDir = toNext / nextLength
    val bisector = previousDir + nextDir
    val bisectorLength = bisector.getDistance()
    // A near-zero bisector means the legs point in opposite directions, so the corner is a
    // straight line and has no arc.
    if (bisectorLength < 0.5f) return null
    val bisectorDir = bisector / bisectorLength
    // Sine of half the corner angle.
    val sinHalf = abs(previousDir.x * bisectorDir.y - previousDir.y * bisectorDir.x)
    // Near-parallel legs make sinHalf tiny, and the divisions below would blow up.
    if (sinHalf < 0.01f) return null
    // The radius is capped at the distance from the corner to the midpoint of its neighbours times
    // sinHalf, and so that the tangent points stay within the shorter leg. For a right angle at
    // (0,0) between (10,0) and (0,10), that is 7.07 × 0.707 ≈ 5.
    val clampedRadius = radius.coerceIn(0f, minOf(((previous + next) / 2f - corner).getDistance() * sinHalf, minOf(previousLength, nextLength) * sinHalf / sqrt(1f - sinHalf * sinHalf)))
    if (clampedRadius < 0.5f) return null
    // This is the distance from the corner to each tangent point, radius × cot(half angle). For
    // the 90° example it equals the radius, 5, which fits inside both 10-long legs.
    val tangentDistance = sqrt(1f - sinHalf * sinHalf) * clampedRadius / sinHalf
    val arcStart = corner + previousDir * tangentDistance
    val arcEnd = corner + nextDir * tangentDistance
    // The centre lies on the bisector at radius / sin(half angle) from the corner, which gives
    // (5,5) in the 90° example.
    val center = corner + bisectorDir * (clampedRadius / sinHalf)
    fun angleOf(point: Offset): Float =
        (atan2(point.y - center.y, point.x - center.x) * 180f / PI.toFloat() % 360f + 360f) % 360f
    val startAngle = angleOf(arcStart)
    val endAngle = angleOf(arcEnd)
    val cornerAngle = angleOf(corner)
    val sweep = (endAngle - startAngle + 360f) % 360f
    // Sweep in the direction that passes the corner's side of the circle.
    val sweepAngle = if ((cornerAngle - startAngle + 360f) % 360f <= sweep) sweep else sweep - 360f
    return Outline2(
        arcStart.packedValue,
        Rect(center.x - clampedRadius, center.y - clampedRadius, center.x + clampedRadius, center.y + clampedRadius),
        startAngle,
        sweepAngle,
    )
}
