/*
 * Shows the word bank home screen and turns WordHomeViewModel's LiveData into navigation and event
 * logging. onCreate injects the routed "id" into recommendBookId, plays the home audio and logs a
 * view event. initVariables supplies the view model that getDataBindingConfig binds, and onResume
 * asks it for the upgrade icon and home data each time the screen returns. The observers
 * registered in afterBinding close the screen, open the word list with a tab index, open a topic
 * with a parcelable TopicData, or show and hide the VIP animation.
 */
package com.alvetro.library.words.home

import analytics.ReadingLogger
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.library.coremodel.base.BaseDataBindingActivity
import com.alvetro.library.coremodel.base.DataBindingConfig
import com.alvetro.library.coremodel.media.GlobeMediaPlayer
import com.alvetro.library.words.topic.TopicData
import com.alvetro.reading.proto.EventOuterClass
import app.words.binding.AnimationDetailBinding
import app.image2.ImageLoaderHolder
import app.image2.ImageOptions
import app.recycler.MultiTypeAdapter
import app.recycler.SpacingItemDecoration
import router.RouteManager
import app.theme.BR
import app.theme.ColorIds
import app.theme.Layout
import app.theme.MediaIds
import words.WordHomeViewModel

@Route(path = "/ggr_words/home")
class WordHomeActivity: BaseDataBindingActivity() {
    /**
     * Lateinit and assigned in initVariables; getDataBindingConfig and afterBinding both read it,
     * so reading it before that assignment throws.
     */
    lateinit var mHomeViewModel: WordHomeViewModel
    @JvmField
    @Autowired(name = "id")
    var recommendBookId: String? = ""
    override fun getLayoutId() = BR.viewModel

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(Layout.wordHome, mHomeViewModel)
                .addBindingParam(BR.adapter, MultiTypeAdapter(listOf()))
                .addBindingParam(BR.itemDecoration, SpacingItemDecoration())
    }

    override fun afterBinding() {
        mHomeViewModel.refreshSignal.observe(this) {
            finish()
        }
        mHomeViewModel.tabIndex.observe(this) {
            // -1 means no tab was chosen, so nothing is logged or opened; 0 is the personal word
            // list, any other value the word set list, and the same value is passed on as
            // tabIndex.
            if (it != -1) {
                // 进入单词表
                ReadingLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
                    wordBankPackageClickBuilder.apply {
                        packageName = if (it == 0) "MyWord" else "MyWordSet"
                        packageID = if (it == 0) "MyWord" else "MyWordSet"
                        // Tab 0 reports person.position as the collected count and other tabs
                        // person.progress; no total is available here, so "NA" is sent.
                        collectedWordNum = ((if (it == 0) mHomeViewModel.person.position else mHomeViewModel.person.progress)).toString()
                        totalWordNum = "NA"
                    }
                })
                RouteManager.getInstance().build("/ggr_words/wordslistactivity")
                        .withString("id", recommendBookId)
                        .withInt("tabIndex", it)
                        .navigation()
            }
        }
        mHomeViewModel.selectedAlbum.observe(this) {
            // 进入单词集
            ReadingLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
                wordBankPackageClickBuilder.apply {
                    packageName = it.name
                    packageID = it.id
                    collectedWordNum = it.nCollected.toString()
                    totalWordNum = it.nTotal.toString()
                }
            })

            // Color.parseColor throws IllegalArgumentException for an unparsable bgColor or
            // progressColor. The image field is used as a prefix: "abc" gives "abc_titleimg.png"
            // and "abc_logoimg.png".
            RouteManager.getInstance().build("/ggr_words/topic")
                    .withParcelable("topic_data", TopicData(
                            it.id, it.name, it.nCollected, it.nTotal,
                            Color.parseColor(it.bgColor),
                            Color.parseColor(it.progressColor),
                            titleImageUrl = "${it.image}_titleimg.png",
                            hintImageUrl = "${it.image}_logoimg.png"))
                    .navigation()
        }
        mHomeViewModel.vipEntrance.observe(this) {
            // The layout bound in getDataBindingConfig must produce an AnimationDetailBinding, or
            // this cast throws ClassCastException.
            val binding = viewDataBinding as AnimationDetailBinding
            if (it == null) {
                binding.animationView.visibility = View.GONE
            } else {
                binding.animationView.visibility = View.VISIBLE
                binding.animationView.let { view ->
                    // Without an animation URL, fall back to the static icon
                    val url = it.animation ?: run {
                        // With an icon, any running animation is cancelled and the icon is loaded
                        // as a still image; with neither an animation nor an icon, the view is
                        // hidden.
                        it.icon?.let { url ->
                            view.cancelAnimation()
                            ImageLoaderHolder.instance.loadIntoView(ImageOptions(
                                view = view,
                                url = url,
                                placeholderResId = ColorIds.vipEntrancePlaceholder
                            ))
                        } ?: run {
                            binding.animationView.visibility = View.GONE
                        }
                        // Leaves the observer lambda so the Lottie setup below runs only when an
                        // animation URL exists.
                        return@observe
                    }

                    // Replaces Lottie's default failure listener, so a failed load is ignored and
                    // the view simply stays without an animation.
                    view.setFailureListener { }
                    view.setAnimationFromUrl(url)
                    // The animation loops with no end until the view is hidden or given new
                    // content.
                    view.repeatCount = LottieDrawable.INFINITE
                    view.playAnimation()
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so recommendBookId holds its default "" until this call
        // returns.
        RouteManager.getInstance().inject(this)
        GlobeMediaPlayer.getInstance().playId(MediaIds.wordHomeAudio)
        // Reading wordBankHomeViewBuilder marks that field as set on the protobuf builder, so the
        // event is logged with an empty home-view payload.
        ReadingLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply { wordBankHomeViewBuilder })
    }

    override fun initVariables() {
        mHomeViewModel = getViewModel(WordHomeViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Both requests repeat on every resume, so returning from the word list or a topic
        // refreshes the icon and the counts.
        mHomeViewModel.requestUpgradeIcon()
        mHomeViewModel.requestHomeData()
    }
}
