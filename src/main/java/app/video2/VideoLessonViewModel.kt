/*
 * Keeps a lesson's playback position in the local database and reports lesson progress to the
 * server. Records are keyed by the given id followed by the signed-in user id, so each user has a
 * separate position for each id. loadPlayRecord must run before getLastPlayPosition, which reads
 * only the cached record. A progress post whose response code is 0 sets the completed LiveData to
 * true, and the pending request is disposed when the ViewModel is cleared.
 */
package app.video2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alvetro.library.coremodel.http.data.BaseEntity
import com.alvetro.library.coremodel.http.data.VideoProgressPost
import com.alvetro.lantaro.logic.db.DaoDbManager
import com.alvetro.lantaro.logic.db.daometa.PlayRecord

import account.AccountCenter
import app.di.ApiService
import app.di.ServiceHub
import app.http.RxLoading
import tracing.AppLogger
import io.reactivex.disposables.Disposable

class VideoLessonViewModel : ViewModel() {
    private val completedLiveData = MutableLiveData<Boolean>()
    private var playRecord: PlayRecord? = null
    private var progressDisposable: Disposable? = null

    fun getCompleted() = completedLiveData

    fun deleteRecord(recordId: String?) {
        recordId?.let {
            DaoDbManager.getInstance().deletePlayRecord(buildRecordKey(it))
        }
    }

    /**
     * For id 'b1' and user 'u7' the key is 'b1u7', and a null user id becomes the text 'null'.
     */
    fun buildRecordKey(bookId: String?): String = "$bookId${AccountCenter.instance.userId}"

    fun loadPlayRecord(recordId: String?) {
        recordId?.let {
            playRecord = DaoDbManager.getInstance().queryPlayRecord(buildRecordKey(it))
        }
    }

    fun savePlayRecord(recordId: String?, currentPosition: Long) {
        AppLogger.debug("VideoLessonViewModel", "savePlayRecord[%s, %s]", recordId, currentPosition)
        // A null id or a position of zero or less saves nothing and leaves any stored position in
        // place.
        if (recordId != null && currentPosition > 0) {
            PlayRecord(buildRecordKey(recordId), currentPosition.toString()).let {
                DaoDbManager.getInstance().updatePlayRecord(it)
            }
        }
    }

    fun getLastPlayPosition(): Long {
        // A missing record gives 0, and a stored progress that is not a number is logged and also
        // gives 0.
        return try {
            playRecord?.getPROGRESS()?.toLong() ?: 0L
        } catch (e: Exception) {
            AppLogger.error("VideoLessonViewModel", "fail to parse progress[%s]", e, playRecord?.getPROGRESS())
            0L
        }.also {
            AppLogger.debug("VideoLessonViewModel", "last play position = %d", it)
        }
    }

    fun postProgress(unitId: String?, recordId: String?) {
        progressDisposable = ServiceHub.lazyInstance.getService(ApiService::class.java)
            .postVideoProgress(
                VideoProgressPost(unitId, recordId, arrayListOf(), arrayListOf())
            )
            .compose(RxLoading.loadingTransformer(false))
            .subscribe({ onPostSuccess(it) }, { onPostError(it) })
    }

    private fun onPostSuccess(baseEntity: BaseEntity<*>) {
        if (baseEntity.code == 0) {
            completedLiveData.value = true
        }
    }

    private fun onPostError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    override fun onCleared() {
        super.onCleared()
        progressDisposable?.dispose()
    }

    companion object
}
