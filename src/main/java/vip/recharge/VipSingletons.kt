package vip.recharge

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.u
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.obsator.R

/**
 * The VIP recharge page's composable lambdas that capture nothing, built once.
 */
object VipSingletons {
    /** The page's first list item: its background picture across the full width. */
    @JvmField
    val backgroundLambda: ComposableLambdaImpl = ComposableLambdaImpl(
        -1300748920,
        false,
        { _: Any?, composer: Any?, changed: Any? ->
            val current = composer as u
            if (current.O((changed as Int) and 1, (changed and 17) != 16)) {
                Image(
                    painterResource(R.drawable.vip_recharge_subject),
                    null,
                    Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth,
                )
            } else {
                current.R()
            }
            Unit
        },
    )
}
