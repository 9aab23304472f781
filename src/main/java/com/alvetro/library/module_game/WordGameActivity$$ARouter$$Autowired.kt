package com.alvetro.library.module_game

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's injector for WordGameActivity (as arouter-compiler writes it): the route's three
 * string extras into the @Autowired fields; a missing extra keeps the field's value ("").
 */
class `WordGameActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as WordGameActivity
        val extras = substitute.intent.extras ?: return
        substitute.gameId = extras.getString("word_game_game_id", substitute.gameId)
        substitute.topicId = extras.getString("word_game_topic_id", substitute.topicId)
        substitute.topicName = extras.getString("word_game_topic_name", substitute.topicName)
    }
}
