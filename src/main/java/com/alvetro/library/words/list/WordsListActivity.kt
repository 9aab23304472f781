/*
 * Hosts the word bank screen with two tabs, each shown by swapping a fragment into R.id.container,
 * plus a GameMaskView overlay that launches word games. onCreate injects initTabIndex, inflates
 * the layout, looks up the views and builds GameDataViewModel; initView then wires the clicks and
 * selects the start tab before observeViewModel and requestGameData run. currentTab and
 * hasWordList are shared by the tab clicks and the hasData observer, so the mask is visible only
 * on tab 0 when word data exists. Choosing a game logs an event, calls
 * ProcessKiller.killGameProcess and routes to the game screen with the game and topic ids.
 */
package com.alvetro.library.words.list

import analytics.ReadingLogger
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.library.common.widget.EnhanceTextView
import com.alvetro.library.coremodel.base.BaseActivity
import com.alvetro.library.coremodel.media.GlobeMediaPlayer
import com.alvetro.library.coremodel.util.AppConfig
import com.alvetro.library.words.game.GameMaskView
import com.alvetro.library.words.model.entity.GameItemConfig
import com.alvetro.reading.proto.EventOuterClass
import androidx.core.content.res.ResourcesCompat
import app.compliance.ProcessKiller
import app.words.GameDataViewModel
import phrase.WordsListFragment
import router.RouteManager
import app.util6.ScreenSizeHelper
import app.theme.ColorIds
import app.theme.DimenRes
import app.theme.Layout
import app.theme.MediaIds
import com.alvetro.library.words.R
import app.theme.ThemeColors
import wordlist.WordBankFragment

@Route(path = "/ggr_words/wordslistactivity")
class WordsListActivity : BaseActivity() {

    companion object

    /**
     * Nullable because findViewById returns null when the layout lacks the id; every use goes
     * through ?., so a missing view is skipped without an error.
     */
    private var gameMaskView: GameMaskView? = null
    private var firstTabContainer: FrameLayout? = null
    private var secondTabContainer: FrameLayout? = null
    private var placeholderText: EnhanceTextView? = null
    private var backButton: View? = null
    private var firstTabText: EnhanceTextView? = null
    private var firstTabIndicator: View? = null
    private var secondTabText: EnhanceTextView? = null
    private var secondTabIndicator: View? = null

    /**
     * Set by RouteManager.inject from the "tabIndex" extra; 1 opens the second tab only when
     * phrases are enabled, and any other value opens the first.
     */
    @Autowired(name = "tabIndex")
    @JvmField
    var initTabIndex = 0
    /**
     * Tab currently shown, 0 for the word bank and 1 for the words list; the hasData observer and
     * onActivityResult both read it.
     */
    private var currentTab = 0
    private var mBookId: String? = null

    /**
     * Guards startAudio so the list audio plays at most once per activity instance; later calls do
     * nothing.
     */
    private var audioStarted: Boolean = false
    lateinit var mViewModel: GameDataViewModel
    /**
     * Latest hasData value, kept so a later click on the first tab knows whether to show the game
     * mask.
     */
    private var hasWordList = false
    private fun observeViewModel() {
        mViewModel.gameItems.observe(this, Observer {
            gameMaskView?.setData(it)
        })
        mViewModel.hasData.observe(this, Observer {
            hasWordList = it
            // Example: if data arrives while tab 1 is shown, the mask stays hidden, and clicking
            // tab 0 later shows it because hasWordList is already true.
            if (hasWordList && currentTab == 0) {
                gameMaskView?.setVisibility(View.VISIBLE)
            } else {
                gameMaskView?.setVisibility(View.GONE)
            }
        })
    }

