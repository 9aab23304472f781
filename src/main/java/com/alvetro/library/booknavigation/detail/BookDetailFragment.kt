/*
 * Shows one book's detail screen and launches its sub-lessons. onViewCreated reads the id, source
 * and campaign arguments, looks up the views and calls bindBookDetail. Its success callback fills
 * the header, core-word chips, favorite icon and sub-lesson rows from a BookDetailEntity, and
 * stores that entity in bookDetail for the click handlers to read later. A tap on a sub-lesson
 * goes through handleSubLessonClick, which either shows the shared VIP purchase dialog or, once
 * the record-audio permission is granted, opens the game activity or a confirmation dialog. The
 * fragment also listens on RxBus and on view-model LiveData, so a finished lesson re-binds the
 * screen and a successful purchase closes the dialog.
 */
package com.alvetro.library.booknavigation.detail

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import account.AccountCenter
import analytics.EventTypeMapper
import app.analytics2.GuaReadingLogger
import analytics.logEventByProto
import booknav.BR
import booknav.BookMessages
import booknav.ColorIds
import booknav.DimenIds
import booknav.FlavorViewModel
import booknav.LayoutRes
import booknav.ViewIds
import com.google.android.flexbox.FlexboxLayout
import com.alvetro.library.common.arouter.BindPhoneService
import com.alvetro.library.common.widget.EnhanceTextView
import com.alvetro.library.coremodel.base.BaseDataBindingFragment
import com.alvetro.library.coremodel.base.DataBindingConfig
import com.alvetro.library.coremodel.event.BookDetailPreviewEvent
import com.alvetro.library.coremodel.http.data.BaseEntity
import com.alvetro.library.coremodel.http.data.BookDetailEntity
import com.alvetro.library.coremodel.http.data.BookDetailEntity.Popup
import com.alvetro.library.coremodel.http.data.BookDetailEntity.SubLesson
import com.alvetro.library.coremodel.http.data.BookDetailViewAmpBean
import com.alvetro.library.coremodel.http.data.BookInfoTicket
import com.alvetro.library.coremodel.http.data.BookProgress
import com.alvetro.library.coremodel.http.data.BookProgressPost
import com.alvetro.library.coremodel.http.data.LevelUtil
import com.alvetro.library.coremodel.util.AppConfig
import com.alvetro.library.coremodel.util.requestPermissions
import com.alvetro.library.coremodel.util.UriRouter
import com.alvetro.library.module_operationcenter.OperationBannerItemEntity
import com.alvetro.reading.proto.EventOuterClass.Event
import com.kingja.rxbus2.RxBus
import com.kingja.rxbus2.Subscribe
import com.makeramen.roundedimageview.RoundedImageView
import com.nex3z.flowlayout.FlowLayout
import app.device2.InstalledAppChecker
import app.dialog5.ConfirmDialog
import event.LessonCompleteEvent
import com.alvetro.library.coremodel.event.PurchaseEvent
import homedialog.VipPurchaseDialog
import app.image2.ImageLoaderHolder
import app.image2.ImageOptions
import app.livedata.SingleUseValue
import app.http.RxLoading.Transformers
import app.log.Logger
import app.di.ApiService
import app.di.ServiceHub
import app.compliance.ProcessKiller
import router.RouteManager
import app.dialogs.AppEvents
import app.util6.PreferenceStore
import app.util6.ScoreRater
import app.util6.ToastUtils

class BookDetailFragment : BaseDataBindingFragment() {

