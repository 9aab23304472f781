/*
 * Shows the end-of-lesson screen. It picks a result fragment by the ticket's sub-lesson type, then
 * plays coin-reward animations driven by one-shot events from CompleteViewModel. Each reward
 * observer sets coinType and the panel texts, then calls startRewardAnimations. That starts a
 * chain where each animation's end listener or a handler delay starts the next step: icon pop,
 * content slide, then either the purchase prompt or the avatar slide, coin burst and
 * finishRewardPhase, which reports back to the view model by coinType. The view fields are filled
 * by initSyntheticViews and must be set before initView and the observers use them. Other
 * observers open the purchase page or the game activity, fly a bonus coin, or toggle a treasure
 * celebration overlay, and a bus subscriber passes share success on to the view model.
 */
package com.alvetro.library.reading.complete

import android.Manifest
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Path
import android.graphics.PathMeasure
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alvetro.library.common.widget.EnhanceTextView
import com.alvetro.library.coremodel.base.BaseActivity
import com.alvetro.library.coremodel.event.BookDetailPreviewEvent
import com.alvetro.library.coremodel.http.data.BookInfoTicket
import com.alvetro.library.coremodel.media.GlobeMediaPlayer
import com.alvetro.library.coremodel.util.requestPermissions
import com.alvetro.library.reading.R
import com.kingja.rxbus2.RxBus
import com.kingja.rxbus2.Subscribe
import com.makeramen.roundedimageview.RoundedImageView

import app.reading.complete.CompleteContainerFragment
import app.reading.complete.CompleteScoreFragment
import app.reading.complete.CompleteSummaryFragment
import app.reading.complete.CompleteTitleFragment

import app.image2.ImageLoaderHolder
import app.image2.ImageOptions

import app.util6.AppText
import app.util.ViewTextHelper

import app.compliance.ProcessKiller

import app.log.Logger

import account.AccountCenter

import purchase.PurchaseRouter

import app.event.ShareSuccessEvent

/**
 * ARouter route path. The activity reads a BookInfoTicket from the "ticket" extra and an optional
 * campaign id from "readChallengeCampaignId".
 */
@Route(path = "/ggr_reading/completeactivity")
class CompletedActivity : BaseActivity() {
    /**
     * Assigned first thing in onCreate, because every branch below and every observer uses it; as
     * a lateinit, any access before that throws.
     */
    lateinit var mViewModel: CompleteViewModel
    /**
     * Handler for the delays between animation stages. onDestroy empties its queue so no pending
     * stage runs after the activity is gone.
     */
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.mViewModel = createViewModel()
        AppText.setFullScreen(this)
        // The cast throws if the extra is missing or of another type, so the caller must always
        // pass a ticket.
        val ticket = intent.getSerializableExtra("ticket") as BookInfoTicket
        // May be null. It is stored so the game route can pass it on unchanged.
        campaignId = intent.getStringExtra("readChallengeCampaignId")
        mViewModel.setReadChallengeCampaignId(campaignId)

