/*
 * Loads a book's lesson detail and exposes it to the UI. requestAlbumLessons calls
 * DisneyDetailRestApi, and on the main thread it parses the album's ui JSON into a UI model and
 * settles the four colors. It also fills lessonName, albumTtl, shareShowLogo and the learned-count
 * text, and publishes the model through detail. Errors are logged and published through fail. The
 * color fields serve both as outputs and as fallbacks for the next response.
 */
package com.alvetro.library.disney.detail

import android.annotation.SuppressLint
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvetro.library.coremodel.util.GsonUtils
import com.alvetro.library.disney.detail.model.DisneyBookDetailModel
import com.alvetro.library.disney.detail.model.UIMap
import app.di.ServiceHub
import app.log.Logger
import app.util7.SingleLiveEvent
import app.util7.StringUtils
import java.util.Locale

class ScLessonViewModel : ViewModel() {
    val fail = MutableLiveData<Throwable>()
    val detail = MutableLiveData<DisneyBookDetailModel>()
    val backToLesson = SingleLiveEvent<Void>()
    val moreLessonButton = ObservableField<String>()
    var lessonName: String? = null
    var albumTtl: String? = null

    /**
     * Defaults that apply until a response supplies colors. After that, each response's values
     * become the fallback for the next one.
     */
    var colorTop: String = "#00C18B"
    var colorBody: String = "#E8FEE8"
    var colorReportBg: String = "#10B4FF"
    var colorShareBg: String = "#10B4FF"
    var shareBgImg: String? = null
    var shareShowLogo: Boolean? = null

    var amountLearned = ObservableField<String>("")

    companion object {
        const val TAG = "ScLessonViewModel"
    }


    /**
     * Counts from 0 to 9999 are shown as they are. 12345 becomes 1.2 followed by 万, 10000000
     * becomes 1000.0 followed by 万, and anything larger or negative shows 1000万+.
     */
    private fun getCompletedCntText(cnt: Int): String {
        return when (cnt) {
            in 0..9999 -> cnt.toString()
            in 10000..10000000 -> String.format(Locale.getDefault(), "%.1f万", cnt / 10000f)
            else -> "1000万+"
        }
    }

    @SuppressLint("CheckResult")
    fun requestAlbumLessons(bookId: String, albumId: String?, bundleId: String?) {
        // A null albumId is sent as an empty string, while a null bundleId is left out of the map
        // entirely.
        val params = HashMap<String, String?>().apply {
            put("bookId", bookId)
            put("albumId", albumId ?: "")
            bundleId?.let {
                put("bundleId", it)
            }
        }
        ServiceHub.getInstance().getService(DisneyDetailRestApi::class.java)
            .getDisneyBookDetail(params)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ template ->
                template.data?.let { detailModel ->

                    val uiHelper: UIMap? =
                        GsonUtils.parseJson(detailModel.album?.ui, UIMap::class.java)
                    // If parsing yields null, uiModel becomes null and the color block below is
                    // skipped.
                    detailModel.album?.uiModel = uiHelper?.ui
                    detailModel.album?.uiModel?.apply {
                        // Each color goes through parseColorOrDefault with the current field as
                        // its fallback. The result is written both to the field and back into the
                        // model, so the two always hold the same value.
                        colorBody = StringUtils.parseColorOrDefault(bottomBgColor, colorBody)
                        bottomBgColor = colorBody
                        colorTop = StringUtils.parseColorOrDefault(upperBgColor, colorTop)
                        upperBgColor = colorTop
                        colorReportBg =
                            StringUtils.parseColorOrDefault(reportBgColor, colorReportBg)
                        reportBgColor = colorReportBg
                        colorShareBg = StringUtils.parseColorOrDefault(shareBgColor, colorShareBg)
                        shareBgColor = colorShareBg
                        // The qualified name is needed because uiModel also has a shareBgImg, and
                        // inside apply the plain name refers to that one.
                        this@ScLessonViewModel.shareBgImg = shareBgImg
                    }
                    lessonName = detailModel.title

                    // Groups are built before detail is set, so observers receive a fully prepared
                    // model.
                    detailModel.initGroupList()
                    detail.value = detailModel
                    albumTtl = detailModel.album?.ttl

                    shareShowLogo = detailModel.album?.uiModel?.shareShowLogo

                    // A missing completedCnt is shown as 0.
                    amountLearned.set(getCompletedCntText(detailModel.completedCnt ?: 0))
                }
            }, {
                Logger.error(TAG, "fail to request lesson", it)
                // The error is logged with its throwable and then handed to observers of fail.
                fail.value = it
            })
    }
}
