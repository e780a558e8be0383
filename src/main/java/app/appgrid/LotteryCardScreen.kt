/*
 * Renders a lottery item's card content inside an action button whose click passes the same item
 * to jumpOut.
 */
package app.appgrid

import androidx.compose.runtime.Composable
import app.log.VerificationLogger
import app.tools.LotteryItem

val log = VerificationLogger("LotteryCardLog")

@Composable
fun lotteryCard(lottery: LotteryItem, jumpOut: (LotteryItem) -> Unit) {
    actionButton(lottery, { jumpOut(lottery) }) {
        lotteryCardContent(lottery)
    }
}