        // The sub-lesson type decides which fragment fills reading_complete_container. Every
        // branch except preview and the fallback then runs the same setup: layout, view lookup,
        // fragment, observers, listeners, and last bindTicket, after all observers are registered.
        when (ticket.subLesson.type) {
            "freeread", "readstory" -> {
                setContentView(R.layout.ggr_reading_activity_complete)
                // Must run right after setContentView: until it does, every view field is null and
                // the null-safe calls below would silently do nothing.
                initSyntheticViews()

                supportFragmentManager.beginTransaction()
                        .add(R.id.reading_complete_container, CompleteScoreFragment.newInstance(), CompleteScoreFragment.TAG)
                        .commit()
                bindObservers()
                initView()
                mViewModel.bindTicket(ticket)
            }
            "record" -> {
                setContentView(R.layout.ggr_reading_activity_complete)
                initSyntheticViews()

                supportFragmentManager.beginTransaction()
                        .add(R.id.reading_complete_container, CompleteScoreFragment.newInstance(), CompleteScoreFragment.TAG)
                        .commit()
                bindObservers()
                initView()
                mViewModel.bindTicket(ticket)
            }
            "wordgame", "exercise" -> {
                setContentView(R.layout.ggr_reading_activity_complete)
                initSyntheticViews()

                supportFragmentManager.beginTransaction()
                        .add(R.id.reading_complete_container, CompleteTitleFragment.newInstance(), CompleteTitleFragment.TAG)
                        .commit()
                bindObservers()
                initView()
                mViewModel.bindTicket(ticket)
            }
            "ebook" -> {
                setContentView(R.layout.ggr_reading_activity_complete)
                initSyntheticViews()

                supportFragmentManager.beginTransaction()
                        .add(R.id.reading_complete_container, CompleteSummaryFragment.newInstance(), CompleteSummaryFragment.TAG)
                        .commit()
                bindObservers()
                initView()
                mViewModel.bindTicket(ticket)
            }
            "preview" ->{
                // Preview lessons get no result screen. The bus event is posted and the activity
                // closes at once, before any observer or ticket is bound.
                val event = BookDetailPreviewEvent()
                RxBus.getDefault().post(event)
                finish()
            }
            "listen", "listenstory" -> {
                setContentView(R.layout.ggr_reading_activity_complete)
                initSyntheticViews()

                supportFragmentManager.beginTransaction()
                        .add(R.id.reading_complete_container, CompleteContainerFragment.newInstance(), CompleteContainerFragment.TAG)
                        .commit()
                bindObservers()
                initView()
                mViewModel.bindTicket(ticket)
            }
            else ->{
                bindObservers()
                initView()
                mViewModel.bindTicket(ticket)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 购买页返回
        if (requestCode == 3) {
            // Request code 3 is the one coinStateEvent uses to open the purchase page, so coming
            // back from it always calls onCoinClick, whatever the result code or data.
            mViewModel.onCoinClick()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops every pending delayed step of the reward chain (avatar slide, coin burst, squash)
        // so none of them touches views after destruction.
        handler.removeCallbacksAndMessages(null)
    }

    fun createViewModel(): CompleteViewModel {
        // The activity is the ViewModelStore owner here, so the same CompleteViewModel instance
        // survives configuration changes.
        return ViewModelProvider(this).get(CompleteViewModel::class.java)
    }

    private fun isVip(): Boolean {
        // Read when each message is built, so the VIP wording matches the account state at the
        // moment the event arrives.
        return AccountCenter.instance.isVip
    }

    private fun bindObservers() {

        // Most observers unwrap a one-shot event with take() and act only on a non-null value. All
        // of them are tied to this activity's lifecycle.
        mViewModel.coinAwardEvent.observe(this) { booleanEvent ->
            booleanEvent.take()?.toInt()?.let { coins ->
                coinType = AnimCoinType.Lesson
                // Only the lesson award stores coinAmount. The purchase-success message reads it
                // later; for example, a 5-coin lesson award makes that message show +5.
                coinAmount = coins
                rewardContainer?.visibility = View.VISIBLE
                coinCountText?.text = "+$coins"
                // The VIP prefix only changes the wording; the count shown is exactly the value
                // the view model sent.
                messageText?.text = ((if (isVip()) "VIP已翻倍，" else "") + "恭喜你获得了" + coins + "个魔法石")
                startRewardAnimations()
            }

        }
        // Share awards hide the VIP hint, close button, action text and extra text, so only the
        // count and message show. coinAmount is left unchanged.
        mViewModel.coinGainEvent.observe(this) { booleanEvent ->
            booleanEvent.take()?.toInt()?.let { coins ->
                coinType = AnimCoinType.Share
                rewardContainer?.visibility = View.VISIBLE
                vipHintText?.visibility = View.GONE
                closeButton?.visibility = View.INVISIBLE
                actionText?.visibility = View.GONE
                extraText?.visibility = View.INVISIBLE
                coinCountText?.text = "+$coins"
                messageText?.let {
                    it.text = ((if (isVip()) "分享成功，VIP已翻倍获得" else "分享成功，获") + coins + "个魔法石")
                }
                startRewardAnimations()
            }
        }
        // The event value is only a trigger. The text shows coinAmount from the last lesson award,
        // or 0 if none arrived during this activity's lifetime.
        mViewModel.coinSaveEvent.observe(this) { booleanEvent ->
            booleanEvent.take()?.toInt()?.let {
                coinType = AnimCoinType.PurchaseSuccess
                rewardContainer?.visibility = View.VISIBLE
                vipHintText?.visibility = View.GONE
                closeButton?.visibility = View.INVISIBLE
                actionText?.visibility = View.GONE
                extraText?.visibility = View.INVISIBLE
                coinCountText?.text = "+$coinAmount"
                messageText?.text = "已升级VIP，额外再获得" + coinAmount + "个魔法石"
                startRewardAnimations()
            }
        }
        // Purchase prompt: the avatar is hidden and the VIP hint shown. true shows the short hint
        // together with the coin count, false shows the long hint without it. The content slide
        // for this type ends in slideTitle instead of the coin burst.
        mViewModel.alertEvent.observe(this) { booleanEvent ->
            booleanEvent.take()?.let { isVipUser ->
                coinType = AnimCoinType.PurchaseNotice
                rewardContainer?.visibility = View.VISIBLE
                avatarImage?.visibility = View.INVISIBLE
                vipHintText?.visibility = View.VISIBLE
                if (isVipUser) {
                    vipHintText?.text = "成为VIP再"
                    coinCountText?.visibility = View.VISIBLE
                } else {
                    vipHintText?.text = "成为vip再阅读即可获得双倍魔法石"
                    coinCountText?.visibility = View.GONE
                }
                startRewardAnimations()
            }
        }
        mViewModel.emptyEvent.observe(this) {
            // This event skips the reward panel and starts the separate flying-coin animation.
            if (it.take() != null) {
                startCoinFlight()
            }
        }

        // Reacts to any emission, without take(). It broadcasts a course-finish action tagged
        // listenstory, then closes the screen.
        mViewModel.stepLive.observe(this) {
            val intent = Intent("com.alvetro.library.disney.ACTION_COURSE_FINISH").apply {
                putExtra("disney_course_type", "listenstory")
            }
            sendBroadcast(intent)
            finish()
        }

        mViewModel.ticketLive.observe(this) {
            // Asks for RECORD_AUDIO. The first callback kills the game process, opens the game
            // route with the same ticket and campaign id as a single-top, clear-top new task, and
            // finishes this screen. The second callback is empty.
            it.take()?.let { ticket ->
                requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO),
                        {
                            ProcessKiller.killGameProcess()
                            ARouter.getInstance().build("/ggr_game/gameactivity")
                                    .withSerializable("ticket", ticket)
                                    .withString("readChallengeCampaignId", campaignId)
                                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or
                                            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                            Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .navigation()
                            finish()
                        }, { })
            }
        }

        // Opens the purchase page for a result with request code 3, passing the event value as
        // purchase_send_coin. onActivityResult matches on that code.
        mViewModel.coinStateEvent.observe(this, {
            it.take()?.toInt()?.let { state ->
                PurchaseRouter.route()
                        .withString("purchase_web_url", "index.html#/purchase")
                        .withString("source", "DoubleCoins")
                        .withInt("purchase_send_coin", state)
                        .navigation(this@CompletedActivity, 3)
            }
        })

        // true shows the celebration overlay and false hides it, through setCelebrationVisible.
        mViewModel.treasureEvent.observe(this, {
            it.take()?.let { visible ->
                setCelebrationVisible(visible)
            }
        })
    }


