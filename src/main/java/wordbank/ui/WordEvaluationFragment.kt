/*
 * Runs a word-evaluation screen: a pager of words plus tutorial, tip and score overlays, all
 * driven by a view model obtained from the host activity. onCreate copies the list, start position
 * and tab index from WordsDetailCache; onViewCreated finds the views; onActivityCreated then binds
 * the view model, sets up the pager and adapter, loads the data and observes the view model's
 * LiveData. When recordHistory emits a Record, showScore plays a star animation with a sound, a
 * shadow and a score pop, then flies the star to the pager's indicator and refreshes the word.
 * Input stays disabled while this plays.
 */
package wordbank.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.log.Logger
import app.livedata.SingleUseValue
import app.theme.ViewIds
import app.words.binding.AbstractPagerControlsBinding
import app.words.related.RelatedBooksFragment
import common.LottieResourceCache
import common.WordsViewUtils
import com.airbnb.lottie.LottieAnimationView
import com.alvetro.library.coremodel.media.GlobeMediaPlayer
import com.alvetro.library.words.detail.word.WordsDetailActivity
import com.alvetro.library.words.model.entity.PersonItemEntity
import com.alvetro.library.words.model.entity.Record
import wordlist.WordsDetailCache

/**
 * The lifecycle order matters here: onCreate, then onCreateView, then onViewCreated, then
 * onActivityCreated. Each step relies on fields set by the step before it.
 */
class WordEvaluationFragment : Fragment() {
    companion object {
        /**
         * The fully qualified class name, used as the log tag for page-selection messages.
         */
        val TAG: String = WordEvaluationFragment::class.java.name
        fun newInstance() = WordEvaluationFragment()
    }

    private lateinit var mViewModel: WordsDetailViewModel
    private lateinit var mBinding: AbstractPagerControlsBinding

    /**
     * These view references are set in onViewCreated and cleared to null in onDestroyView, so the
     * fragment drops its references once the view hierarchy is gone.
     */
    private var pager: ViewPager2? = null
    private var backButton: View? = null
    /**
     * scoreView, tipView and hintView are filled only when their binding stubs are first inflated,
     * so they stay null until needed.
     */
    private var scoreView: View? = null
    private var hintView: View? = null
    private var tipView: View? = null

    private lateinit var mAdapter: WordDetailAdapter
    /**
     * startPosition, words and currentIndex are copied from WordsDetailCache in onCreate. If the
     * cache returns null they keep 0, null and 0, and applyData then only moves the pager to item
     * 0.
     */
    private var startPosition = 0
    private var words: ArrayList<PersonItemEntity>? = null
    private var currentIndex = 0
    private var frameBottom: FrameLayout? = null
    private var frameTop: FrameLayout? = null