    companion object {
        private const val TAG = "BookDetailFragment"

        /**
         * The arguments bundle is empty, so the id, source and readChallengeCampaignId read in
         * onViewCreated stay null unless the caller adds them to arguments before the view is
         * created.
         */
        fun newInstance(): Fragment {
            val fragment = BookDetailFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned in initData; getDataBindingConfig and the observers in initView2 read it, and
     * because it is lateinit, any of them running before initData throws.
     */
    private lateinit var mViewModel: BookDetailViewModel
    private lateinit var mFlavorVm: FlavorViewModel

    /**
     * Holds the most recent value emitted by mViewModel.popup, null included.
     */
    private var popup: Popup? = null
    /**
     * Every view field is looked up in initSyntheticViews and set back to null in
     * clearSyntheticViews. Between onDestroyView and the next onViewCreated each one is null, so
     * the ?. calls that touch them do nothing.
     */
    private var coverImage: RoundedImageView? = null
    private var favoriteIcon: ImageView? = null
    private var backButton: View? = null
    private var headerLayout: LinearLayout? = null
    private var coreWordsTitle: TextView? = null
    private var coreWordsFlow: FlowLayout? = null
    private var detailButtonLayout: LinearLayout? = null
    private var ebookLayout: androidx.constraintlayout.widget.ConstraintLayout? = null
    private var detailButtonText: TextView? = null
    private var themesView: EnhanceTextView? = null
    private var publisherText: TextView? = null
    private var levelText: EnhanceTextView? = null
    private var lexileLayout: LinearLayout? = null
    private var lexileText: EnhanceTextView? = null
    private var subLessonContainer: LinearLayout? = null
    private var recordCompleteIcon: ImageView? = null
    private var recordBadge: ImageView? = null

    private fun initSyntheticViews(view: View) {
        this.coverImage = view.findViewById(ViewIds.coverImage)
        this.favoriteIcon = view.findViewById(ViewIds.favoriteIcon)
        this.backButton = view.findViewById(ViewIds.backButton)
        this.headerLayout = view.findViewById(ViewIds.headerLayout)
        this.coreWordsTitle = view.findViewById(ViewIds.coreWordsTitle)
        this.coreWordsFlow = view.findViewById(ViewIds.coreWordsFlow)
        this.detailButtonLayout = view.findViewById(ViewIds.detailButtonLayout)
        this.ebookLayout = view.findViewById(ViewIds.ebookLayout)
        this.detailButtonText = view.findViewById(ViewIds.detailButtonText)
        this.themesView = view.findViewById(ViewIds.themesView)
        this.publisherText = view.findViewById(ViewIds.publisherText)
        this.levelText = view.findViewById(ViewIds.levelText)
        this.lexileLayout = view.findViewById(ViewIds.lexileLayout)
        this.lexileText = view.findViewById(ViewIds.lexileText)
        this.subLessonContainer = view.findViewById(ViewIds.subLessonContainer)
        this.recordCompleteIcon = view.findViewById(ViewIds.recordCompleteIcon)
        this.recordBadge = view.findViewById(ViewIds.recordBadge)
    }

    private fun clearSyntheticViews() {
        this.coverImage = null
        this.favoriteIcon = null
        this.backButton = null
        this.headerLayout = null
        this.coreWordsTitle = null
        this.coreWordsFlow = null
        this.detailButtonLayout = null
        this.ebookLayout = null
        this.detailButtonText = null
        this.themesView = null
        this.publisherText = null
        this.levelText = null
        this.lexileLayout = null
        this.lexileText = null
        this.subLessonContainer = null
        this.recordCompleteIcon = null
        this.recordBadge = null
    }

    /**
     * One dialog instance per fragment, created on first use. The isAdded checks before each show
     * stop it from being added twice, and receivePurchase dismisses this same instance.
     */
    private val purchaseDialog: VipPurchaseDialog by lazy {
        VipPurchaseDialog.newInstance("BookDetail", true)
    }

    /**
     * Set from the last successful detail response and null until then, which turns the click,
     * preview and tracking paths that start with bookDetail?.let into no-ops.
     */
    private var bookDetail: BookDetailEntity? = null
    private var source: String? = null
    private var bookId: String? = null
    private var readChallengeCampaignId: String? = null

    override fun getLayoutId(): Int {
        return BR.vm
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // Binds the layout to the detail view model and adds the flavor view model and the
        // installed-app checker as extra variables; both lateinit view models must already be set
        // by initData.
        return DataBindingConfig(LayoutRes.fragmentBookDetail, mViewModel)
            .addBindingParam(BR.flavorVm, mFlavorVm)
            .addBindingParam(BR.appChecker, InstalledAppChecker.instance)
    }

    override fun initData() {
        mViewModel = getFragmentViewModel(BookDetailViewModel::class.java)
        mFlavorVm = getFragmentViewModel(FlavorViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole lifetime rather than its view's, so the @Subscribe
        // methods can run while no view exists; the nullable view fields absorb that.
        RxBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.getDefault().unregister(this)
    }

    override fun initView2() {
        super.initView2()
        // The cover, favorite, popup and banner observers use the fragment itself as owner, while
        // the bind-phone, login and VIP-URL observers use the view lifecycle owner.
        mViewModel.cover.observe(this, Observer {
            loadCoverImage(it)
        })
        mViewModel.favorite.observe(this, Observer {
            onFavoriteChanged(it)
        })
        mViewModel.popup.observe(this, Observer {
            onPopupChanged(it)
        })
        // The three SingleUseValue streams act once per emission: each handler calls take() and
        // goes on only when it returns a value.
        mFlavorVm.bindPhoneResult.observe(viewLifecycleOwner, Observer {
            onBindPhoneResult(it)
        })
        mViewModel.loginEvent.observe(viewLifecycleOwner, Observer {
            onUnlockResult(it)
        })
        mViewModel.sendVipUrlEvent.observe(viewLifecycleOwner, Observer {
            onPairDialogResult(it)
        })
        mViewModel.bannerClickEvents.observe(this, Observer {
            onBannerClicked(it)
        })
        mViewModel.bannerExposeEvents.observe(this, Observer {
            onBannerViewed(it)
        })
    }

    override fun onDestroyView() {
        // Views are dropped before the base class tears down the view, so later RxBus or LiveData
        // callbacks find null fields.
        clearSyntheticViews()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSyntheticViews(view)
        bookId = arguments?.getString("id")
        source = arguments?.getString("source")
        readChallengeCampaignId = arguments?.getString("readChallengeCampaignId")
        backButton?.setOnClickListener {
            onCloseClicked(it)
        }
        // The detail is requested before the word list, and both requests go out on every view
        // creation.
        bindBookDetail()
        mViewModel.requestBookWords(bookId)
    }

    @Subscribe
    fun receivePreviewFinishEvent(event: BookDetailPreviewEvent) {
        // Reuses the normal click path for the first listen sub-lesson, so the lock check, the
        // record-audio permission and the unfinished dialog all still apply after a preview ends.
        bookDetail?.subLessons?.filter { it.isListen() }?.firstOrNull()?.let {
            handleSubLessonClick(it)
        }
    }

    @Subscribe
    fun receivePurchase(event: PurchaseEvent) {
        Logger.debug(TAG, "[receivePurchase]", event)
        // Only a successful purchase closes the dialog, and only while it is visible;
        // dismissAllowingStateLoss lets this run after the state has been saved.
        if (event.isSuccess() && purchaseDialog.isVisible) {
            purchaseDialog.dismissAllowingStateLoss()
        }
    }

    @Subscribe
    fun receiveSubLessonComplete(event: LessonCompleteEvent) {
        Logger.debug(TAG, "[receiveSubLessonComplete]", event)
        // Fetches the detail again so scores, stars and the record badge reflect the finished
        // lesson. onProgressPosted below posts this same event, so a long-press report also
        // re-binds this screen.
        bindBookDetail()
    }

    private fun onBannerViewed(pair: Pair<Int, OperationBannerItemEntity>) {
        val position = pair.first
        val item = pair.second
        GuaReadingLogger.instance.logEventByProto {
            parentCenterBannerViewBuilder.apply {
                // The position is zero-based but reported one-based: the first banner, at position
                // 0, is sent as "1". A missing URL or type is reported as NA.
                number = (position + 1).toString()
                url = item.clickUrl ?: "NA"
                tactic = item.type ?: "NA"
            }
        }
    }

    private fun onBannerClicked(pair: Pair<Int, OperationBannerItemEntity>) {
        val position = pair.first
        val item = pair.second
        GuaReadingLogger.instance.logEventByProto {
            parentCenterBannerClickBuilder.apply {
                number = (position + 1).toString()
                url = item.clickUrl ?: "NA"
                tactic = item.type.toString()
            }
        }
        // Plain http or https links open in the in-app web view. Any other scheme, a null URL
        // included, goes to UriRouter.navigateToUrl instead.
        if (URLUtil.isHttpUrl(item.clickUrl) || URLUtil.isHttpsUrl(item.clickUrl)) {
            RouteManager.router.build("/ggr_coremodel/internalwebviewactivity")
                .withString("KEY_URL", item.clickUrl).navigation()
            return
        }
        UriRouter.navigateToUrl(requireActivity(), item.clickUrl)
    }

    private fun onPairDialogResult(event: SingleUseValue<Pair<String, String>>) {
        event.take()?.let {
            val pairResult = it
            // The pair's first and second strings are passed to ShareTryVipFragment.newInstance in
            // that order.
            ShareTryVipFragment.newInstance(pairResult.first, pairResult.second)
                .show(parentFragmentManager, ShareTryVipFragment.TAG)
        }
    }

    private fun onUnlockResult(event: SingleUseValue<Unit>) {
        event.take()?.let {
            // The view model's login event reuses the shared purchase dialog; the isAdded check
            // blocks a second show while it is already attached.
            if (!purchaseDialog.isAdded) {
                purchaseDialog.show(parentFragmentManager, VipPurchaseDialog.getTag())
            }
        }
    }

    private fun onPopupChanged(popup: Popup?) {
        this.popup = popup
    }

    private fun onBindPhoneResult(event: SingleUseValue<Unit>) {
        // A bind-phone request is routed to the onboarding BindPhoneService. The cast is to a
        // nullable type, so when navigation yields no service there is nothing to call.
        val value = event.take()
        value?.let {
            // 绑定手机
            val bindPhoneService =
                RouteManager.router.build("/ggr_onboarding/bindPhone").navigation() as BindPhoneService?
            bindPhoneService?.bindPhone(500005)
        }
    }

    private fun onFavoriteChanged(isFavorite: Boolean) {
        updateFavoriteIcon(isFavorite)
    }

    private fun onCloseClicked(v: View) {
        // Back closes the whole hosting activity, not just this fragment.
        activity?.finish()
    }

    private fun bindBookDetail() {
        // Only a "Home" source is passed on, as lowercase "home"; any other source, null included,
        // sends null. A null entity in the success callback leaves the screen as it was, and the
        // error callback only shows a toast.
        mViewModel.requestBookDetail(bookId, if (source == "Home") "home" else null, readChallengeCampaignId, { bookEntity ->
            bookEntity?.let {
                // bindDetail receives the previous entity (null on the first load) and the new
                // one, because bookDetail is replaced only on the next line.
                mFlavorVm.bindDetail(bookDetail, it)
                bookDetail = it
                headerLayout?.visibility = View.VISIBLE
                // An ebook hides the core-word block and the details button, then re-anchors the
                // header to the cover.
                if (it.isEbook) {
                    coreWordsTitle?.visibility = View.GONE
                    coreWordsFlow?.visibility = View.GONE
                    detailButtonLayout?.visibility = View.GONE
                    ebookLayout?.let { layout ->
                        ConstraintSet().apply {
                            clone(layout)
                            // In ConstraintSet, 3 is TOP, 4 is BOTTOM, 6 is START and 7 is END.
                            // The header's top and bottom line up with the cover's, and its start
                            // sits after the cover's end with the desiredDimen50 margin.
                            connect(ViewIds.headerLayout, 3, ViewIds.coverImage, 3)
                            connect(ViewIds.headerLayout, 4, ViewIds.coverImage, 4)
                            connect(ViewIds.headerLayout, 6, ViewIds.coverImage, 7, resources.getDimensionPixelOffset(DimenIds.desiredDimen50))
                            applyTo(layout)
                        }
                    }
                } else {
                    coreWordsTitle?.visibility = View.VISIBLE
                    coreWordsFlow?.visibility = View.VISIBLE
                    detailButtonText?.text = "查看详情"
                    detailButtonLayout?.setOnClickListener {
                        showHelpDialog()
                    }
                    detailButtonLayout?.visibility = View.VISIBLE
                    // The chip list is the core words, followed by the phrase sets when AppConfig
                    // allows phrases. For example, 5 words and 2 sets give a title count of 7 with
                    // phrases on, and 5 with them off.
                    val textList = ArrayList<String>()
                    textList.addAll(it.coreWords)
                    if (AppConfig.isShowPhrase()) {
                        textList.addAll(it.coreWordSets)
                    }
                    coreWordsTitle?.text = "核心内容 (${textList.size}个）："
                    activity?.let { act ->
                        if ((coreWordsFlow?.childCount ?: 0) > 0) {
                            coreWordsFlow?.removeAllViews()
                        }
                        for (i in textList.indices) {
                            val textView: EnhanceTextView = EnhanceTextView(act).apply {
                                setJlglTextStyle(2)
                                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(
                                    DimenIds.desiredDimen16))
                                setTextColor(resources.getColor(ColorIds.detailCoreBook))
                                text = SpannableString(textList[i]).apply {
                                    // The underline spans the whole word, from index 0 to its
                                    // length.
                                    setSpan(UnderlineSpan(), 0, textList[i].length, 0)
                                }
                            }
                            val layoutParams = FlexboxLayout.LayoutParams(
                                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                                FlexboxLayout.LayoutParams.WRAP_CONTENT)
                            layoutParams.rightMargin = resources.getDimension(DimenIds.desiredDimen8).toInt()
                            coreWordsFlow?.addView(textView, layoutParams)
                        }
                    }
                }
                // Tracking runs after bookDetail is set, because reportBookViewAmp reads that
                // field rather than the callback argument.
                reportBookViewAmp(source)
                val stringBuilder = StringBuilder()
                // Each theme is followed by a space, so ["a", "b"] is shown as "a b " with a
                // trailing space.
                bookDetail?.themes?.forEach { theme ->
                    stringBuilder.append(theme).append(" ")
                }
                themesView?.text = stringBuilder.toString()
                publisherText?.text = "${it.publisher} / ${it.series}"
                levelText?.visibility = View.VISIBLE
                levelText?.text = LevelUtil.getLevelStrInChinese(it.level)
                // The lexile row is hidden when lexile is null, but its text is still set from
                // getLexileStr.
                lexileLayout?.visibility = if (it.lexile == null) View.GONE else View.VISIBLE
                lexileText?.text = BookDetailEntity.getLexileStr(it.lexile)
                updateFavoriteIcon(it.isFavorite)
                // Rows from an earlier bind are removed before addSubLessonViews rebuilds them.
                if ((subLessonContainer?.childCount ?: 0) > 0) {
                    subLessonContainer?.removeAllViews()
                }
                if (it.isRecordComplete()) {
                    recordCompleteIcon?.visibility = View.VISIBLE
                } else {
                    recordCompleteIcon?.visibility = View.GONE
                }
                addSubLessonViews()
                // The last record sub-lesson is copied with type "myWork" and appended after the
                // rows are built, so this pass draws no row for it. The copy stays in the list of
                // the entity that bookDetail now holds.
                it.subLessons.lastOrNull { lesson -> lesson.isRecord() }?.let { subLesson ->
                    val renameSubLesson = subLesson.deepCopy()
                    renameSubLesson.type = "myWork"
                    // 加一个 myWork 的入口
                    it.subLessons.add(renameSubLesson)
                }
                coreWordsFlow?.setOnClickListener {
                    showHelpDialog()
                }
                lexileLayout?.setOnClickListener {
                    openLexileIntro()
                }
                // The toggle passes whatever bookDetail holds at click time, not the entity
                // captured here.
                favoriteIcon?.setOnClickListener {
                    mViewModel.toggleFavorite(bookDetail, source)
                }
                recordBadge?.setOnClickListener {
                    bookDetail?.let { book -> mViewModel.shareBook(book) }
                }
                // findMyWork returns a pair whose first item is used as an index into subLessons.
                // The click logs the record-work event and opens that sub-lesson in the game
                // activity.
                recordCompleteIcon?.throttleClick {
                    bookEntity.findMyWork()?.let { pair ->
                        pair.first.let {
                            // 埋点
                            GuaReadingLogger.instance.logProtoEvent(
                                Event.newBuilder().apply {
                                    clickMyRecordWorkBuilder.apply {
                                        bookID = bookEntity._id
                                        subLessonID = bookEntity.subLessons[it].id
                                        source = "BookDetailView"
                                    }
                                }
                            )
                            openGameActivity(bookEntity, bookEntity.subLessons[it])
                        }
                    }
                }
            }
        }, {
            ToastUtils.showShortToast("Sorry! 网络似乎出了点问题 请稍后再试", false)
        })
        mViewModel.requestOperationData()
    }

    /**
     * Builds the book-view analytics bean from bookDetail and hands it to AppEvents with the
     * source; does nothing before the first successful load.
     */
    private fun reportBookViewAmp(source: String?) {
        bookDetail?.let {
            val ampBean = BookDetailViewAmpBean().apply {
                bookLevel = it.level
                bookStatus = "Unread"
                // This first pass sets bookStatus from the last scored record or listen sub-lesson
                // in list order. A scored record followed by a scored listen ends as "Listen";
                // when neither has a score, the status stays "Unread".
                for (subLesson in it.subLessons) {
                    if (subLesson.isRecord() && subLesson.score != null) {
                        listenStatus = "Complete"
                        bookStatus = "Recorded"
                    } else if (subLesson.isListen() && subLesson.score != null) {
                        listenStatus = "Complete"
                        bookStatus = "Listen"
                    }
                }
                bookId = it._id
                // An empty title is overwritten with NA on the entity itself, so later reads of
                // bookDetail.title also see NA.
                if (TextUtils.isEmpty(it.title)) {
                    it.title = "NA"
                }
                // Empty series or publisher are reported as NA; the entity keeps them, since the
                // publisher line on screen is built from it afterwards.
                val series = if (TextUtils.isEmpty(it.series)) "NA" else it.series
                val publisher = if (TextUtils.isEmpty(it.publisher)) "NA" else it.publisher
                // For example, title "Cat", an empty series and publisher "P" give "Cat_NA_P".
                bookInfo = it.title + "_" + series + "_" + publisher
                bookFree = it.isFree
                wordNum = it.coreWords.size.toString()
                wordSetNum = it.coreWordSets.size.toString()
                lexile = it.lexile.toString()

                // This second pass sets one status per sub-lesson type. When a type repeats, the
                // last one in the list wins, and the listenStatus set here replaces the value from
                // the first pass.
                for (subLesson in it.subLessons) {
                    if (subLesson.isListen()) {
                        if (subLesson.score != null) {
                            listenStatus = "Complete"
                        } else {
                            listenStatus = "NotComplete"
                        }
                    } else if (subLesson.isRecord()) {
                        if (subLesson.score != null) {
                            recordStatus = "Complete"
                        } else {
                            recordStatus = "NotComplete"
                        }
                    } else if (subLesson.isExercise()) {
                        if (subLesson.score != null) {
                            exerciseStatus = "Complete"
                        } else {
                            exerciseStatus = "NotComplete"
                        }
                    } else if (subLesson.isPreview()) {
                        if (subLesson.score != null) {
                            previewStatus = "Complete"
                        } else {
                            previewStatus = "NotComplete"
                        }
                    } else if (subLesson.isWordGame()) {
                        if (subLesson.score != null) {
                            wordGameStatus = "Complete"
                        } else {
                            wordGameStatus = "NotComplete"
                        }
                    } else if (subLesson.isEbook()) {
                        if (subLesson.score != null) {
                            ebookStatus = "Complete"
                        } else {
                            ebookStatus = "NotComplete"
                        }
                    }
                }
                // The favorites status comes from the entity's flag at bind time, not from later
                // toggles.
                favoritesStatus = if (it.isFavorite) {
                    "Added"
                } else {
                    "NotAdded"
                }
            }
            AppEvents.logBookDetailView(source, ampBean)
        }
    }

    /**
     * Called both from the bind callback and from the favorite observer, so whichever runs last
     * decides the icon.
     */
    private fun updateFavoriteIcon(isFavorite: Boolean) {
        favoriteIcon?.let {
            if (isFavorite) {
                it.setImageResource(BookMessages.favoriteOn)
            } else {
                it.setImageResource(BookMessages.favoriteOff)
            }
        }
    }

    private fun showHelpDialog() {
        // Using childFragmentManager ties the dialog to this fragment rather than to the activity.
        CoreKnowledgeDialog.newInstance().show(childFragmentManager, CoreKnowledgeDialog.tag)
    }

    private fun loadCoverImage(cover: String) {
        // Skipped when the view is gone. Otherwise the image loads without animation, and the
        // cover placeholder shows until it arrives.
        coverImage?.let {
            ImageLoaderHolder.instance.loadIntoView(
                ImageOptions(
                    view = it,
                    url = cover,
                    placeholderResId = BookMessages.coverPlaceholder,
                    animate = false))
        }
    }

    private fun openLexileIntro() {
        RouteManager.router.build("/ggr_lexile/introactivity").navigation()
    }

    private fun handleSubLessonClick(subLesson: SubLesson) {
        bookDetail?.let { book ->
            val isLocked = (!book.isFree && !AccountCenter.instance.isVip)
                || subLesson.id.isNullOrBlank()
            BookDetailTracker.logSubLessonClick(
                EventTypeMapper.modeName(subLesson.type),
                subLesson.score != null,
                isLocked,
                subLesson.id,
                book._id
            )
            if (isLocked) {
                if (purchaseDialog.isAdded) {
                    return
                }
                purchaseDialog.show(parentFragmentManager, VipPurchaseDialog.getTag())
            } else {
                // The permission is requested for every unlocked sub-lesson type, not only
                // recording ones; a denial only logs a warning.
                requestPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.RECORD_AUDIO),
                    {
                        // Normal and preview sub-lessons open directly, as does any sub-lesson
                        // when listen and record are not both pending. Otherwise
                        // showUnfinishedDialog asks first.
                        if (subLesson.isNormalSubLesson() || subLesson.isPreview() || !hasPendingListenAndRecord()) {
                            openGameActivity(book, subLesson)
                        } else {
                            activity?.let { act ->
                                showUnfinishedDialog(book, act.supportFragmentManager, subLesson)
                            }
                        }
                    },
                    {
                        Logger.warn(TAG, "获取录音权限失败")
                    }
                )
            }
        }
    }