    /**
     * Chosen by the observers. It controls the panel layout and which branch runs at the end of
     * slideContent and finishRewardPhase.
     */
    enum class AnimCoinType {
        Lesson, Share, PurchaseNotice, PurchaseSuccess
    }

    /**
     * Every view below is nullable and filled by initSyntheticViews. Code reaches them through
     * safe calls, except spawnCoinBurst, which checks coinIcon and then asserts it.
     */
    private var backView: View? = null
    private var closeButton: ImageView? = null
    private var rewardContainer: RelativeLayout? = null
    private var actionText: TextView? = null
    private var avatarImage: RoundedImageView? = null
    private var coinCountText: EnhanceTextView? = null
    private var messageText: TextView? = null
    private var vipHintText: TextView? = null
    private var extraText: TextView? = null
    private var celebrationStub: ViewStub? = null
    private var coinIcon: ImageView? = null
    private var glowImage: ImageView? = null
    private var coinLottie: LottieAnimationView? = null
    private var contentLayout: LinearLayout? = null
    /**
     * Overlay that holds the four burst coins made by spawnCoinBurst until the last one lands.
     */
    private var flyLayer: RelativeLayout? = null

    // 飞奔动画图标
    private var bonusLottie: LottieAnimationView? = null
    /**
     * Image moved along the curved path in startCoinFlight.
     */
    private var flyImage: ImageView? = null