    /**
     * The view model must be assigned before initView, because the adapter and the page callback
     * capture it. applyData needs the mAdapter that initView creates. The observers are registered
     * last because their handlers use mAdapter and pager.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The host must be a WordsDetailActivity; any other activity makes this cast throw
        // ClassCastException.
        mViewModel = (activity as WordsDetailActivity).createViewModel()
        mBinding.viewModel = mViewModel
        // Using the view's lifecycle lets the binding stop observing when the view is destroyed,
        // while the fragment itself lives on.
        mBinding.lifecycleOwner = viewLifecycleOwner
        initView()
        applyData()
        observeViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WordsDetailCache.getData()?.let {
            startPosition = it.pos
            words = it.list
            currentIndex = it.tabIndex
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = AbstractPagerControlsBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        clearSyntheticViews()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        mViewModel.onStop()
    }

    private fun clearSyntheticViews() {
        backButton = null
        pager = null
        frameBottom = null
        frameTop = null
    }

    private fun initSyntheticViews(view: View) {
        backButton = view.findViewById(ViewIds.btn_back_words_detail)
        pager = view.findViewById(ViewIds.vp_words_detail)
        frameTop = view.findViewById(ViewIds.fragment_words_detail_top_panel)
        frameBottom = view.findViewById(ViewIds.fragment_words_detail_bottom_panel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSyntheticViews(view)
    }

    private fun initView() {
        // onBackClicked ignores the clicked view and finishes the whole host activity.
        backButton?.setOnClickListener(::onBackClicked)
        // The adapter and page callback are installed only when the pager view was found.
        // Otherwise mAdapter stays uninitialized.
        pager?.let {
            mAdapter = WordDetailAdapter(mViewModel, this@WordEvaluationFragment)
            it.adapter = mAdapter
            // This fires on swipes and on setCurrentItem calls that change the page, including the
            // calls made by applyData and onPageRequested.
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    Logger.debug(TAG, "[onPageSelected] pos=%s", position)
                    mViewModel.onPageSelected(position)
                }
            })
        }
    }

    private fun onBackClicked(view: View) {
        activity?.finish()
    }

    private fun applyData() {
        words?.let {
            // The view model receives the list and tab index first. The adapter then gets the same
            // list together with the view model's wordDetailCache.
            mViewModel.setItemsAndIndex(it, currentIndex)
            mAdapter.updateData(it, mViewModel.wordDetailCache)
        }
        // With smoothScroll false the pager jumps straight to the page. For example, startPosition
        // 5 opens on the sixth word without scrolling through the earlier ones.
        pager?.setCurrentItem(startPosition, false)
    }

    private fun observeViewModel() {
        mViewModel.listUpdated.observe(viewLifecycleOwner, ::onDataChanged)
        mViewModel.pageChange.observe(viewLifecycleOwner, ::onPageRequested)
        mViewModel.dialogEvent.observe(viewLifecycleOwner, ::showDialog)
        mViewModel.showTutorial.observe(viewLifecycleOwner, ::updateHintVisibility)
        mViewModel.showHint.observe(viewLifecycleOwner, ::updateTipVisibility)
        mViewModel.inputEnabled.observe(viewLifecycleOwner, ::updateInputEnabled)
        mViewModel.hasRecorded.observe(viewLifecycleOwner, ::setResultWithCompleted)
        mViewModel.recordHistory.observe(viewLifecycleOwner, ::showScore)
    }

    private fun showDialog(event: SingleUseValue<String>) {
        // The string payload is not used; any non-null take() result opens RelatedBooksFragment.
        // If fragmentManager is null, nothing is shown.
        event.take()?.let {
            fragmentManager?.let {
                RelatedBooksFragment().show(it, RelatedBooksFragment.tag)
            }
        }
    }

    private fun updateHintVisibility(show: Boolean) {
        // The stub is inflated only the first time show is true. For the sequence false, true,
        // false: the first call does nothing because hintView is null, the second inflates and
        // shows it, and the third sets it to GONE.
        with(mBinding.firstStub) {
            if (!isInflated && show) {
                hintView = viewStub?.inflate()
            }
            hintView?.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    private fun updateTipVisibility(show: Boolean) {
        // This is the same lazy inflation as the hint, applied to secondStub and tipView.
        with(mBinding.secondStub) {
            if (!isInflated && show) {
                tipView = viewStub?.inflate()
            }
            tipView?.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * showScore toggles this through inputEnabled. While it is false, swiping is blocked and both
     * containers stop taking clicks.
     */
    private fun updateInputEnabled(enabled: Boolean) {
        mBinding.pager?.isUserInputEnabled = enabled
        mBinding.firstContainer?.isClickable = enabled
        mBinding.secondContainer?.isClickable = enabled
    }

    private fun setResultWithCompleted(completed: Boolean) {
        // Only true sets a result; false leaves any earlier result unchanged. If collectedItems is
        // null, the activity still returns RESULT_OK with an empty intent.
        if (completed) {
            val intent = Intent()
            mViewModel.collectedItems?.let {
                intent.putParcelableArrayListExtra("completed_eva_words", it)
            }
            activity?.setResult(Activity.RESULT_OK, intent)
        }
    }

