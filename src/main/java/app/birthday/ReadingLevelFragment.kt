/*
 * Shows the reading-level page: a circular reveal of the whole view on its first layout, an
 * auto-advancing pager that loops over three pairs of left and right images, and styled texts that
 * follow the level and range in BabyInfoViewModel. onCreateView takes the binding and builds the
 * pager, initView2 wires the observers, and onViewCreated schedules the reveal. A single
 * disposable field holds the advance timer. That field is reassigned on each page selection and
 * disposed on drag, on view destruction and on fragment destruction.
 */
package app.birthday

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import androidx.lifecycle.Observer
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.onboarding.binding.ListItemBinding
import app.onboarding.binding.ViewPagerLayoutBinding
import onboarding.viewmodel.BabyInfoViewModel
import app.span.FontStyleSpan
import app.span.RoundBackgroundSpan
import app.util6.StringUtils
import com.alvetro.library.common.util.SpanUtils
import com.alvetro.library.coremodel.base.BaseDataBindingFragment
import com.alvetro.library.coremodel.base.DataBindingConfig
import com.alvetro.library.onboarding.BR
import com.alvetro.library.onboarding.ColorRes
import com.alvetro.library.onboarding.DimenIds
import com.alvetro.library.onboarding.DrawableRes
import com.alvetro.library.onboarding.LayoutRes
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import androidx.core.content.res.ResourcesCompat
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import kotlin.math.sqrt

@Suppress("DEPRECATION")
internal class ReadingLevelFragment : BaseDataBindingFragment() {
    /**
     * Set in initData; being lateinit, it throws if getDataBindingConfig or the observers read it
     * earlier.
     */
    lateinit var vm: BabyInfoViewModel
    /**
     * Assigned in onCreateView from the base class's binding, before initView reads it.
     */
    lateinit var binding: ViewPagerLayoutBinding

    /**
     * The pending three-second advance; each page selection assigns a new timer here.
     */
    var disposable: Disposable? = null
    /**
     * Index of the last selected page; the timer adds one to it and moves the pager to that value
     * modulo the page count.
     */
    var currentPage = 0

    private fun revealView(view: View) {
        // Half the diagonal is the distance from the centre to a corner, so the circle ends
        // covering the whole view; for example, a 300 by 400 view gives a diagonal of 500 and a
        // final radius of 250.
        val diagonal =
            sqrt((view.width.toDouble().pow(2.0) + view.height.toDouble().pow(2.0))).toFloat()
        val anim: Animator =
            ViewAnimationUtils.createCircularReveal(view, view.width / 2, view.height / 2, 0f, diagonal / 2)
        anim.duration = 500
        anim.setInterpolator(AccelerateInterpolator())
        anim.start()
    }

    private fun initView() {
        // The first part gets FontStyleSpan(2) and a highlight color; the second part gets a
        // rounded background whose color, radius and padding come from resources.
        SpanUtils.with(binding.rightText)
            .append("根据宝贝乐读宝的学习情况\n已为其")
            .setSpans(FontStyleSpan(2))
            .setForegroundColor(ResourcesCompat.getColor(getResources(), ColorRes.planHighlight, null))
            .append("制定专属的分级阅读计划")
            .setSpans(
                RoundBackgroundSpan(
                    ResourcesCompat.getColor(getResources(), ColorRes.planTagBackground, null),
                    getResources().getDimension(DimenIds.planTagRadius),
                    getResources().getDimension(DimenIds.planTagPadding)
                )
            )
            .create()

        // Three pages of left and right drawable ids; the adapter picks a pair by position modulo
        // three.
        val list = arrayOf(
            listOf(DrawableRes.readingPage1Left, DrawableRes.readingPage1Right),
            listOf(DrawableRes.readingPage2Left, DrawableRes.readingPage2Right),
            listOf(DrawableRes.readingPage3Left, DrawableRes.readingPage3Right)
        )
        // A large page count started in the middle lets the pager loop in both directions.
        val factor = 300

        val viewPager = binding.pager
        // With 300 pages over 3 pairs, the pair index repeats every three positions; for example,
        // page 150 shows pair 0 because 150 % 3 is 0.
        viewPager.adapter = LevelPagerAdapter(factor, list)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {
                // A user drag cancels the pending advance; the next onPageSelected starts a new
                // timer.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    disposable?.dispose()
                }
            }

