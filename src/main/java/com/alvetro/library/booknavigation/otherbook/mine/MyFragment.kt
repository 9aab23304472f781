package com.alvetro.library.booknavigation.otherbook.mine

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tortedex.OtherTorteDexFragment
import app.databinding.MineBookListBinding
import app.haveread.HaveReadFragment
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.SizeUtils
import com.alvetro.library.booknavigation.otherbook.BookEventLogger
import com.alvetro.library.booknavigation.otherbook.mine.behaviour.ArrowBehaviour
import com.alvetro.library.coremodel.base.BaseFragment
import evmevan.FavoriteTabFragment
import res.LayoutRes

/**
 * "Mine" page with a tag list, a collapsible index bar and one child fragment per tag, switched by
 * position.
 */
class MyFragment : BaseFragment() {

    val viewModel: ScrollStateViewModel by viewModels()

    lateinit var indexBar: View
    lateinit var arrow: View
    lateinit var fragmentContainer: ViewGroup

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding: MineBookListBinding =
            DataBindingUtil.inflate(layoutInflater, LayoutRes.fragmentMy, container, false)
        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)

        indexBar = binding.rvIndexContainer
        arrow = binding.ivArrow
        fragmentContainer = binding.rvContent

        val recyclerView = binding.list

        val historyTagAdapter = HistoryTagAdapter(LayoutRes.itemHistoryTag, viewModel)
        // The order of these labels fixes positions 0, 1 and 2 as handled by the positionData
        // observer.
        historyTagAdapter.setData(listOf("已读书籍", "正在阅读", "我的收藏"))

        recyclerView.setAdapter(historyTagAdapter)
        recyclerView.setLayoutManager(LinearLayoutManager(requireContext(),
            RecyclerView.VERTICAL,
            false))
        recyclerView.addItemDecoration(SpacingItemDecoration())

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws ClassCastException unless the arrow's CoordinatorLayout params carry an
        // ArrowBehaviour.
        val params = arrow.layoutParams as CoordinatorLayout.LayoutParams
        val arrowBehaviour = params.behavior as ArrowBehaviour

        // false collapses the index bar and true expands it, both over 300 ms.
        viewModel.getEnabledData().observe(this.viewLifecycleOwner, Observer {
            if (!it) {
                //索引滑动动画
                viewModel.scrolled = true
                // Slides left by the bar's width minus SizeUtils.dp2px(12f), leaving that strip on screen.
                // The start value is fixed at 0, so a collapse begins from the expanded position.
                val indexBarAnim =
                    ObjectAnimator.ofFloat(indexBar,
                        "translationX",
                        0f,
                        -(indexBar.measuredWidth - SizeUtils.dp2px(12f)).toFloat())
                // The arrow offset runs from SizeUtils.dp2px(5f) to SizeUtils.dp2px(16f), and the expand branch
                // reverses it. Each frame truncates the float to Int.
                val arrowAnim =
                    ValueAnimator.ofFloat(SizeUtils.dp2px(5f).toFloat(),
                        SizeUtils.dp2px(16f).toFloat())
                arrowAnim.addUpdateListener { valueAnimator ->
                    arrowBehaviour.offset = (valueAnimator.animatedValue as Float).toInt()
                }
                AnimatorSet().apply {
                    playTogether(indexBarAnim, arrowAnim)
                    duration = 300

                    start()
                }
            } else {
                // With only an end value, the animator starts from the current translationX, so
                // expanding from any position returns smoothly to 0.
                val indexBarAnim = (ObjectAnimator.ofFloat(
                    indexBar, "translationX", 0f))
                val arrowAnim =
                    ValueAnimator.ofFloat(SizeUtils.dp2px(16f).toFloat(),
                        SizeUtils.dp2px(5f).toFloat())

                arrowAnim.addUpdateListener { valueAnimator ->
                    arrowBehaviour.offset = (valueAnimator.animatedValue as Float).toInt()
                }
                AnimatorSet().apply {
                    playTogether(indexBarAnim, arrowAnim)
                    duration = 300

                    start()
                }
            }
        })

        viewModel.positionData.observe(this.viewLifecycleOwner, Observer { position ->
            val eventId = when (position) {
                0 -> "Read"
                1 -> "Reading"
                2 -> "MyFavorites"
                else -> null
            }
            // Positions outside 0..2 log a null event id and switch no fragment.
            BookEventLogger.logEvent("MyBook", eventId)
            when (position) {
                0 -> {
                    // Reuses an existing child found by tag and adds one only when absent.
                    // showHide then shows it and hides every other child.
                    val fragment = childFragmentManager.findFragmentByTag(HaveReadFragment.Companion.getTag())
                        ?: HaveReadFragment.newInstance().also {
                            FragmentUtils.add(childFragmentManager, it, fragmentContainer.id)
                        }
                    FragmentUtils.showHide(fragment, childFragmentManager.fragments)
                }
                1 -> {
                    val fragment = childFragmentManager.findFragmentByTag(OtherTorteDexFragment.getTag())
                        ?: OtherTorteDexFragment.newInstance().also {
                            FragmentUtils.add(childFragmentManager, it, fragmentContainer.id)
                        }

                    FragmentUtils.showHide(fragment, childFragmentManager.fragments)
                }
                2 -> {
                    val fragment =
                        childFragmentManager.findFragmentByTag(FavoriteTabFragment.Companion.getTag())
                            ?: FavoriteTabFragment.newInstance().also {
                                FragmentUtils.add(childFragmentManager, it, fragmentContainer.id)
                            }

                    FragmentUtils.showHide(fragment, childFragmentManager.fragments)
                }
            }
        })
    }
}