    /**
     * Counts unscored listen sub-lessons and unscored record sub-lessons, and returns true only
     * for a count of exactly 2, such as one unread listen and one unread record. A count of 1 or 3
     * gives false.
     */
    private fun hasPendingListenAndRecord(): Boolean {
        val subLessons = bookDetail?.subLessons
        var count = 0
        subLessons?.forEach {
            if (it.isListen() && it.score == null) {
                count += 1
            }
            if (it.isRecord() && it.score == null) {
                count += 1
            }
        }
        return count == 2
    }

    private fun openGameActivity(entity: BookDetailEntity, subLesson: SubLesson) {
        ProcessKiller.killGameProcess()
        val ticket = BookInfoTicket(entity, subLesson)
        if (ticket.subLesson.isListen() || ticket.subLesson.isRecord()) {
            // Only listen and record launches write is_enter_lesson = true to the preferences;
            // other types leave the stored value unchanged.
            PreferenceStore.getPrefs().edit {
                putBoolean("is_enter_lesson", true)
            }
        }

        // The launch uses NEW_TASK, CLEAR_TOP and SINGLE_TOP, so an existing game activity gets
        // the new intent instead of a second copy being stacked.
        RouteManager.router.build("/ggr_game/gameactivity")
            .withSerializable("ticket", ticket)
            .withString("readChallengeCampaignId", readChallengeCampaignId)
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .navigation()
    }