    /**
     * Set by each reward observer before the chain starts and read later by slideContent and
     * finishRewardPhase. A new event arriving mid-chain therefore changes how the running chain
     * ends.
     */
    private var coinType: AnimCoinType = AnimCoinType.Lesson
    private var coinAmount: Int = 0
    /**
     * Base step of 41 ms. Every stage duration and delay below is a multiple of it; for example, 4
     * × 41 = 164 ms for each slide.
     */
    private val baseDuration = 41L

    /**
     * Each id must exist in ggr_reading_activity_complete, otherwise its field stays null and
     * every use of it is skipped.
     */
    private fun initSyntheticViews() {
        backView = findViewById(R.id.reading_complete_back)
        closeButton = findViewById(R.id.reading_complete_close)
        rewardContainer = findViewById(R.id.reading_complete_reward)
        actionText = findViewById(R.id.reading_complete_action)
        avatarImage = findViewById(R.id.reading_complete_avatar)
        coinCountText = findViewById(R.id.reading_complete_coin_count)
        messageText = findViewById(R.id.reading_complete_message)
        vipHintText = findViewById(R.id.reading_complete_vip_text)
        extraText = findViewById(R.id.reading_complete_extra)
        celebrationStub = findViewById(R.id.reading_complete_tresaure_celebration_vs)
        coinIcon = findViewById(R.id.reading_complete_coin_center)
        glowImage = findViewById(R.id.reading_complete_coin_center_light)
        coinLottie = findViewById(R.id.reading_complete_coin_center_lottie)
        contentLayout = findViewById(R.id.reading_complete_content)
        flyLayer = findViewById(R.id.reading_complete_fly_layer)
        bonusLottie = findViewById(R.id.reading_complete_bonus_lottie)
        flyImage = findViewById(R.id.reading_complete_fly_image)
    }

    private fun initView() {
        backView?.setOnClickListener {
            finish()
        }
        // Close hides the reward panel and reports onPurchaseCancel. The action text starts the
        // purchase.
        closeButton?.setOnClickListener {
            rewardContainer?.visibility = View.INVISIBLE
            mViewModel.onPurchaseCancel()
        }

        actionText?.setOnClickListener {
            mViewModel.onPurchaseClick()
        }

        avatarImage?.apply {
            // Loads the current baby's avatar into the round image, with default_baby_icon as the
            // error image.
            val options = ImageOptions(
                    this,
                    AccountCenter.instance.currentBaby?.ava,
                    errorResId = R.drawable.default_baby_icon
            )
            ImageLoaderHolder.instance.loadIntoView(options)
        }
    }

    /**
     * Last step of the PurchaseNotice branch. The action text rises 200dp over 300 ms, and only
     * when that ends does the close button appear, the text get highlighted and the popup sound
     * play, so the panel cannot be closed mid-slide.
     */
    private fun slideTitle() {
        val dis = resources.getDimension(R.dimen.d200dp)
        val animation = TranslateAnimation(0.0f, 0.0f, dis, 0.0f)
        animation.duration = 300
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                closeButton?.visibility = View.VISIBLE
                actionText?.let {
                    ViewTextHelper.highlight(it)
                }
                GlobeMediaPlayer.getInstance().playId(R.raw.popup_card)
            }

