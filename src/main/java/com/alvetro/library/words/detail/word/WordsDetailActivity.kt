/*
 * Routed detail screen for a word or a topic. The router fills the four @Autowired fields from the
 * intent, createViewModel copies them into the WordsDetailViewModel, and createFragment supplies a
 * WordEvaluationFragment. A Lottie resource cache is prefetched in onCreate and cleared in
 * onDestroy, so the cache lasts only as long as this activity.
 */
package com.alvetro.library.words.detail.word

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

import router.RouteManager

import wordbank.ui.WordEvaluationFragment
import wordbank.ui.WordsDetailViewModel

import common.LottieResourceCache

import base.BaseDetailActivity

@Route(path = "/ggr_words/detail")
class WordsDetailActivity : BaseDetailActivity<WordsDetailViewModel>() {


    /**
     * Chooses which extras feed the view model in createViewModel; it stays false when the extra
     * is absent.
     */
    @Autowired(name = "is_topic")
    @JvmField
    var mIsTopic = false


    @Autowired(name = "topic_id")
    @JvmField
    var mTopicId: String? = ""

    @Autowired(name = "topic_name")
    @JvmField
    var mTopicName: String? = ""

    @Autowired(name = "word_or_wordsets")
    @JvmField
    var mWordOrWordSet: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that the fields hold the routed values, not the
        // defaults, before any base-class setup that may call createViewModel.
        RouteManager.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        LottieResourceCache.prefetchLottie()
    }

    override fun createViewModel(): WordsDetailViewModel {
        return ViewModelProvider(this).get(WordsDetailViewModel::class.java).also {
            // Topic mode passes topic_id and topic_name through. Otherwise word_or_wordsets fills
            // both fields, so "abc" gives topicId = topicName = "abc". Injected strings can be
            // null, so each one falls back to an empty string.
            if (mIsTopic) {
                it.inTopic = mIsTopic
                it.topicId = mTopicId ?: ""
                it.topicName = mTopicName ?: ""
            } else {
                it.topicId = mWordOrWordSet ?: ""
                it.topicName = mWordOrWordSet ?: ""
            }
        }
    }

    override fun createFragment(): Fragment {
        return WordEvaluationFragment.newInstance()
    }

    companion object {}

    override fun onDestroy() {
        super.onDestroy()
        LottieResourceCache.clear()
    }
}