            // Moves on to the next page three seconds after each page change.
            override fun onPageSelected(position: Int) {
                currentPage = position
                disposable = Observable.timer(3L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        currentPage += 1
                        // For example, from page 299 the next item is 300 % 300 = 0, so the pager
                        // jumps back to the first page.
                        binding.pager.currentItem = currentPage % factor
                    }

            }

        })
        // Moving from 0 to 150 changes the item, so ViewPager calls onPageSelected on the listener
        // added above even without animation, which starts the first timer.
        viewPager.setCurrentItem(factor / 2, false)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // Binds the layout to the view model set in initData.
        return DataBindingConfig(LayoutRes.fragmentReadingLevel, vm)
    }

    /** The variable its binding (OnboardingMainBindingImpl) takes the model under; its start button calls it. */
    override fun getBindingVariable(): Int {
        return BR.babyViewModel
    }

    override fun initView2() {
        super.initView2()
        vm.levelLiveData.observe(
            viewLifecycleOwner,
            Observer { levelText ->
                val level = StringUtils.extractInt(levelText) ?: 0

                val levelColor = ResourcesCompat.getColor(getResources(), ColorRes.levelHighlight, null)
                SpanUtils.with(binding.headerText)
                    .append("从")
                    .append(" 级别 ")
                    .setSpans(FontStyleSpan(2))
                    .setForegroundColor(levelColor)
                    .append(level.toString())
                    .setForegroundColor(levelColor)
                    .setStyle(SpanUtils.NUMBER_STYLE)
                    .append(" 开始阅读，宝贝将读到：")
                    .create()
            })
        // pair.first feeds the page count text and pair.second the hint text, each followed by a
        // plus sign; for example, (50, 300) shows 50+ and 300+.
        vm.sliderRange.observe(viewLifecycleOwner, Observer { pair ->
            SpanUtils.with(binding.pageCountText)
                .append("开口说英语")
                .append("${pair.first}+")
                .setForegroundColor(ResourcesCompat.getColor(getResources(), ColorRes.countHighlight, null))
                .setStyle(SpanUtils.NUMBER_STYLE)
                .append("次")
                .create()
            SpanUtils.with(binding.hintText)
                .append("词汇量拓展")
                .append("${pair.second}+")
                .setForegroundColor(ResourcesCompat.getColor(getResources(), ColorRes.countHighlight, null))
                .setStyle(SpanUtils.NUMBER_STYLE)
                .append("个")
                .create()
        })
    }

    override fun initData() {
        vm = getActivityViewModel(BabyInfoViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding = viewDataBinding as ViewPagerLayoutBinding
        // Runs here because it reads binding, which exists only after the base onCreateView; the
        // observers are wired later in initView2.
        initView()
        return view
    }

    override fun onDestroyView() {
        // Stops a pending advance from moving the pager after its view is gone.
        disposable?.dispose()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposes again in case a timer was assigned after the view was torn down; disposing an
        // already-disposed RxJava Disposable has no effect.
        disposable?.dispose()
    }

    /**
     * Removes itself on the first layout pass, so the reveal runs once, at a point where the view
     * has a real width and height for the radius.
     */
    class LayoutOnceListener(private val view: View, private val fragment: ReadingLevelFragment) :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            fragment.revealView(view)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vto = view.viewTreeObserver
        // Waits for layout because a view that has not been measured reports 0 by 0, which would
        // give a zero reveal radius.
        vto.addOnGlobalLayoutListener(LayoutOnceListener(view, this))
    }

    /**
     * size is the page count reported to the pager, and items are the drawable pairs that repeat
     * across those pages.
     */
    class LevelPagerAdapter(private val size: Int, private val items: Array<List<Int>>) :
        PagerAdapter() {
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun getCount(): Int {
            return size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val binding =
                ListItemBinding.inflate(LayoutInflater.from(container.context), container, false)
            // position % items.size selects the pair; for example, position 151 gives pair 1.
            binding.setIndexList(items.getOrNull(position % items.size))
            binding.executePendingBindings()
            container.addView(binding.root)
            return binding.root
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // A page is its inflated root view, the same object that instantiateItem returns and
            // destroyItem removes.
            return view == `object`
        }
    }

    companion object
}
