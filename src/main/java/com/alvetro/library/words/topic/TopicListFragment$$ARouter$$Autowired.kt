package com.alvetro.library.words.topic

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The router's injector for TopicListFragment (looked up by this name from ARouter.inject): copies
 * the "topic_data" argument into mTopicData.
 */
class `TopicListFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as TopicListFragment
        substitute.mTopicData = substitute.arguments?.getParcelable("topic_data")
    }
}
