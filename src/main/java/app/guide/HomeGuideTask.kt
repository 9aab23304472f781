/*
 * Shows a two-page home screen guide as a home popup task. show picks the first page's layout and
 * audio by purchase state and builds both pages around the same rounded highlight. The first
 * highlight's click opens page 2, and the second's removes the guide. HomeGuideListener suspends
 * the popup manager while the guide is up and clears the layer's mask filter once it is shown. On
 * removal it resumes the manager and releases any audio still playing.
 */
package app.guide

import android.graphics.RectF
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.guard.AppFeatureGate
import app.res.AudioRes
import app.res.ColorIds
import app.res.LayoutRes
import app.util6.AppContext
import app.util6.DimenUtil
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.HighlightOptions
import com.alvetro.library.booknavigation.net.entitiy.HomeEntity
import com.alvetro.library.booknavigation.popup.HomePopupManager
import com.alvetro.library.booknavigation.popup.HomePriorityConstants
import com.alvetro.library.coremodel.media.GlobeMediaPlayer
import kotlin.jvm.internal.Ref

/**
 * screenHeight is in pixels, since it is combined with dpToPx results; entity only feeds canShow.
 */
class HomeGuideTask(private val screenHeight: Int, private val entity: HomeEntity?) : BaseGuideTask() {

    private fun buildGuidePage(
        vocabularyLibraryData: Pair<Int, Int>, nextClickListener: View.OnClickListener
    ): GuidePage {
        // 剩余高度的一半作为高亮区域的上下留白
        var marginTop = (screenHeight - DimenUtil.dpToPx(24) - DimenUtil.dpToPx(64) - DimenUtil.dpToPx(287)) / 2
        // On screens too short for the 375 dp of fixed content, the margin would be negative, so
        // it is clamped to 0.
        if (marginTop < 0) {
            marginTop = 0
        }
        // With density 2 and screenHeight 1000 px, marginTop is (1000 − 48 − 128 − 574) / 2 = 125
        // px. The rect then runs from 236 to 1260 px across, and from 132 + 125 + 20 = 277 px down
        // to 1000 − 125 − 48 − 40 = 787 px.
        val rectF = RectF(DimenUtil.dpToPx(118).toFloat(), (DimenUtil.dpToPx(66) + marginTop + DimenUtil.dpToPx(10)).toFloat(), DimenUtil.dpToPx(630).toFloat(), (screenHeight - marginTop - DimenUtil.dpToPx(24) - DimenUtil.dpToPx(20)).toFloat())
        val options = HighlightOptions.Builder().setOnClickListener(nextClickListener).build()
        // Clicks inside the highlight go to nextClickListener. Only the pair's layout id is used
        // here; the caller plays the audio.
        return GuidePage.newInstance().addHighLightWithOptions(rectF, HighLight.Shape.ROUND_RECTANGLE, 30, options)
        .setLayoutRes(vocabularyLibraryData.first).setBackgroundColor(
            ResourcesCompat.getColor(
                AppContext.context.resources, ColorIds.blackAlpha85, null
            )
        )
    }

    /**
     * Same body as buildGuidePage, so both pages highlight the same area; a change to the geometry
     * has to be made in both.
     */
    private fun buildChainedGuidePage(
        vocabularyLibraryData: Pair<Int, Int>, nextClickListener: View.OnClickListener
    ): GuidePage {
        // 剩余高度的一半作为高亮区域的上下留白
        var marginTop = (screenHeight - DimenUtil.dpToPx(24) - DimenUtil.dpToPx(64) - DimenUtil.dpToPx(287)) / 2
        if (marginTop < 0) {
            marginTop = 0
        }

        val rectF = RectF(DimenUtil.dpToPx(118).toFloat(), (DimenUtil.dpToPx(66) + marginTop + DimenUtil.dpToPx(10)).toFloat(), DimenUtil.dpToPx(630).toFloat(), (screenHeight - marginTop - DimenUtil.dpToPx(24) - DimenUtil.dpToPx(20)).toFloat())
        val options = HighlightOptions.Builder().setOnClickListener(nextClickListener).build()
        return GuidePage.newInstance()
            .addHighLightWithOptions(rectF, HighLight.Shape.ROUND_RECTANGLE, 30, options)
            .setLayoutRes(vocabularyLibraryData.first).setBackgroundColor(
                ResourcesCompat.getColor(
                    AppContext.context.resources, ColorIds.blackAlpha85, null
                )
            )
    }

    /**
     * Called from the first highlight's click; does nothing while guide.element is still null.
     */
    private fun showNextPage(
        guide: Ref.ObjectRef<Controller?>, view: View
    ) {
        guide.element?.showPage(1) // 此时展示第2页
    }

    private fun dismissGuide(guide: Ref.ObjectRef<Controller?>, view: View) {
        guide.element?.remove()
    }

    /**
     * Index 1 is the second page and the only one handled here, so the first page's audio is
     * started directly in show.
     */
    private fun playPageAudio(vocabularyLibraryData: Pair<Int, Int>, index: Int) {
        if (index == 1) {
            GlobeMediaPlayer.getInstance().playId(vocabularyLibraryData.second)
        }
    }

    override fun show(manager: HomePopupManager) {
        // Without a top activity there is nothing to attach the guide to, so nothing is shown and
        // the manager is never suspended.
        val activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity() ?: return
        val vocabularyLibraryData: Pair<Int, Int> = if (AppFeatureGate.isGmkPurchased()) {
            Pair(LayoutRes.homeGuideFirstPagePurchased, AudioRes.homeGuideFirstPagePurchased)
        } else {
            Pair(LayoutRes.homeGuideFirstPage, AudioRes.homeGuideFirstPage)
        }
        val courseLibraryData = Pair(LayoutRes.homeGuideSecondPage, AudioRes.homeGuideSecondPage)

        // The click lambdas are created before the controller exists. The holder lets them read
        // the controller at click time, after show() has returned and element is set.
        val guide = Ref.ObjectRef<Controller?>()
        guide.element =
            NewbieGuide.with(activity).setLabel("guide1").addGuidePage(
                buildGuidePage(vocabularyLibraryData) {
                    showNextPage(guide, it)
                }).addGuidePage(
                    buildChainedGuidePage(courseLibraryData) {
                        dismissGuide(guide, it)
                    }).alwaysShow(true).setOnGuideChangedListener(HomeGuideListener(manager, this))
                .setOnPageChangedListener { playPageAudio(courseLibraryData, it) }.show()

        GlobeMediaPlayer.getInstance().playId(vocabularyLibraryData.second)
    }

    override val priority: Int
        get() = HomePriorityConstants.SCHEDULE_GUIDE.priority

    /**
     * A null entity or null guidance passes a null mask id to AppFeatureGate.isHomeMask01, which
     * alone decides.
     */
    override fun canShow(): Boolean {
        val maskId = entity?.guidance?.maskID
        return AppFeatureGate.isHomeMask01(maskId)
    }

    class HomeGuideListener(
        private val manager: HomePopupManager, private val task: HomeGuideTask
    ) : OnGuideChangedListener {
        override fun onRemoved(controller: Controller?) {
            this.manager.suspended = false
            if (GlobeMediaPlayer.getInstance().isPlaying()) {
                GlobeMediaPlayer.getInstance().release()
            }
        }

        override fun onShowed(controller: Controller?) {
            this.manager.suspended = true
            controller?.let {
                // clearMaskFilter reads the controller's current layout, which is available once
                // the guide has been shown.
                task.clearMaskFilter(it)
            }
        }
    }
}