    private fun showUnfinishedDialog(detail: BookDetailEntity, fm: FragmentManager, subLesson: SubLesson) {
        val dialog = ConfirmDialog.create()
        val bundle = Bundle()
        bundle.putString(
            "desc",
            "你还没有读过这个故事哦，\n确认要继续吗？")
        bundle.putString("ttl", "")
        bundle.putString("leftTxt", "继续练习")
        bundle.putString("rightTxt", "先读故事")
        dialog.arguments = bundle
        dialog.setListener(object : ConfirmDialog.ConfirmListener {
            // Opens the sub-lesson the user originally tapped.
            override fun onCancel() {
                openGameActivity(detail, subLesson)
                dialog.dismissAllowingStateLoss()
            }

            // Switches to the listen sub-lesson instead. With no listen sub-lesson (index -1),
            // nothing opens and the dialog stays up.
            override fun onConfirm() {
                val listenSubLessonIndex = detail.getListenSubLessonIndex()
                if (listenSubLessonIndex != -1) {
                    openGameActivity(detail, detail.subLessons[listenSubLessonIndex])
                    dialog.dismissAllowingStateLoss()
                }
            }
        }).show(fm, "StandTwoBtnDialog")
    }

    /**
     * Rebuilds the strip of sub-lesson rows from bookDetail, keeping only types in
     * DETAIL_WHITE_LIST, in list order.
     */
    private fun addSubLessonViews() {
        var shownSubLessons: List<SubLesson>? = null
        bookDetail?.subLessons?.let { subLessons ->
            shownSubLessons = subLessons.filter { SubLesson.DETAIL_WHITE_LIST.contains(it.type) }
        }

        shownSubLessons?.withIndex()?.forEach {
            val index = it.index
            val subLesson = it.value

            // Rows are inflated with no parent, so the layout params passed to addView below set
            // their size and margins. A divider is inflated on every pass, including the last,
            // where it is not added.
            val view = layoutInflater.inflate(LayoutRes.viewDetailSubLessonItem, null)
            val viewDivider = layoutInflater.inflate(LayoutRes.viewDetailSubLessonDivider, null)
            // The completion ribbon shows only on scored rows.
            if (subLesson.score == null) {
                view.findViewById<ImageView>(ViewIds.completeRibbonIcon)?.visibility = View.GONE
            }

            // The record badge appears only when the flavor has recording enabled and a record row
            // has a score.
            if (mFlavorVm.recordEnabled.value == true) {
                if (subLesson.isRecord() && subLesson.score != null) {
                    recordBadge?.visibility = View.VISIBLE
                }
            }

            if (subLesson.isRecord()) {
                // Clearing first leaves exactly one star image in the row.
                view.findViewById<LinearLayout>(ViewIds.detailMainRecord)?.removeAllViews()
                val starCount = ScoreRater.getRating(subLesson.score)
                view.findViewById<LinearLayout>(ViewIds.detailMainRecord)?.apply {
                    val imageView = ImageView(activity).apply {
                        setImageResource(
                            when(starCount) {
                                1 -> BookMessages.starOne
                                2 -> BookMessages.starTwo
                                3 -> BookMessages.starThree
                                else -> BookMessages.starZero
                            }
                        )
                    }
                    val layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT)
                    addView(imageView, layoutParams)
                }
            }
            // A type not listed keeps the layout's defaults. "ebook" reuses the listen background
            // and icon but has its own label.
            when (subLesson.type) {
                "listen" -> {
                    view.findViewById<View>(ViewIds.detailSubLessonIcon)?.setBackgroundResource(BookMessages.bgSubLessonListen)
                    view.findViewById<ImageView>(ViewIds.subLessonTypeIcon)?.setImageResource(BookMessages.icSubLessonListen)
                    view.findViewById<TextView>(ViewIds.subLessonTypeText)?.text = "听读本"
                }
                "record" -> {
                    view.findViewById<View>(ViewIds.detailSubLessonIcon)?.setBackgroundResource(BookMessages.bgSubLessonRecord)
                    view.findViewById<ImageView>(ViewIds.subLessonTypeIcon)?.setImageResource(BookMessages.icSubLessonRecord)
                    view.findViewById<TextView>(ViewIds.subLessonTypeText)?.text = "录作品"
                }
                "preview" -> {
                    view.findViewById<View>(ViewIds.detailSubLessonIcon)?.setBackgroundResource(BookMessages.bgSubLessonPreview)
                    view.findViewById<ImageView>(ViewIds.subLessonTypeIcon)?.setImageResource(BookMessages.icSubLessonPreview)
                    view.findViewById<TextView>(ViewIds.subLessonTypeText)?.text = "词汇预热"
                }
                "wordgame" -> {
                    view.findViewById<View>(ViewIds.detailSubLessonIcon)?.setBackgroundResource(BookMessages.bgSubLessonWordGame)
                    view.findViewById<ImageView>(ViewIds.subLessonTypeIcon)?.setImageResource(BookMessages.icSubLessonWordGame)
                    view.findViewById<TextView>(ViewIds.subLessonTypeText)?.text = "趣味挑战"
                }
                "ebook" -> {
                    view.findViewById<View>(ViewIds.detailSubLessonIcon)?.setBackgroundResource(BookMessages.bgSubLessonListen)
                    view.findViewById<ImageView>(ViewIds.subLessonTypeIcon)?.setImageResource(BookMessages.icSubLessonListen)
                    view.findViewById<TextView>(ViewIds.subLessonTypeText)?.text = "开始阅读"
                }
                "exercise" -> {
                    view.findViewById<View>(ViewIds.detailSubLessonIcon)?.setBackgroundResource(BookMessages.bgSubLessonExercise)
                    view.findViewById<ImageView>(ViewIds.subLessonTypeIcon)?.setImageResource(BookMessages.icSubLessonExercise)
                    view.findViewById<TextView>(ViewIds.subLessonTypeText)?.text = "阅读理解"
                }
            }
            val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
            // Each row gets a desiredDimen5 margin on both sides.
            layoutParams.rightMargin = resources.getDimension(DimenIds.desiredDimen5).toInt()
            layoutParams.leftMargin = resources.getDimension(DimenIds.desiredDimen5).toInt()
            subLessonContainer?.addView(view, layoutParams)

            // shownSubLessons is non-null inside this forEach. The check skips the divider for the final
            // item.
            if (index < shownSubLessons!!.size - 1) {
                val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT)
                subLessonContainer?.addView(viewDivider, layoutParams)
            }

