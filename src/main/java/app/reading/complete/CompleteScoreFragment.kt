/*
 * Shows the completion score, the recorded-work count and the level animations, all driven by the
 * view model shared through CompletedActivity. onCreateView binds the layout. onViewCreated
 * registers the observers in initView and only then calls clockIn, so the observers are in place
 * before it runs. When a level animation ends, the fragment calls onReadCheck on the view model.
 */
package app.reading.complete

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.binding.CompleteViewBinding
import app.constants.Animations
import app.constants.Colors
import app.constants.Layout
import app.util6.ScoreFormatter
import com.alvetro.library.common.util.SpanUtils
import com.alvetro.library.coremodel.base.BaseFragment
import com.alvetro.library.coremodel.media.GlobeMediaPlayer
import com.alvetro.library.reading.complete.CompleteViewModel
import com.alvetro.library.reading.complete.CompletedActivity

class CompleteScoreFragment : BaseFragment() {
    companion object {
        val TAG = CompleteScoreFragment::class.java.name

        fun newInstance(): CompleteScoreFragment {
            return CompleteScoreFragment()
        }
    }
    lateinit var mBinding: CompleteViewBinding
    lateinit var mViewModel: CompleteViewModel

    private fun initView() {
        // Builds a span of three parts, with the recorded-book count in the highlight color
        // between two phrases in the normal color.
        mViewModel.bookProgressLive.observe(viewLifecycleOwner) {
            // 这是宝贝的第...个录音作品。
            SpanUtils.with(mBinding.bestScoreText)
                    .append("这是宝贝的第")
                    .setForegroundColor(resources.getColor(Colors.textNormal)).append(it.nRecordedBooks.toString())
                    .setForegroundColor(resources.getColor(Colors.textHighlight)).append("个录音作品")
                    .setForegroundColor(resources.getColor(Colors.textNormal)).create()
        }

        mViewModel.progressState.observe(viewLifecycleOwner) {
            // A null score counts as 0. The percentage is clamped to the range 1 to 99: 100 or 120
            // give 99, 0 or -5 give 1, and 57 stays 57.
            val score = it.score ?: 0
            val userScore = when {
                score >= 100 -> 99
                score <= 0 -> 1
                else -> {
                    score
                }
            }
            // The large score text uses the unclamped score, so it can differ from the percentage
            // line.
            mBinding.scoreText.text = "${ScoreFormatter.format(score)} !"

            SpanUtils.with(mBinding.titleText)
                    .append("发音击败了全国")
                    .setForegroundColor(resources.getColor(Colors.textNormal)).append("${userScore}%")
                    .setForegroundColor(resources.getColor(Colors.textHighlight)).append("的同龄人")
                    .setForegroundColor(resources.getColor(Colors.textNormal)).create()
        }

        mViewModel.scoreEvent.observe(viewLifecycleOwner) {
            // take is called on each emission, and only a non-null level plays an animation.
            val level = it.take()
            if (level != null) {
                playLevelAnimation(level)
            }
        }

        mViewModel.wordResetEvent.observe(viewLifecycleOwner, Observer {
            // A null event or a null take result returns without playing the star animation.
            it?.take() ?: return@Observer
            mBinding.starAnimation.apply {
                setAnimation(Animations.star)
                playAnimation()
            }
        })
    }

    private fun playLevelAnimation(level: Int) {
        // Levels 1 to 3 each pick their own animation. Any other value, such as 0 or 4, falls back
        // to the level one animation.
        val animationRes = when (level) {
            1 -> {
                Animations.levelOne
            }
            2 -> {
                Animations.levelTwo
            }
            3 -> {
                Animations.levelThree
            }
            else -> {
                Animations.levelOne
            }
        }
        mBinding.confettiAnimation.apply {
            setAnimation(animationRes)
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // The end of the level animation is what triggers the read check in the view
                    // model.
                    mViewModel.onReadCheck()
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
            playAnimation()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(Layout.completeView, container, false)
        mViewModel = (activity as CompletedActivity).createViewModel()
        mBinding = CompleteViewBinding.bind(view)
        mBinding.viewModel = mViewModel
        mBinding.lifecycleOwner = viewLifecycleOwner
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the callbacks on the shared media player singleton when this fragment is
        // destroyed.
        GlobeMediaPlayer.getInstance().clearCallbacks()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        mViewModel.clockIn()
    }
}
