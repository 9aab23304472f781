/*
 * Backs the book detail screen by fetching the book detail, its word list and an operation banner,
 * publishing each result through LiveData fields the screen observes, and by handling VIP clicks,
 * sharing and favoriting. Network calls go through ApiService from ServiceHub with a non-blocking
 * loading transformer, and their success callbacks set LiveData directly; the banner fetch runs on
 * the IO dispatcher and uses postValue instead. onVipClick reads the entity stored by
 * requestBookDetail, so it does nothing until that request has succeeded. One-shot signals are
 * wrapped in SingleUseValue.
 */
package com.alvetro.library.booknavigation.detail

import account.AccountCenter
import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.GuaReadingLogger
import app.analytics2.logEventByProto
import app.di.ApiService
import app.di.ServiceHub
import app.dialogs.ShareHelper
import app.http.RxLoading
import app.livedata.BooleanLiveData
import app.livedata.SingleUseValue
import app.log.Logger
import app.util6.ToastUtils
import com.alvetro.library.booknavigation.home.VipModel
import com.alvetro.library.coremodel.http.data.BookDetailEntity
import com.alvetro.library.coremodel.http.data.BookWordEntity
import com.alvetro.library.coremodel.http.data.ShareEntity
import com.alvetro.library.coremodel.util.WebUrlManager
import com.alvetro.library.module_operationcenter.OperationBannerEntity
import com.alvetro.library.module_operationcenter.OperationBannerItemEntity
import com.alvetro.library.module_operationcenter.OperationCenterResourceId
import com.kingja.rxbus2.RxBus
import event.AddressPickerViewFactory
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import operation.center.BannerBinder
import operation.center.OperationCenterRepo
import retrofit2.adapter.rxjava2.HttpException

class BookDetailViewModel : ViewModel() {

    private val repository = VipModel()

    val title = MutableLiveData<String>()
    private val completedCount = MutableLiveData<Int>()
    val cover = MutableLiveData<String>()
    private val duration = MutableLiveData<Int>()

    val bookWord = MutableLiveData<BookWordEntity>()
    val favorite = MutableLiveData<Boolean>()

    val popup = MutableLiveData<BookDetailEntity.Popup>()

    // 开通会员，点击事件
    val sendVipUrlEvent = MutableLiveData<SingleUseValue<Pair<String, String>>>()

    /**
     * Latest detail from requestBookDetail; null until the first successful response, and
     * onVipClick depends on it.
     */
    val bookDetail = MutableLiveData<BookDetailEntity>()

    val loginEvent = MutableLiveData<SingleUseValue<Unit>>()

    /**
     * Non-VIP users get a loginEvent; VIP users get sendVipUrlEvent only when the entity carries a
     * sendVIPUrl, otherwise only the click log is written.
     */
    fun onVipClick() {
        bookDetail.value?.let { entity ->
            GuaReadingLogger.logEventByProto { shareBookClickBuilder.bookID = entity._id }
            if (AccountCenter.instance.isVip) {
                entity.sendVIPUrl?.let {
                    sendVipUrlEvent.value = SingleUseValue(Pair(it, entity._id))
                }
            } else {
                loginEvent.value = SingleUseValue(Unit)
            }
        }
    }


    val operationBanner = MutableLiveData<OperationBannerEntity?>()
    val bannerClickEvents = BooleanLiveData<Pair<Int, OperationBannerItemEntity>>()
    val bannerExposeEvents = BooleanLiveData<Pair<Int, OperationBannerItemEntity>>()

    /**
     * Handed to a BannerBinder; forwards clicks and selections as position-item pairs to the two
     * event LiveData, dropping null items.
     */
    val bannerListener = object : BannerBinder.BannerListener {
        override fun onItemClick(
            position: Int,
            item: OperationBannerItemEntity
        ) {
            item ?: return
            bannerClickEvents.value = position to item
        }

        override fun onItemSelected(
            position: Int,
            item: OperationBannerItemEntity?
        ) {
            item ?: return
            bannerExposeEvents.value = position to item
        }
    }


