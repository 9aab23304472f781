package com.alvetro.library.booknavigation.detail

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

/**
 * Runs onReady once the big image view has its image ready to show (its size known), so an entry
 * animation can start from the laid-out position.
 */
class ImageReadyListener(
    private val view: SubsamplingScaleImageView?,
    private val onReady: () -> Unit
) : SubsamplingScaleImageView.DefaultOnImageEventListener() {

    override fun onReady() {
        view?.setOnImageEventListener(null)
        onReady.invoke()
    }
}
