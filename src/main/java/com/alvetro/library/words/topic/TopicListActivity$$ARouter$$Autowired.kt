/*
 * When ARouter injects into TopicListActivity, this sets its topicData from the intent's
 * topic_data parcelable extra, after first looking up the SerializationService.
 */
package com.alvetro.library.words.topic

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TopicListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any object that is not a TopicListActivity throws ClassCastException here.
        val substitute = `object` as TopicListActivity
        substitute.topicData = substitute.intent.getParcelableExtra("topic_data")
    }
}