    /**
     * Selected raises the container above its sibling and gives the text the selected colour and
     * the indicator a fixed width; unselected restores the normal colours and stretches the
     * indicator to MATCH_PARENT. The width change only takes effect because setLayoutParams is
     * called again.
     */
    private fun styleFirstTab(selected: Boolean) {
        if (selected) {
            firstTabContainer?.bringToFront()
            firstTabText?.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    ThemeColors.tabSelected,
                    null
                )
            )
            firstTabIndicator?.setBackgroundResource(ColorIds.tabIndicatorSelected)
            (firstTabIndicator?.getLayoutParams())?.let {
                it.width = resources.getDimensionPixelOffset(DimenRes.tabIndicatorWidth)
                firstTabIndicator?.setLayoutParams(it)
            }
        } else {
            firstTabText?.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    ThemeColors.tabNormal,
                    null
                )
            )
            firstTabIndicator?.setBackgroundResource(ColorIds.tabIndicatorNormal)
            firstTabIndicator?.layoutParams?.let {
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                firstTabIndicator?.setLayoutParams(it)
            }
        }
    }

    /**
     * Mirrors styleFirstTab for the second header; every caller passes opposite flags to the two,
     * so exactly one tab looks selected.
     */
    private fun styleSecondTab(selected: Boolean) {
        if (selected) {
            secondTabContainer?.bringToFront()
            secondTabText?.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    ThemeColors.tabSelected,
                    null
                )
            )
            secondTabIndicator?.setBackgroundResource(ColorIds.tabIndicatorSelected)
            (secondTabIndicator?.getLayoutParams())?.let {
                it.width = resources.getDimensionPixelOffset(DimenRes.tabIndicatorWidth)
                secondTabIndicator?.setLayoutParams(it)
            }
        } else {
            secondTabText?.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    ThemeColors.tabNormal,
                    null
                )
            )
            secondTabIndicator?.setBackgroundResource(ColorIds.tabIndicatorNormal)
            secondTabIndicator?.layoutParams?.let {
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                secondTabIndicator?.setLayoutParams(it)
            }
        }
    }

    /**
     * Reuses a fragment already registered under the tab's tag, or else creates one for mBookId;
     * replace removes whatever fragment held the container. Any index other than 0 or 1 commits an
     * empty transaction and leaves currentTab unchanged.
     */
    private fun showTab(index: Int) {
        val transition = supportFragmentManager.beginTransaction()
        when (index) {
            0 -> {
                currentTab = 0
                val existingFragment =
                    supportFragmentManager.findFragmentByTag(WordBankFragment.tag)
                val fragment: Fragment =
                    existingFragment ?: WordBankFragment.newInstance(mBookId)
                transition.replace(R.id.container, fragment, WordBankFragment.tag)

            }
            1 -> {
                currentTab = 1
                // Tab 1 never shows the game mask, whatever hasWordList holds.
                gameMaskView?.setVisibility(View.GONE)
                val existingFragment =
                    supportFragmentManager.findFragmentByTag(WordsListFragment.getTag())
                val fragment: Fragment =
                    existingFragment ?: WordsListFragment.newInstance(
                        mBookId
                    )
                transition.replace(R.id.container, fragment, WordsListFragment.getTag())

            }
            else -> {}
        }
        // commit is asynchronous, so the fragment attaches when the transaction executes;
        // committing after the state has been saved throws IllegalStateException.
        transition.commit()
    }

    /**
     * Must run after setContentView, otherwise every lookup returns null.
     */
    private fun initSyntheticViews() {
        gameMaskView = findViewById(R.id.gameMaskView)
        firstTabContainer = findViewById(R.id.first_tab)
        secondTabContainer = findViewById(R.id.second_tab)
        placeholderText = findViewById(R.id.placeholderText)
        backButton = findViewById(R.id.backButton)
        firstTabText = findViewById(R.id.firstTabText)
        firstTabIndicator = findViewById(R.id.firstTabIndicator)
        secondTabText = findViewById(R.id.secondTabText)
        secondTabIndicator = findViewById(R.id.secondTabIndicator)
    }

    private fun initView() {
        // With phrases disabled, the tab headers are hidden and a placeholder is shown, but the
        // first tab is still selected further down.
        if (AppConfig.isShowPhrase()) {
            firstTabContainer?.visibility = View.VISIBLE
            secondTabContainer?.visibility = View.VISIBLE
            placeholderText?.visibility = View.INVISIBLE
        } else {
            firstTabContainer?.visibility = View.INVISIBLE
            secondTabContainer?.visibility = View.INVISIBLE
            placeholderText?.visibility = View.VISIBLE
        }
        backButton?.setOnClickListener {
            finish()
        }
        firstTabContainer?.setOnClickListener {
            if (hasWordList) {
                gameMaskView?.setVisibility(View.VISIBLE)
            }
            styleFirstTab(true)
            styleSecondTab(false)
            showTab(0)
        }

        secondTabContainer?.setOnClickListener {
            gameMaskView?.setVisibility(View.GONE)
            styleFirstTab(false)
            styleSecondTab(true)
            showTab(1)
        }

        // callOnClick runs the same handler as a tap, so the start tab gets its styling and its
        // fragment; mBookId must already be set because showTab passes it to a new fragment.
        if (AppConfig.isShowPhrase() && initTabIndex == 1) {
            secondTabContainer?.callOnClick()
        } else {
            firstTabContainer?.callOnClick()
        }
        gameMaskView?.setOnGameMaskViewListener(object : GameMaskView.OnGameMaskViewListener {
            override fun onItemSelected(config: GameItemConfig) {
                ReadingLogger.instance.logProtoEvent(
                    EventOuterClass.Event.newBuilder().apply {
                        // With no current selection, the event is logged without a game-click
                        // payload.
                        mViewModel.currentSelection.value?.run {
                            wordBankGameClickBuilder.apply {
                                packageName = this@run.getPackageName()
                                packageID = this@run.getTopic()
                                wordType = "Word"
                                collectNum = this@run.getCollected().toString()
                                totalWordNum = this@run.getAll().toString()
                                correctNum = this@run.getIncorrect().toString()
                                // currentIndex 0 maps to "Collected", 1 to "ToBeCorrected", and
                                // anything else, including null, to "All".
                                type = when (mViewModel.currentIndex.value) {
                                    0 -> "Collected"
                                    1 -> "ToBeCorrected"
                                    else -> "All"
                                }
                                gameID = config.wordGameId
                            }
                        }
                    }
                )
                ProcessKiller.killGameProcess()
                // The chosen game id and its topic id and name travel as string extras, with -1
                // passed for both transition animation arguments.
                RouteManager.getInstance().build("/ggr_game/wordgameactivity")
                    .withString("word_game_game_id", config.wordGameId)
                    .withString("word_game_topic_id", config.topicId)
                    .withString("word_game_topic_name", config.topicName)
                    .withTransition(-1, -1)
                    .navigation()
            }

            override fun onVisibilityChanged(visible: Boolean) {
                if (visible) {
                    // Bringing the mask to the front keeps it above the tab containers, which the
                    // style methods also bring to the front.
                    gameMaskView?.bringToFront()
                }
                // A view event is logged on every visibility change, when the mask is hidden as
                // well as when it is shown.
                ReadingLogger.instance.logProtoEvent(
                    EventOuterClass.Event.newBuilder().apply {
                        mViewModel.currentSelection.value?.run {
                            wordBankGameViewBuilder.apply {
                                packageName = this@run.getPackageName()
                                packageID = this@run.getTopic()
                                wordType = "Word"
                                collectNum = this@run.getCollected().toString()
                                totalWordNum = this@run.getAll().toString()
                                correctNum = this@run.getIncorrect().toString()
                                type = when (mViewModel.currentIndex.value) {
                                    0 -> "Collected"
                                    1 -> "ToBeCorrected"
                                    else -> "All"
                                }
                            }
                        }
                    }
                )
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so initTabIndex is set before initView reads it.
        RouteManager.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        ScreenSizeHelper.adapt(this)
        setContentView(Layout.wordsList)
        initSyntheticViews()
        ScreenSizeHelper.adapt(this)
        // Read straight from the intent and not injected; it must be set before initView selects a
        // tab, because that creates the fragment.
        mBookId = intent.getStringExtra("id")
        mViewModel = ViewModelProvider(this).get(GameDataViewModel::class.java)
        initView()
        // Observers are attached after the start tab is chosen, so the first hasData value is
        // checked against the correct currentTab.
        observeViewModel()
        mViewModel.requestGameData()
    }

    fun startAudio() {
        if (!audioStarted) {
            GlobeMediaPlayer.getInstance().playId(MediaIds.wordsListAudio)
            audioStarted = true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results are forwarded only to the word bank fragment, and only while tab 0 is current
        // and that fragment is attached; results that arrive on tab 1 are not passed on.
        if (currentTab == 0) {
            val existingFragment =
                supportFragmentManager.findFragmentByTag(WordBankFragment.tag)
            if (existingFragment != null && existingFragment.isAdded) {
                existingFragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

}
