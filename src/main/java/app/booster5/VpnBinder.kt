package app.booster5

import android.os.Binder
import com.seldenia.booster.BoosterService

/**
 * The binder BoosterService hands to an in-process bind; the connection takes the service from it.
 */
class VpnBinder(val boosterService: BoosterService) : Binder()
