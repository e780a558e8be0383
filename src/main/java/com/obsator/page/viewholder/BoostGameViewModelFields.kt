package com.obsator.page.viewholder

import app.booster.ui.BoostGameViewModel
import app.booster2.SolteZoManager
import com.obsator.booster.ServiceGameInfo

/*
 * BoostGameViewHolder's names for the fields of the view model NormalGameBoostView.updateState
 * reads: the bound game, its list position and its booster manager.
 */

internal var BoostGameViewModel.gameInfo: ServiceGameInfo?
    get() = serviceGameInfo
    set(value) {
        serviceGameInfo = value
    }

internal var BoostGameViewModel.position: Int
    get() = selectedPosition
    set(value) {
        selectedPosition = value
    }

internal var BoostGameViewModel.solteZoManager: SolteZoManager?
    get() = state
    set(value) {
        state = value
    }
