/*
 * Carries out the actions a baby achievement screen offers: one-step login, opening the book home
 * or a book's detail page, starting a recording game for a book, and sharing a recorded book to
 * the WX_CIRCLE platform. Each action navigates by route path through RouteManager, and recording
 * and sharing also log proto analytics events. The only state is a lazily created ShareHelper and
 * a campaign id, which setCampaignId must store before openBookDetail runs for it to be forwarded.
 */
package app.achievement

import account.AccountCenter
import android.Manifest
import android.content.Intent
import app.activity.ActivityStackManager
import app.analytics2.GuaReadingLogger
import app.analytics2.logEvent
import app.compliance.ProcessKiller
import app.di.ApiService
import app.di.ServiceHub
import app.dialogs.ShareHelper
import app.http.RxLoading
import app.log.Logger
import router.RouteManager
import app.util6.ToastUtils
import com.alvetro.library.coremodel.base.AppInitializer
import com.alvetro.library.coremodel.http.data.BaseEntity
import com.alvetro.library.coremodel.http.data.BookDetailEntity
import com.alvetro.library.coremodel.http.data.BookEntity
import com.alvetro.library.coremodel.http.data.BookInfoTicket
import com.alvetro.library.coremodel.http.data.ShareEntity
import com.alvetro.library.coremodel.util.requestPermissions
import com.alvetro.library.coremodel.util.WebUrlManager
import com.alvetro.library.onboarding.MobileLoginType
import com.alvetro.library.onboarding.mgr.OneStepLoginManager
import com.alvetro.library.onboarding.mgr.ShanYanType
import com.alvetro.reading.proto.EventOuterClass

class BookAchievementActions {
    /**
     * ShareHelper is built on the first share only; the Lazy is kept so the delegate below can
     * read through it.
     */
    private val serviceHolder = lazy { ShareHelper() }
    private val service by serviceHolder

    fun showLoginDialog() {
        val sanyan = ShanYanType.LOGIN_DIALOG_CENTER
        // The same code 500001 is passed to the bind-phone route below, so both login paths report
        // one source.
        sanyan.source = 500001
        // The three callbacks hand a login result to handleLoginResult, open the phone-binding
        // page, and log a one-step mobile-binding view event.
        OneStepLoginManager.instance.startLogin(sanyan, {
            OneStepLoginManager.instance.handleLoginResult(
                null,
                null,
                null,
                it,
                ShanYanType.LOGIN_DIALOG_CENTER
            )
        }, {
            RouteManager.getInstance().build("/ggr_onboarding/bindPhoneActivity").withInt("code", 500001).navigation(AppInitializer.getApplication())
        }, {
            GuaReadingLogger.instance.logEvent {
                mobileBindingViewBuilder.source = MobileLoginType.BabyAchievement.name
                mobileBindingViewBuilder.oneStepLogin = "true".toBoolean()
            }
        })
    }

    fun openBookHome() {
        RouteManager.getInstance().build("/ggr_home/bookhome").navigation()
    }