    /**
     * Only HttpException and UnknownHostException reach onError; any other failure is just logged
     * under TAG and the caller gets neither callback. On success all LiveData fields are set
     * before onSuccess runs, so the callback sees the new values; a null data field clears them to
     * null.
     */
    @SuppressLint("CheckResult")
    fun requestBookDetail(
        bookId: String?,
        schoolId: String?,
        sourceId: String?,
        onSuccess: (BookDetailEntity?) -> Unit,
        onError: () -> Unit
    ) {
        ServiceHub.lazyInstance.getService(ApiService::class.java)
            .getBookDetail(bookId, schoolId, sourceId)
            .compose(RxLoading.Transformers.loadingTransformer(false))
            .subscribe({
                val data = it.data
                bookDetail.value = data
                title.value = data?.title
                completedCount.value = data?.completedCnt
                cover.value = data?.cover
                duration.value = data?.duration
                popup.value = data?.popup
                onSuccess.invoke(data)

            }, {
                if (it is HttpException || it is UnknownHostException) {
                    onError.invoke()
                } else {
                    Logger.info(TAG, "[requestBookDetail] :$it")
                }
            })
    }

    /**
     * Stamps the requested bookId onto the returned entity before publishing it, so observers such
     * as CoreKnowledgeDialog can report which book it belongs to; a null data field publishes
     * nothing.
     */
    fun requestBookWords(bookId: String?) {
        ServiceHub.lazyInstance.getService(ApiService::class.java).getBookWord(bookId)
            .compose(RxLoading.Transformers.loadingTransformer(false))
            .subscribe({
                it.data?.let {
                    it.bookId = bookId
                    bookWord.value = it
                }
            }, {

            })
    }

    fun requestOperationData() {
        // viewModelScope cancels the fetch when the ViewModel is cleared; postValue is required
        // because the value is set on an IO thread, where setValue is not allowed.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val bannerData = OperationCenterRepo
                    .fetchBannerResource(OperationCenterResourceId.ID_BANNER_POSITION_DETAIL.value)

                operationBanner.postValue(bannerData)
            }
        }

    }

    /**
     * The title uses the current baby's nickname, falling back to 宝贝, plus the reading-day segment
     * only when the count is known, e.g. 30 days inserts 已英语阅读30天，.
     */
    fun shareBook(bookEntity: BookDetailEntity) {
        val shareHelper = ShareHelper()
        ShareEntity(ShareEntity.PlateForm.WX_CIRCLE)
            .apply {
                val baby = AccountCenter.instance.currentBaby
                val nick = baby?.nick ?: "宝贝"
                val userInfo = AccountCenter.instance.userInfo
                val readDays = userInfo?.nReadDays
                val bookName = bookEntity.title
                val readDaysText = readDays?.let { "已英语阅读${it}天，" } ?: ""
                title = "我家${nick}${readDaysText}刚录制了作品《${bookName}》，快来听听吧！"

                val params = hashMapOf<String, Any?>().apply {
                    put("bid", AccountCenter.instance.currentBid)
                    put("bookId", bookEntity._id)
                    put("type", "record")
                }

                // Precondition: the book needs at least one sub-lesson whose isRecord() is true,
                // since first throws NoSuchElementException otherwise.
                params["subLessonId"] = bookEntity.subLessons.first { it.isRecord() }.id


                this.url = WebUrlManager.getShareUrl("book-landing", params)

                thumbUrl = bookEntity.cover
            }.also { shareHelper.share(it) }

    }

    /**
     * Picks remove or add from the book's current isFavorite flag; on success the flag on the
     * passed entity and the favorite LiveData change together and an event is posted on the
     * default RxBus. A null book does nothing.
     */
    fun toggleFavorite(book: BookDetailEntity?, source: String?) {
        if (book == null) {
            return
        }

        if (book.isFavorite) {
            ServiceHub.lazyInstance
                .getService(ApiService::class.java)
                .removeFavorite(book._id)
                .compose(RxLoading.Transformers.loadingTransformer(false))
                .subscribe({
                    book.isFavorite = false
                    favorite.value = false

                    RxBus.getDefault().post(AddressPickerViewFactory())

                    ToastUtils.showToast("取消收藏")
                }, {
                })

            // The intended state is logged as soon as the request is issued, whether or not it
            // later succeeds.
            BookDetailTracker.logFavoritesClick(book, false, source)
        } else {
            ServiceHub.lazyInstance
                .getService(ApiService::class.java)
                .addFavorite(
                    mapOf(
                        "bookId" to book._id
                    )
                )
                .compose(RxLoading.Transformers.loadingTransformer(false))
                .subscribe({
                    favorite.value = true
                    book.isFavorite = true

                    RxBus.getDefault().post(AddressPickerViewFactory())

                    ToastUtils.showToast("收藏成功")
                }, {
                })

            BookDetailTracker.logFavoritesClick(book, true, source)
        }
    }

    companion object {
        private const val TAG = "BookDetailViewModel"
    }
}
