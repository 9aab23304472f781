package com.alvetro.banner

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.viewpager2.widget.ViewPager2
import app.banner.BannerPagerAdapter
import holder.DataHolder

/**
 * A banner of fragment pages (the home's vocabulary albums): each item is shown by a fragment of
 * the class given to bindFragment, which gets the item's position and the item (when Parcelable)
 * as FRAGMENT_BANNER_POSITION and FRAGMENT_BANNER_DATA. A looping banner starts in the middle of
 * an endless run of pages.
 */
class Banner<T> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface OnBannerClickListener<T> {
        fun onBannerClick(v: View, item: T, position: Int)
    }

    private val viewPager = ViewPager2(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
    private var adapter: BannerPagerAdapter<T>? = null
    private var loop = false
    private var clickListener: DataHolder.ItemClickListener? = null
    private var disallowInterceptOnMove: ((Float, Float, MotionEvent) -> Boolean)? = null
    private var downX = 0f
    private var downY = 0f
    private var snapHelper: PagerSnapHelper? = null

    fun getViewPager2(): ViewPager2 = viewPager

    fun bindFragment(fragment: Fragment, pageClass: Class<out Fragment>) {
        adapter = object : BannerPagerAdapter<T>(fragment.childFragmentManager, fragment.lifecycle) {
            override fun createItemFragment(position: Int, data: T): Fragment {
                return pageClass.newInstance().apply {
                    arguments = Bundle().apply {
                        putInt("FRAGMENT_BANNER_POSITION", position)
                        (data as? Parcelable)?.let { putParcelable("FRAGMENT_BANNER_DATA", it) }
                    }
                }
            }
        }.also {
            it.dataHolder.isInfinite = loop
            it.dataHolder.clickListener = clickListener
            viewPager.adapter = it
        }
    }

    fun setLoop(loop: Boolean) {
        this.loop = loop
        adapter?.dataHolder?.isInfinite = loop
    }

    fun setData(items: List<T>?) {
        val pager = adapter ?: return
        pager.dataHolder.data = items ?: emptyList()
        pager.dataHolder.clickListener = clickListener
        pager.notifyDataSetChanged()
        val size = pager.getDataCount()
        if (loop && size > 0) {
            // The middle of the endless run, on the first item.
            val middle = Int.MAX_VALUE / 2
            viewPager.setCurrentItem(middle - middle % size, false)
        }
    }

    fun setOnBannerClickListener(listener: OnBannerClickListener<T>) {
        clickListener = object : DataHolder.ItemClickListener {
            @Suppress("UNCHECKED_CAST")
            override fun onItemClick(view: View, item: Any?, position: Int) {
                listener.onBannerClick(view, item as T, position)
            }
        }
        adapter?.dataHolder?.clickListener = clickListener
    }

    /** Decides, from the move since the touch went down, whether the parents keep off the move. */
    fun setDisallowInterceptOnMove(decide: (Float, Float, MotionEvent) -> Boolean) {
        disallowInterceptOnMove = decide
    }

    /** The snap helper that pages this banner (BannerSnapHelper attaches itself to the pager). */
    fun setPagerSnapHelper(helper: PagerSnapHelper) {
        snapHelper = helper
    }

    fun setPageTransformer(transformer: ViewPager2.PageTransformer) {
        viewPager.setPageTransformer(transformer)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_MOVE -> disallowInterceptOnMove?.let {
                if (it(ev.x - downX, ev.y - downY, ev)) parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