            override fun onAnimationStart(animation: Animation?) {
                actionText?.visibility = View.VISIBLE
            }
        })
        actionText?.startAnimation(animation)
    }

    /**
     * Entry point of the reward chain for every coin type. The sound, the endless glow rotation
     * and the coin Lottie start together; the icon pop's end listener drives everything after.
     */
    private fun startRewardAnimations() {
        GlobeMediaPlayer.getInstance().playId(R.raw.cash_coin)
        startGlowRotation()
        startCoinLottie()
        playIconPop()
    }

    /**
     * The content rises 200dp over 164 ms. When it ends, the next branch is chosen by coinType.
     */
    private fun slideContent() {
        val translateDis = resources.getDimension(R.dimen.d200dp)
        val animation = TranslateAnimation(0.0f, 0.0f, translateDis, 0.0f)
        animation.duration = baseDuration * 4
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                when (coinType) {
                    AnimCoinType.Lesson, AnimCoinType.Share, AnimCoinType.PurchaseSuccess -> {
                        messageText?.visibility = View.VISIBLE
                        // Waits another 164 ms after the message appears before the avatar drops
                        // in.
                        handler.postDelayed(Runnable {
                            slideAvatarIn()
                        }, baseDuration * 4)
                    }
                    AnimCoinType.PurchaseNotice -> {
                        extraText?.visibility = View.VISIBLE
                        slideTitle()
                    }
                }
            }

            override fun onAnimationStart(animation: Animation?) {
                contentLayout?.visibility = View.VISIBLE
            }
        })
        contentLayout?.startAnimation(animation)
    }

    /**
     * One full turn every 5 s around the view's centre. It repeats until spawnCoinBurst clears it
     * as the third coin flies.
     */
    private fun startGlowRotation() {
        glowImage?.visibility = View.VISIBLE
        val rotate = RotateAnimation(
                0.0f, 360.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f)
        rotate.duration = 5 * 1000
        rotate.interpolator = LinearInterpolator()
        rotate.repeatCount = Animation.INFINITE
        glowImage?.startAnimation(rotate)
    }

    private fun startCoinLottie() {
        // The Lottie's visibility follows its start and end callbacks, so the view is hidden once
        // it has finished playing.
        coinLottie?.playAnimation()
        coinLottie?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                coinLottie?.visibility = View.INVISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                coinLottie?.visibility = View.VISIBLE
            }
        })
    }

    /**
     * The coin icon scales from 0 to full size around its centre over 12 × 41 = 492 ms. The
     * anticipate-overshoot curve makes it dip and then overshoot before settling. Its end starts
     * slideContent.
     */
    private fun playIconPop() {
        val scaleAnimation = ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation.duration = 12 * baseDuration
        scaleAnimation.interpolator = AnticipateOvershootInterpolator()
        scaleAnimation.setAnimationListener(object: Animation.AnimationListener{
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                slideContent()
            }

            override fun onAnimationStart(animation: Animation?) {
                coinIcon?.visibility = View.VISIBLE
            }
        })
        coinIcon?.startAnimation(scaleAnimation)
    }

    /**
     * Cached result of inflating celebrationStub. A ViewStub can be inflated only once and throws
     * if inflated again.
     */
    private var inflatedView: View? = null

    private fun setCelebrationVisible(visible: Boolean) {
        // The stub is inflated once and the result cached; the cached view is kept and hidden.
        if (visible) {
            if (inflatedView == null) {
                inflatedView = celebrationStub?.inflate()
            }
            inflatedView?.visibility = View.VISIBLE
            // Each show reloads the celebration Lottie, adds another end listener, resets both
            // click handlers and plays from the start.
            inflatedView?.apply {
                val lottie: LottieAnimationView = this.findViewById(R.id.reading_complete_treasure_lottie_celebration)
                val image: ImageView = this.findViewById(R.id.reading_complete_treasure_image_celebration)
                lottie.setAnimation(R.raw.lottie_treasure_celebration)
                lottie.addAnimatorListener(com.alvetro.library.reading.complete.AnimationEndSwapListener(lottie, image, lottie))
                lottie.playAnimation()

                // The cancel button reports onTreasureCancel, and a tap on the Lottie starts a
                // share through shareFromTreasure.
                this.findViewById<View>(R.id.reading_complete_tresaure_celebration_cancel)?.setOnClickListener {
                    mViewModel.onTreasureCancel()
                }
                lottie.setOnClickListener {
                    mViewModel.shareFromTreasure()
                }
            }
        } else {
            // If the stub was never inflated, hiding does nothing.
            inflatedView?.apply {
                // Stops the celebration Lottie before its view is hidden.
                this.findViewById<LottieAnimationView>(R.id.reading_complete_treasure_lottie_celebration)?.cancelAnimation()
                this.visibility = View.GONE
            }
        }
    }

    private class AnimationEndSwapListener(private val first: View, private val second: View, private val third: View) : Animator.AnimatorListener {

        override fun onAnimationCancel(animation: Animator?) {
        }

        override fun onAnimationEnd(animation: Animator?) {
        }

        override fun onAnimationRepeat(animation: Animator?) {
        }

        override fun onAnimationStart(animation: Animator?) {
        }
    }

    /**
     * Campaign id from the intent. It is given to the view model and passed on to the game route;
     * null when absent.
     */
    private var campaignId: String? = null

    /**
     * The avatar drops in from reading_complete_avatar_offset above its place over 164 ms. After a
     * further 164 ms the coin burst starts.
     */
    fun slideAvatarIn() {
        val dis = resources.getDimension(R.dimen.reading_complete_avatar_offset) * -1
        val animation = TranslateAnimation(0.0f, 0.0f, dis, 0.0f)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                handler.postDelayed(Runnable {
                    spawnCoinBurst()
                }, baseDuration * 4)
            }

            override fun onAnimationStart(animation: Animation?) {
                avatarImage?.visibility = View.VISIBLE
            }
        })
        animation.duration = baseDuration * 4
        avatarImage?.startAnimation(animation)
    }

    /**
     * Adds four coin images to flyLayer using coinIcon's layout params, then launches them one by
     * one toward the point (64dp, 64dp). With the 41 ms step, coin i starts at 123·i ms (0, 123,
     * 246, 369) and flies for 328 ms while shrinking to 70%. The avatar squash for each coin plays
     * at 205 + 123·i ms (205, 328, 451, 574). The clap sound is played on each loop pass, all
     * immediately.
     */
    private fun spawnCoinBurst() {
        val delay = baseDuration * 3
        val duration = baseDuration * 8
        val offset = baseDuration * 5
        val avatarDelay = baseDuration * 3
        var index = 0
        // Without the icon there is no start position, so no coins are created.
        if (coinIcon == null) {
            return
        }
        while (index < 4) {
            val view = ImageView(this)
            view.setImageResource(R.drawable.ggr_reading_ic_coin_fly)
            // Children are later found by index 0 to 3, which depends on the layer being empty at
            // this point. The removeAllViews after the last coin restores that.
            flyLayer?.addView(view, coinIcon?.layoutParams)
            index++
        }
        // The centre uses integer halving of the pixel bounds. For example, left 100 and right 301
        // give 200, so with 64dp = 192 px, dx is −8.
        val dx = resources.getDimension(R.dimen.d64dp) - (coinIcon!!.left + coinIcon!!.right) / 2
        val dy = resources.getDimension(R.dimen.d64dp) - (coinIcon!!.top + coinIcon!!.bottom) / 2
        index = 0
        while (index < 4) {
            // Copied because index keeps changing; the delayed lambda needs this pass's value.
            val flyIndex = index
            val flyLayerChild = flyLayer?.getChildAt(index)
            handler.postDelayed({
                // When the third coin leaves (246 ms), the panel content, message, coin icon and
                // glow are hidden and the endless rotation is stopped, so the remaining coins fly
                // over an empty panel.
                if (flyIndex == 2) {
                    contentLayout?.visibility = View.INVISIBLE
                    messageText?.visibility = View.INVISIBLE
                    coinIcon?.visibility = View.INVISIBLE
                    glowImage?.visibility = View.INVISIBLE
                    glowImage?.clearAnimation()
                }
                val animationSet = AnimationSet(this@CompletedActivity, null)
                val translate = TranslateAnimation(0.0f, dx, 0.0f, dy)
                animationSet.addAnimation(ScaleAnimation(1.0f, 0.7f, 1.0f, 0.7f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f)
                )
                animationSet.addAnimation(translate)
                animationSet.interpolator = LinearInterpolator()
                animationSet.duration = duration
                animationSet.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        flyLayerChild?.visibility = View.INVISIBLE
                        // 最后一枚金币飞完后收起
                        if (flyIndex == 4 - 1) {
                            // Posted so the views are removed after the current animation callback
                            // returns, after which the avatar slides out. Coin 3 starts at 369 ms
                            // and flies for 328 ms, so this runs about 697 ms after the burst
                            // began.
                            flyLayer?.post {
                                flyLayer?.removeAllViews()
                                finishRewardPhase()
                            }
                        }
                    }

                    override fun onAnimationStart(animation: Animation?) {
                        flyLayerChild?.visibility = View.VISIBLE
                    }
                })
                if (flyLayerChild != null) {
                    flyLayerChild.startAnimation(animationSet)
                }
            }, delay * index.toLong())
            GlobeMediaPlayer.getInstance().playId(R.raw.claps)
            val animation = AnimationUtils.loadAnimation(this@CompletedActivity, R.anim.ggr_reading_avatar_squash)
            handler.postDelayed({
                // Each squash clears the previous one first, so the restarts do not stack.
                avatarImage?.clearAnimation()
                avatarImage?.startAnimation(animation)
            }, offset + avatarDelay * index)
            index++
        }
    }

    /**
     * Stand-alone coin flight for emptyEvent. It hides the reward panel, plays the bonus Lottie
     * and moves flyImage along a curve. The view model hears onCoinFlyFinished only from the
     * Lottie's end, not from the path animator.
     */
    private fun startCoinFlight() {
        GlobeMediaPlayer.getInstance().playId(R.raw.coin)
        rewardContainer?.visibility = View.GONE
        bonusLottie?.visibility = View.VISIBLE
        bonusLottie?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                bonusLottie?.visibility = View.GONE
                mViewModel.onCoinFlyFinished()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        bonusLottie?.playAnimation()
        val path = Path()
        val measure: PathMeasure
        path.moveTo(resources.getDimension(R.dimen.d43dp), resources.getDimension(R.dimen.d31dp))
        // Quadratic curve from (43dp, 31dp) to (102dp, 31dp), with its control point 74dp across
        // and at 40% of reading_complete_fly_peak down, forming an arc between the two ends.
        path.quadTo(resources.getDimension(R.dimen.d74dp), resources.getDimension(R.dimen.reading_complete_fly_peak) * 0.4f,
                resources.getDimension(R.dimen.d102dp), resources.getDimension(R.dimen.d31dp))
        measure = PathMeasure(path, false)
        flyImage?.visibility = View.VISIBLE
        // Animates distance along the path, from 0 to its full length over 1 s with a linear
        // curve, so the image moves at a steady speed along the arc.
        val valueAnimator  = ValueAnimator.ofFloat(0.0f, measure.length)
        valueAnimator.duration = 1000
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animator ->
            val value = floatArrayOf(0.0f, 0.0f)
            // Writes the point at that distance into value. Tangents are not needed, so null is
            // passed.
            measure.getPosTan(animator.animatedValue as Float, value, null)
            Logger.debug("CompletedActivity", "valueX=%s,valueY=%s", *arrayOf<Any?>(value[0], value[1]))
            flyImage?.let {
                // Subtracting half the size puts the image's centre, not its top-left corner, on
                // the path point, measured from its layout position.
                it.translationX = value[0] - it.width / 2
                it.translationY = value[1] - it.height / 2
            }
        })
        valueAnimator.addListener(object : Animator.AnimatorListener{
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                flyImage?.visibility = View.INVISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        valueAnimator.start()
    }

    /**分享成功通知**/
    @Subscribe
    fun receiveShareSuccess(evt: ShareSuccessEvent) {
        // Delivered by RxBus to this @Subscribe method; the activity only forwards it to the view
        // model.
        mViewModel.shareSuccess()
    }


    companion object

    /**
     * Last stage of the burst. The avatar slides up by reading_complete_avatar_offset over 164 ms,
     * then the panel is hidden and the next call depends on coinType: Lesson calls onAlertClick,
     * Share calls onTreasureDismiss, PurchaseSuccess calls onReset. PurchaseNotice does nothing
     * here, since its own chain ends in slideTitle.
     */
    fun finishRewardPhase() {
        val dis = resources.getDimension(R.dimen.reading_complete_avatar_offset) * -1
        val animation = TranslateAnimation(0.0f , 0.0f, 0.0f, dis )
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                rewardContainer?.visibility = View.INVISIBLE
                when (coinType) {
                    AnimCoinType.Lesson -> mViewModel.onAlertClick()
                    AnimCoinType.Share -> mViewModel.onTreasureDismiss()
                    AnimCoinType.PurchaseSuccess -> mViewModel.onReset()
                    AnimCoinType.PurchaseNotice ->{
                    }
                }
            }

            override fun onAnimationStart(animation: Animation?) {
                avatarImage?.visibility = View.VISIBLE
            }
        })
        animation.duration = baseDuration * 4
        avatarImage?.startAnimation(animation)
    }
}
