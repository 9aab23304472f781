/*
 * Copies the intent extras of a WordsDetailActivity into its @Autowired fields, using keys that
 * match the annotation names there. The boolean keeps its current value when its extra is missing.
 * Each string field instead becomes null, because getStringExtra returns null for an absent key.
 */
package com.alvetro.library.words.detail.word

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import router.RouteManager

// The class name is looked up by the router when injecting WordsDetailActivity.
open class `WordsDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = RouteManager.getInstance()
            .navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject receives any object other than a
        // WordsDetailActivity.
        val substitute = target as WordsDetailActivity
        substitute.mIsTopic =
            substitute.intent.getBooleanExtra("is_topic", substitute.mIsTopic)
        substitute.mTopicId =
            substitute.intent.getStringExtra("topic_id")
        substitute.mTopicName =
            substitute.intent.getStringExtra("topic_name")
        substitute.mWordOrWordSet =
            substitute.intent.getStringExtra("word_or_wordsets")
    }
}
