/*
 * Topic screen reached at the route /ggr_words/topic: it puts the topic list fragment in its
 * container and handles the game overlay laid on top of it. onCreate first injects topicData from
 * the intent, then calls the base class's onCreate, then sets up the views. initVariables hands
 * topicData to TopicViewModel and must run before getDataBindingConfig, which reads the view
 * model. The overlay listener logs analytics built from the view model's wordSetInfo and
 * filterType. When a game is chosen, it kills the game process and opens the word game screen with
 * that game's ids.
 */
package com.alvetro.library.words.topic

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alvetro.library.coremodel.base.BaseDataBindingActivity
import com.alvetro.library.coremodel.base.DataBindingConfig
import com.alvetro.library.coremodel.media.GlobeMediaPlayer
import com.alvetro.library.words.game.GameMaskView
import com.alvetro.library.words.model.entity.GameItemConfig
import com.alvetro.reading.proto.EventOuterClass
import analytics.EventLogger
import app.compliance.ProcessKiller
import app.theme.BR
import app.theme.Layout
import app.theme.Raw
import app.theme.ViewIds
import app.util6.ScreenSizeHelper
import app.words.binding.AbstractGameMaskBinding
import wordlist.WordBankFragment

@Route(path = "/ggr_words/topic")
class TopicListActivity : BaseDataBindingActivity() {

    @JvmField
    @Autowired(name = "topic_data")
    var topicData: TopicData? = null
    /**
     * Set only in initVariables; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var activityViewModel: TopicViewModel
    private var musicStarted = false

    private fun initView() {
        val childFragmentTransaction = supportFragmentManager.beginTransaction()

        // An existing fragment with this tag, such as one restored after recreation, is reused;
        // otherwise a new TopicListFragment is made, and topicData!! throws if injection left it
        // null.
        val fragment = supportFragmentManager.findFragmentByTag(WordBankFragment.Factory.tag)
            ?: TopicListFragment.newInstance(topicData!!)
        childFragmentTransaction.replace(ViewIds.fragmentContainer, fragment, WordBankFragment.Factory.tag)
        childFragmentTransaction.commit()

        (viewDataBinding as AbstractGameMaskBinding).maskView.setOnGameMaskViewListener(object :
            GameMaskView.OnGameMaskViewListener {
            override fun onItemSelected(config: GameItemConfig) {
                EventLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
                    val wordSetInfo = activityViewModel.wordSetInfo.value
                    // With no word set info yet, the event is still logged but without the game
                    // click details.
                    if (wordSetInfo != null) {
                        getWordBankGameClickBuilder().apply {
                            this.packageName = wordSetInfo.getPackageName()
                            this.packageID = wordSetInfo.getTopic()
                            this.wordType = "Word"

                            this.collectNum = wordSetInfo.getCollected().toString()
                            this.totalWordNum = wordSetInfo.getAll().toString()
                            // correctNum is filled from getIncorrect(), which
                            // PersonPhraseOverviewEntity always reports as 0.
                            this.correctNum = wordSetInfo.getIncorrect().toString()
                            // filterType 0 maps to Collected and 1 maps to ToBeCorrected; null
                            // becomes -1 and, like any other value, maps to All.
                            this.type = when (activityViewModel.filterType.value ?: -1) {
                                0 -> {
                                    "Collected"
                                }
                                1 -> {
                                    "ToBeCorrected"
                                }
                                else -> {
                                    "All"
                                }
                            }
                            this.gameID = config.wordGameId
                        }
                    }
                })

                // The game process is killed before the game screen below is opened.
                ProcessKiller.killGameProcess()

                // The topic id and name come from the values that TopicViewModel.requestGameData
                // stamps onto each GameItemConfig.
                ARouter.getInstance().build("/ggr_game/wordgameactivity")
                    .withString("word_game_game_id", config.wordGameId)
                    .withString("word_game_topic_id", config.topicId)
                    .withString("word_game_topic_name", config.topicName)
                    .withTransition(-1, -1).navigation()
            }

            override fun onVisibilityChanged(visible: Boolean) {

                // Only the change to visible logs a view event; hiding the overlay logs nothing.
                if(visible) {
                    EventLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
                        val wordSetInfo = activityViewModel.wordSetInfo.value
                        if (wordSetInfo != null) {
                            getWordBankGameViewBuilder().apply {
                                this.packageName = wordSetInfo.getPackageName()
                                this.packageID = wordSetInfo.getTopic()
                                this.wordType = "Word"

                                this.collectNum = wordSetInfo.getCollected().toString()
                                this.totalWordNum = wordSetInfo.getAll().toString()
                                this.correctNum = wordSetInfo.getIncorrect().toString()
                                this.type = when (activityViewModel.filterType.value ?: -1) {
                                    0 -> {
                                        "Collected"
                                    }
                                    1 -> {
                                        "ToBeCorrected"
                                    }
                                    else -> {
                                        "All"
                                    }
                                }
                            }
                        }
                    })
                }
            }
        })
    }

    /**
     * Binds topicData as the topic variable and throws IllegalStateException if it is null;
     * activityViewModel must already have been set by initVariables.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(Layout.activity_topic_list, activityViewModel).addBindingParam(
            BR.topic,
            topicData ?: throw IllegalStateException("topic data is null")
        )
    }

    override fun getLayoutId(): Int {
        return BR.viewModel
    }

    override fun afterBinding() {

        // Every value emitted by TopicViewModel.triggerFinish() closes the screen.
        activityViewModel.triggerFinish.observe(this) {
            finish()
        }
    }

    override fun initVariables() {
        val topicViewModel = getViewModel(TopicViewModel::class.java)
        // requestGameData reads this value and does nothing while it, or its id, is null.
        topicViewModel.topicData.value = topicData
        activityViewModel = topicViewModel
    }

    /**
     * musicStarted stops repeat calls from restarting the track; it is never reset, so the music
     * starts at most once per activity instance.
     */
    fun playBackgroundMusic() {
        if (musicStarted) return
        GlobeMediaPlayer.getInstance().playId(Raw.backgroundMusic)
        musicStarted = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results go to the tagged fragment only while it is attached, in addition to the normal
        // handling in super.
        val fragment = supportFragmentManager.findFragmentByTag(WordBankFragment.Factory.tag)
        if (fragment != null && fragment.isAdded) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 注入参数
        ARouter.getInstance().inject(this)
        // topicData is already injected by the time the base onCreate and initView run.
        super.onCreate(savedInstanceState)
        ScreenSizeHelper.adapt(this)
        initView()
    }
}
