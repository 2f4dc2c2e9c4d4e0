package com.torriria.wallet.page.ar.presenter

import com.google.ar.core.HitResult

/**
 * The AR page's content: it is placed where a detected plane is tapped.
 */
class ArContentPresenter {
    var placedAt: HitResult? = null
        private set

    companion object {
        fun onPlaneTapped(presenter: ArContentPresenter, hitResult: HitResult) {
            presenter.placedAt = hitResult
        }
    }
}