            // Tapping a row goes through the same lock and permission checks as the preview event.
            view.throttleClick {
                handleSubLessonClick(subLesson)
            }
            // Long press posts an empty progress for the sub-lesson and opens the complete page
            if (AppConfig.isDebuggable()) {
                view.setOnLongClickListener { onSubLessonLongClick(subLesson, view) }
            }
        }
    }

    private fun onSubLessonLongClick(subLesson: SubLesson, view: View): Boolean {
        return postSubLessonProgress(subLesson)
    }

    /**
     * Reports a progress entry for the sub-lesson with empty sections and words. It returns true
     * even when bookDetail is null, so the long press is consumed either way.
     */
    private fun postSubLessonProgress(subLesson: SubLesson): Boolean {
        val detail = this.bookDetail
        if (detail != null) {
            val bookId = detail._id
            val subLessonId = subLesson.id
            val post = BookProgressPost(bookId, subLessonId)
            post.sections = ArrayList()
            post.words = ArrayList()
            ServiceHub.instance.getService(ApiService::class.java)
                .postBookProgress(post)
                .compose(Transformers.loadingTransformer(false))
                .subscribe({ onProgressPosted(detail, subLesson, it) }, { onProgressError(it) })
        }
        return true
    }

    private fun onProgressPosted(book: BookDetailEntity, subLesson: SubLesson, entity: BaseEntity<BookProgress>) {
        val ticket = BookInfoTicket(book, subLesson)
        // The response data becomes the ticket's progress before the complete screen opens.
        ticket.progress = entity.data as BookProgress
        RouteManager.router.build("/ggr_reading/completeactivity")
            .withSerializable("ticket", ticket)
            .withString("readChallengeCampaignId", readChallengeCampaignId)
            .navigation()
        // This event also reaches this fragment's receiveSubLessonComplete, which fetches the
        // detail again.
        RxBus.getDefault().post(LessonCompleteEvent(ticket))
    }

    private fun onProgressError(e: Throwable) {
        // A failed report only shows a toast; nothing is retried.
        ToastUtils.showToast("上报成绩失败")
    }
}
