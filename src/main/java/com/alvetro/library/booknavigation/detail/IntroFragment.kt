/*
 * Intro panel for an album: a large image slides in from the right together with a VIP card that
 * leads to purchase. The image url travels in the fragment arguments. After layout, animateIntroIn
 * offsets both views, starts loading the image, and animates both views back to zero translation
 * from ImageReadyListener's callback. The fragment shares AlbumDetailViewModel with its host
 * activity to follow showBuyEntrance. It closes either by popping the back stack or, after opening
 * purchase, by removing itself.
 */
package com.alvetro.library.booknavigation.detail

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.activityViewModels
import booknavigation.R
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.github.piasy.biv.loader.ImageLoader
import com.github.piasy.biv.view.BigImageView
import com.google.android.material.card.MaterialCardView
import com.alvetro.library.coremodel.base.BaseFragment
import purchase.PurchaseRouter
import java.io.File

class IntroFragment() : BaseFragment() {
    /**
     * Kept in the arguments, so the fragment the system recreates (rotation, restore) still has it.
     */
    private val imageUrl: String get() = requireArguments().getString("imageUrl")!!

    /**
     * The empty primary constructor stays for the system to instantiate the fragment, and this one
     * only stores the url argument.
     */
    constructor(imageUrl: String) : this() {
        arguments = Bundle().apply { putString("imageUrl", imageUrl) }
    }

    /**
     * activityViewModels returns the same AlbumDetailViewModel instance the hosting activity uses,
     * so LiveData values are shared between the two.
     */
    val viewModel: AlbumDetailViewModel by activityViewModels()
    private var vipCard: MaterialCardView? = null
    private var introImage: BigImageView? = null
    private var closeArea: RelativeLayout?  = null
    /**
     * Holds the latest showBuyEntrance value from the shared view model.
     */
    private var purchased = false

    private fun updatePurchased(purchased: Boolean) {
        this.purchased = purchased
    }

    private fun openPurchaseAndClose(view: View) {
        PurchaseRouter.route()
            .withString("purchase_web_url", "index.html#/purchase")
            .withString("source", "Album")
            .navigation()
        // Removes this fragment right after starting purchase navigation, instead of popping the
        // back stack as closeIntro does.
        FragmentUtils.remove(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so the root's layout params from XML are dropped and the
        // container assigns defaults when attaching.
        return inflater.inflate(R.layout.fragment_intro, null)
    }

    override fun onDestroyView() {
        // Cleared so the fragment holds no views between onDestroyView and a later onCreateView.
        vipCard = null
        introImage = null
        closeArea = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vipCard = view.findViewById(R.id.cv_card)
        introImage = view.findViewById(R.id.iv_intro)
        closeArea = view.findViewById(R.id.fl_close_area)

        // Keeps purchased in step with the shared showBuyEntrance value.
        viewModel.showBuyEntrance.observe(this) {
            updatePurchased(it)
        }

        // Round only the top-left corner of the card
        vipCard?.shapeAppearanceModel = vipCard?.shapeAppearanceModel?.toBuilder()
            ?.setTopLeftCorner(0, SizeUtils.dp2px(16.0f).toFloat())
            ?.setTopRightCornerSize(0f)
            ?.setBottomRightCornerSize(0f)
            ?.setBottomLeftCornerSize(0f)
            ?.build()!!

        vipCard?.let {
            it.setOnClickListener { view -> openPurchaseAndClose(view) }
        }

        // Only in landscape full-screen mode are both views sized to the full screen width.
        if (ScreenUtils.isLandscape()) {
            val activity = activity as Activity
            if (ScreenUtils.isFullScreen(activity)) {
                // A missing layoutParams returns from onViewCreated entirely, so the entrance
                // animation and close click are never set up.
                val introParams = introImage?.layoutParams ?: return
                introParams.width = ScreenUtils.getScreenWidth()
                introImage?.layoutParams = introParams
                val cardParams = vipCard?.layoutParams ?: return
                cardParams.width = ScreenUtils.getScreenWidth()
                vipCard?.layoutParams = cardParams
            }
        }

        // Posting waits until after layout, when measuredWidth is known for the offsets.
        introImage?.post {
            animateIntroIn()
        }

        closeArea?.setOnClickListener {
            closeIntro(it)
        }
    }

    /**
     * Slides the image from one pixel short of its width, and the card from its full width, back
     * to translation 0 together over 250 ms; for example, a 1080 px wide image starts at
     * translationX 1079.
     */
    private fun playCacheHitAnimation(intro: BigImageView, vipContainer: MaterialCardView) {
        val introAnimatorSet = AnimatorSet()
        val tX = ObjectAnimator.ofFloat(intro, View.TRANSLATION_X.name, (intro.measuredWidth - 1).toFloat(), 0f)
        val tXOfVipContainer =
            ObjectAnimator.ofFloat(vipContainer, View.TRANSLATION_X.name, vipContainer.measuredWidth + 0f, 0f)
        introAnimatorSet.playTogether(tX, tXOfVipContainer)
        introAnimatorSet.duration = 250
        introAnimatorSet.start()
    }

    /**
     * Same motion as the cache-hit case, used when the image was not already cached.
     */
    private fun playCacheMissAnimation(intro: BigImageView, vipContainer: MaterialCardView) {
        val introAnimatorSet = AnimatorSet()
        val tX = ObjectAnimator.ofFloat(intro, View.TRANSLATION_X.name, (intro.measuredWidth - 1).toFloat(), 0f)
        val tXOfVipContainer =
            ObjectAnimator.ofFloat(vipContainer, View.TRANSLATION_X.name, vipContainer.measuredWidth + 0f, 0f)
        introAnimatorSet.playTogether(tX, tXOfVipContainer)
        introAnimatorSet.duration = 250
        introAnimatorSet.start()
    }

    private fun animateIntroIn() {
        val intro = introImage ?: return
        val vipContainer = vipCard ?: return
        // These starting offsets match the animators' start values, so the views wait shifted
        // right until the image is ready instead of appearing at their final positions first.
        intro.translationX = (intro.measuredWidth - 1).toFloat()
        vipContainer.translationX = vipContainer.measuredWidth + 0f
        // The card is hidden while the image loads.
        vipCard?.visibility = View.INVISIBLE
        intro.showImage(Uri.parse(imageUrl))
        // Only the cache hit and cache miss callbacks act: each disables zoom and installs
        // ImageReadyListener, whose callback starts the slide-in; if getSSIV() returns null, no
        // listener is set and the views keep their offsets.
        intro.setImageLoaderCallback(object : ImageLoader.Callback {
            override fun onCacheHit(index: Int, file: File?) {
                intro.getSSIV()?.setOnImageEventListener(ImageReadyListener(intro.getSSIV()) {
                    playCacheHitAnimation(intro, vipContainer)
                })
                intro.getSSIV()?.setZoomEnabled(false)
            }

            override fun onCacheMiss(index: Int, file: File?) {
                intro.getSSIV()?.setZoomEnabled(false)
                intro.getSSIV()?.setOnImageEventListener(ImageReadyListener(intro.getSSIV()) {
                    playCacheMissAnimation(intro, vipContainer)
                })
                intro.getSSIV()?.setZoomEnabled(false)
            }

            override fun onStart() {
            }

            override fun onProgress(progress: Int) {
            }

            override fun onFinish() {
            }

            override fun onSuccess(image: File?) {
            }

            override fun onFail(error: java.lang.Exception?) {
            }
        })
    }

    private fun closeIntro(view: View) {
        // Pops the activity's fragment back stack, and the clicked view is not used.
        activity?.supportFragmentManager?.popBackStack()
    }
}
