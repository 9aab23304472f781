/*
 * Shows the vocabulary home page. It reads a word bank id from the activity-scoped home view model
 * and fills two counters and an album banner from this fragment's own vocabulary view model.
 * Clicks lead to a word list or topic screen through ARouter. Each click logs a word-bank package
 * click event, navigates, then asks the home view model to advance its selected index. bankId is
 * the shared state: weekly book id events set it, and openWordList reads it at click time.
 */
package com.alvetro.library.booknavigation.newhome.ui.fragment

import analytics.EventLogger
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.alvetro.banner.Banner
import com.alvetro.library.booknavigation.R
import com.alvetro.library.booknavigation.databinding.GgrFragmentVocabularyBinding
import com.alvetro.library.booknavigation.home.HomeBookViewModel
import com.alvetro.library.common.ext.viewBinding
import com.alvetro.library.coremodel.base.LayoutFragment
import com.alvetro.library.words.model.entity.Album
import com.alvetro.library.words.model.entity.WordsHomeEntity
import com.alvetro.library.words.topic.TopicData
import com.alvetro.reading.proto.EventOuterClass
import app.pagetransform.DepthPageTransformer
import snap.BannerSnapHelper
import app.viewmodel2.VocabularyViewModel

class VocabularyFragment : LayoutFragment(R.layout.ggr_fragment_vocabulary) {

    /**
     * Stays empty until a weekly book id event yields a value, and openWordList sends whatever it
     * holds at the moment of the click.
     */
    private var bankId = ""
    private val homeViewModel: HomeBookViewModel by activityViewModels()
    private val wordsViewModel: VocabularyViewModel by viewModels()

    private val binding: GgrFragmentVocabularyBinding by viewBinding()

    override fun loadData() {
        super.loadData()
        // Takes any value already present before observing later changes. A null from take()
        // leaves the previous bankId in place.
        homeViewModel.weeklyBookId.value?.take()?.let {
            bankId = it
        }
        homeViewModel.weeklyBookId.observe(this) { event ->
            event.take()?.let {
                this.bankId = it
            }
        }
        wordsViewModel.wordsHome.observe(this) {
            // A null home entity is ignored, so the counters and banner keep their last contents.
            if (it == null) return@observe

            // The collected word count goes to dateView and the collected word-set count to
            // subtitleView, regardless of what those view names suggest.
            binding.dateView.text = it.nWordsCollected.toString()
            binding.subtitleView.text = it.nWordSetsCollected.toString()

            binding.banner.setData(it.albums)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Routing the first init through the visibility hook means the first display logs the view
        // event and requests data, just as a later unhide does.
        onHiddenChanged(false)
    }

    override fun initListener() {
        super.initListener()

        // The bottom layout opens tab 0 and the top layout opens tab 1. Both then advance the home
        // view model's selected index.
        binding.layoutBottom.setOnClickListener {
            openWordList(0)
            homeViewModel.advanceSelectedIndex()
        }
        binding.layoutTop.setOnClickListener {
            openWordList(1)
            homeViewModel.advanceSelectedIndex()
        }
        binding.banner.setOnBannerClickListener(object : Banner.OnBannerClickListener<Album> {
            override fun onBannerClick(v: View, item: Album, position: Int) {
                openTopic(item)
                homeViewModel.advanceSelectedIndex()
            }
        })
    }

    override fun initView(view: View) {
        super.initView(view)
        binding.banner.bindFragment(this, VocabularyBannerFragment::class.java)
        binding.banner.setLoop(true)
        // The callback returns true for every move, whatever its arguments.
        binding.banner.setDisallowInterceptOnMove { _, _, _ -> true }
        // The snap helper is attached to the banner's inner ViewPager2 before the banner receives
        // it.
        binding.banner.setPagerSnapHelper(BannerSnapHelper().apply {
            attachViewPager(binding.banner.getViewPager2())
        })
        binding.banner.setPageTransformer(DepthPageTransformer())
    }

    private fun openTopic(item: Album) {
        //Log
        EventLogger.instance.also { client ->
            EventOuterClass.Event.newBuilder().also { event ->
                event.wordBankPackageClickBuilder.also {
                    it.packageName = item.name
                    it.packageID = item.id
                    it.collectedWordNum = item.nCollected.toString()
                    it.totalWordNum = item.nTotal.toString()
                }
                client.logProtoEvent(event)
            }
        }
        // Color.parseColor throws on a malformed colour string, and by then the click event has
        // already been logged. Image names are suffixed, so "fruit" becomes "fruit_titleimg.png"
        // and "fruit_logoimg.png".
        ARouter.getInstance()
            .build("/ggr_words/topic")
            .withParcelable(
                "topic_data",
                TopicData(
                    item.id,
                    item.name,
                    item.nCollected,
                    item.nTotal,
                    Color.parseColor(item.bgColor),
                    Color.parseColor(item.progressColor),
                    0, "${item.image}_titleimg.png", "${item.image}_logoimg.png"
                )
            )
            .navigation()
    }

    fun openWordList(tabIndex: Int) {
        //Log
        EventLogger.instance.also { client ->
            EventOuterClass.Event.newBuilder().also { event ->
                event.wordBankPackageClickBuilder.also {
                    // Tab 0 logs "MyWord" with info.position as the collected count. Any other
                    // index logs "MyWordSet" with info.progress. Either count becomes "NA" when
                    // info or the field is null.
                    it.packageName = if (tabIndex == 0) "MyWord" else "MyWordSet"
                    it.packageID = if (tabIndex == 0) "MyWord" else "MyWordSet"
                    it.collectedWordNum =
                        if (tabIndex == 0) this.wordsViewModel.info?.position?.toString() ?: "NA"
                        else this.wordsViewModel.info?.progress?.toString() ?: "NA"
                    it.totalWordNum = "NA"
                }
                client.logProtoEvent(event)
            }
        }
        ARouter.getInstance()
            .build("/ggr_words/wordslistactivity")
            .withString("id", bankId)
            .withInt("tabIndex", tabIndex)
            .navigation()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only becoming visible logs the home view event and calls requestVocabularyData. Hiding
        // does nothing beyond the superclass call.
        if (!hidden) {
            EventLogger.instance.also { client ->
                client.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
                    wordBankHomeViewBuilder.also {
                    }
                })
            }
            wordsViewModel.requestVocabularyData()
        }
    }

    companion object
}