    fun startRecordGame(bookEntity: BookEntity) {
        // Needs a current activity to request permissions, so with an empty activity stack nothing
        // happens.
        val activity = ActivityStackManager.getInstance().currentActivity ?: return
        requestPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO), { perms ->
            ProcessKiller.killGameProcess()

            // Builds a detail with a single myWork sub-lesson from the book; a null id,
            // subLessonId or packageId throws IllegalArgumentException inside this grant callback.
            val detailModel = BookDetailEntity().apply {
                _id = bookEntity.id ?: throw IllegalArgumentException("book id is null")
                subLessons.add(BookDetailEntity.SubLesson().apply {
                    id = (bookEntity.subLessonId ?: throw IllegalArgumentException("sub lessonId is null"))
                    type = "myWork"
                    score = bookEntity.score
                    packId = bookEntity.packageId ?: throw IllegalArgumentException("packageId is null")
                })
                level = bookEntity.level ?: ""
            }
            // If findMyWork returns null the index falls back to 0, which is the only sub-lesson
            // added above.
            val findMyWorkIndex = detailModel.findMyWork()?.first ?: 0
            val bookInfo = BookInfoTicket(detailModel, detailModel.subLessons[findMyWorkIndex])
            // CLEAR_TOP with SINGLE_TOP reuses an existing game activity instead of stacking
            // another, and NEW_TASK allows starting it without an activity context.
            RouteManager.getInstance().build("/ggr_game/gameactivity")
                .withSerializable("ticket", bookInfo)
                .withFlags(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                        or Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_CLEAR_TOP
                ).navigation()

            GuaReadingLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
                clickMyRecordWorkBuilder.bookID = bookInfo.detail._id ?: "NA"
                clickMyRecordWorkBuilder.subLessonID = bookInfo.subLesson.id ?: "NA"
                clickMyRecordWorkBuilder.source = "BabyAchievement"
            })

        }, {
            Logger.warn("Robin", "获取录音权限失败")
        })
    }

    /**
     * Null by default; only the free-book detail route receives it.
     */
    private var campaignId: String? = null

    fun openBookDetail(bookEntity: BookEntity) {
        if (bookEntity.isLocked || bookEntity.isExpired) {
            ToastUtils.showToast("版权原因，本书暂时不在书架上哦")
            return
        }
        // Free books open the regular detail page with the campaign id; paid books open the album
        // detail route, with empty-string fallbacks for albumId and bookId instead.
        if (!bookEntity.isPaidBook) {
            RouteManager.getInstance().build("/ggr_home/bookdetailactivity").withString("id", bookEntity.id).withString("source", "BabyAchievement").withString("readChallengeCampaignId", campaignId).navigation()
        } else {
            RouteManager.getInstance().build("/ggr_disney/disneyBookDetail").withString("source", "BabyAchievement").withString("albumId", bookEntity.albumId ?: "").withString("bookId", bookEntity.id ?: "").navigation()
        }
    }

    fun setCampaignId(campaignId: String?) {
        this.campaignId = campaignId
    }

    fun shareBook(bookEntity: BookEntity) {
        // The click is logged before share is called, so it is recorded whether or not the share
        // completes.
        GuaReadingLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            clickShareBuilder.setVIPStauts(
                AccountCenter.instance.vipStatus)
            clickShareBuilder.bookID = bookEntity.id
            clickShareBuilder.source = "BabyAchievement"
        })
        service.share(ShareEntity(ShareEntity.PlateForm.WX_CIRCLE).apply {
            // With nick X and 30 read days the title reads 我家X已英语阅读30天，刚录制了作品《…》，快来听听吧！; no
            // current baby falls back to 宝贝 and null read days drop the middle clause.
            val babyName = AccountCenter.instance.currentBaby?.nick ?: "宝贝"
            val babyReadDays =
                AccountCenter.instance.userInfo?.nReadDays
            val readDaysText = babyReadDays?.let { "已英语阅读${it}天，" } ?: ""
            title = "我家$babyName" + readDaysText + "刚录制了作品《${bookEntity.title}》，快来听听吧！"
            // The landing link carries the current bid, book id and sub-lesson id with type
            // record, which together identify this recording.
            url = WebUrlManager.getShareUrl("book-landing", hashMapOf<String, Any?>().apply {
                this["bid"] = AccountCenter.instance.currentBid
                this["bookId"] = bookEntity.id
                this["type"] = "record"
                this["subLessonId"] = bookEntity.subLessonId
            })
            thumbUrl = bookEntity.cover
        }) {
            // This trailing lambda is the share completion callback: it logs share success, then
            // posts postShareCallback through RxLoading's transformer.
            ShareTracker.trackShare("BabyAchievement", bookEntity.id)
            ServiceHub.getLazyInstance().getService(ApiService::class.java).postShareCallback().compose(
                RxLoading.loadingTransformer(false)).subscribe(::onShareAccepted, ::onShareFailed)
        }
    }

    private fun onShareAccepted(entity: BaseEntity<Unit>) {

    }

    private fun onShareFailed(e: Throwable) {

    }
}