    private fun showScore(record: Record) {
        // init
        with(mBinding.thirdStub) {
            // The third stub is inflated on the first score only. Later scores reuse the same
            // scoreView and its child views.
            if (!isInflated) {
                scoreView = viewStub?.inflate()
            }
        }
        val root = scoreView!!
        val score = root.findViewById<TextView>(ViewIds.tv_score)!!
        score.text = "${record.score}"
        score.alpha = 1f
        // A score of 100 has three digits and gets 40dip; every other score is drawn at 46dip.
        if (record.score == 100) {
            score.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 40f)
        } else {
            score.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 46f)
        }

        val shadow = root.findViewById<LottieAnimationView>(ViewIds.lv_shadow)!!.apply {
            setAnimationFromJson(LottieResourceCache.getFallbackResource())
        }
        val star = root.findViewById<ImageView>(ViewIds.v_score_star)!!

        // The five sets below later run one after another: scaleUp (208 ms, from 0.32 to 1.14),
        // still (42 ms), back (83 ms, to 1.0), idle (792 ms) and hide (208 ms, shrinking to 0.32
        // while fading out). That totals 1333 ms, plus an 83 ms start delay.
        val scaleUp = AnimatorSet().apply {
            play(
                ObjectAnimator.ofFloat(score, View.SCALE_X.name, 0.32f, 1.14f)
            ).with(
                ObjectAnimator.ofFloat(score, View.SCALE_Y.name, 0.32f, 1.14f)
            )
            duration = 208
        }

        // still and idle animate between equal values, so they only hold the current scale and act
        // as pauses in the sequence.
        val still = AnimatorSet().apply {
            play(
                ObjectAnimator.ofFloat(score, View.SCALE_X.name, 1.14f, 1.14f)
            ).with(
                ObjectAnimator.ofFloat(score, View.SCALE_Y.name, 1.14f, 1.14f)
            )
            duration = 42
        }

        val back = AnimatorSet().apply {
            play(
                ObjectAnimator.ofFloat(score, View.SCALE_X.name, 1.14f, 1f)
            ).with(
                ObjectAnimator.ofFloat(score, View.SCALE_Y.name, 1.14f, 1f)
            )
            duration = 83
        }

        val idle = AnimatorSet().apply {
            play(
                ObjectAnimator.ofFloat(score, View.SCALE_X.name, 1f, 1f)
            ).with(
                ObjectAnimator.ofFloat(score, View.SCALE_Y.name, 1f, 1f)
            )
            duration = 792
        }

        val hide = AnimatorSet().apply {
            play(
                ObjectAnimator.ofFloat(score, View.SCALE_X.name, 1f, 0.32f)
            ).with(
                ObjectAnimator.ofFloat(score, View.SCALE_Y.name, 1f, 0.32f)
            ).with(
                ObjectAnimator.ofFloat(score, View.ALPHA.name, 1f, 0f)
            )
            duration = 208
        }

        // If score_animview is absent, nothing else in this method runs: no sound, no refresh and
        // no change to input.
        root.findViewById<LottieAnimationView>(ViewIds.score_animview)?.let { lotty ->
            lotty.visibility = View.VISIBLE
            shadow.visibility = View.VISIBLE
            // The star stays hidden while the Lottie animation plays. It becomes visible only at
            // the end, for the fly.
            star.visibility = View.INVISIBLE
            // With no animation for this star rating, the word refreshes at once with no score
            // display.
            LottieResourceCache.getResource(record.getStarRating())?.let { res ->
                lotty.setAnimationFromJson(res)
                // Lottie looks for the image assets named in the JSON inside this assets
                // subfolder.
                lotty.imageAssetsFolder = "score"
                // The same Lottie view is reused for every score. Clearing its listeners stops the
                // callbacks of an earlier score from firing a second time.
                lotty.removeAllUpdateListeners()
                lotty.removeAllAnimatorListeners()
                lotty.addAnimatorUpdateListener(this::onAnimUpdate)
                lotty.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        lotty.visibility = View.GONE
                        shadow.visibility = View.GONE
                        star.visibility = View.VISIBLE
                        // Fly the star from its own position to the indicator in the pager
                        val xy = IntArray(2)
                        val xyTarget = IntArray(2)
                        // Translation is reset before measuring, so getLocationOnScreen reports
                        // the star's laid-out spot rather than the end point of the previous fly.
                        star.translationX = 0f
                        star.translationY = 0f
                        star.getLocationOnScreen(xy)
                        val target =
                            pager?.findViewById<View>(ViewIds.iv_indicator) ?: return
                        target.getLocationOnScreen(xyTarget)
                        // The offsets are target minus start. For example, a star at (100, 900)
                        // and an indicator at (40, 120) give a translation of (-60, -780), applied
                        // over 800 ms while the star fades from 1 to 0.
                        val fly = AnimatorSet().apply {
                            play(
                                ObjectAnimator.ofFloat(
                                    star,
                                    View.TRANSLATION_X.name,
                                    0f,
                                    (xyTarget[0] - xy[0]).toFloat()
                                )
                            ).with(
                                ObjectAnimator.ofFloat(
                                    star,
                                    View.TRANSLATION_Y.name,
                                    0f,
                                    (xyTarget[1] - xy[1]).toFloat()
                                )
                            ).with(ObjectAnimator.ofFloat(star, View.ALPHA.name, 1f, 0f))
                            duration = 800
                        }
                        fly.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator) {
                            }

                            // Input stays off until the star arrives. Setting inputEnabled to true
                            // re-enables it through updateInputEnabled.
                            override fun onAnimationEnd(animation: Animator) {
                                mViewModel.refreshCurrentWord()
                                mViewModel.inputEnabled.value = true
                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationStart(animation: Animator) {
                            }

                        })
                        fly.start()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        // On cancel, input is re-enabled but the word is not refreshed.
                        mViewModel.inputEnabled.value = true
                    }

                    // inputEnabled set to false disables paging and the two containers while the score
                    // plays. The sound, shadow and score pop start together with the star
                    // animation.
                    override fun onAnimationStart(animation: Animator) {
                        mViewModel.inputEnabled.value = false
                        // The sound id is picked from the numeric score through
                        // WordsViewUtils.getLevelColor.
                        GlobeMediaPlayer.getInstance().playId(WordsViewUtils.getLevelColor(record.score))
                        shadow.playAnimation()
                        val animScore = AnimatorSet().apply {
                            playSequentially(scaleUp, still, back, idle, hide)
                            // The score pop starts 83 ms after the star animation begins, and its
                            // sequence lasts 1333 ms.
                            startDelay = 83
                        }
                        animScore.start()
                    }

                })
                // If getResource returned null, the elvis branch refreshes the word at once
                // instead of playing anything.
                lotty.playAnimation()
            } ?: mViewModel.refreshCurrentWord()
        }
    }

    /**
     * This is registered as the per-frame listener in showScore but does nothing with the frames.
     */
    private fun onAnimUpdate(valueAnim: ValueAnimator) {
        // No per-frame handling
    }

    /**
     * The event itself may be null. Smooth scrolling animates to the page, and the page callback
     * then reports the selection to the view model.
     */
    private fun onPageRequested(event: SingleUseValue<Int>?) {
        event?.take()?.let {
            pager?.setCurrentItem(it, true)
        }
    }

    /**
     * Any consumed event triggers a full rebind of the adapter rather than a targeted item update.
     */
    private fun onDataChanged(event: SingleUseValue<Unit>) {
        event.take()?.let {
            mAdapter.notifyDataSetChanged()
        }
    }
}
