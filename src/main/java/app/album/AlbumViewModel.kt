/*
 * Loads one album through ApiService off the main thread and publishes it on the main thread to
 * data-binding fields and LiveData for the screen. loadAlbum starts the request. A success goes to
 * onAlbumLoaded, which parses the config JSON, then fills the title, icon, counts and progress
 * text. A failure goes to onAlbumError, which logs it and posts it to fail. albumId should be set
 * before loadAlbum, because a null id is sent as an empty string.
 */
package app.album

import android.annotation.SuppressLint
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.di.ApiService
import app.di.ServiceHub
import app.util7.SingleLiveEvent
import com.alvetro.library.coremodel.disney.Album
import com.alvetro.library.coremodel.http.adapter.GsonFactory
import com.alvetro.library.coremodel.http.data.BaseEntity
import logging.AppLogger

class AlbumViewModel : ViewModel() {
    var albumId: String? = null
    var pageSource: String? = null
    /**
     * This is parsed from album.config only when that JSON is present, so an album without config
     * keeps the previous album's value.
     */
    var albumConfig: Album.AlbumConfig? = null
        private set
    var isEnabled = false

    val title = ObservableField<String>("")
    val icon = ObservableField<String>("")
    private val doneCount = ObservableInt(0)
    val totalCount = ObservableInt(0)
    val progressText = ObservableField<String>("")
    val showBuyEntrance = ObservableField<Boolean>()
    val albumLiveData = MutableLiveData<Album>()
    val fail = MutableLiveData<Throwable>()
    val clickEvent = SingleLiveEvent<Void>()

    /**
     * This runs on the main thread because of observeOn in loadAlbum. A null entity or null data
     * leaves every field unchanged.
     */
    private fun onAlbumLoaded(it: BaseEntity<Album>?) {
        it?.data?.let { album ->
            album.showBuyEntrance?.let { showBuyEntrance.set(it) }
            album.config?.let {
                albumConfig = GsonFactory.createGson().fromJson(it, Album.AlbumConfig::class.java)
            }
            albumLiveData.value = album
            title.set(album.title)
            // An empty or missing icon leaves the previous icon in place.
            albumConfig?.ui?.icon?.let { if (it.isNotEmpty()) icon.set(it) }
            doneCount.set(album.progress?.done ?: 0)
            totalCount.set(album.progress?.all ?: 0)
            // Without a books list, progressText keeps its old text.
            if (album.books != null) {
                // count books that are free or already owned
                val readCount = album.books!!.count { book -> book.isFree == true || book.owned == true }
                if (readCount == 0) {
                    progressText.set("共${album.progress?.all ?: 0}节")
                } else {
                    progressText.set("已拥有$readCount/${album.progress?.all ?: 0}")
                }
            }
        }
    }

    private fun onAlbumError(e: Throwable?) {
        AppLogger.error("DisneyViewModel", "fail to request album", e)
        fail.value = e
    }

    @SuppressLint("CheckResult")
    fun loadAlbum() {
        // The request runs on the io scheduler and results are observed on the main thread, which
        // LiveData.value assignments require.
        ServiceHub.getLazyInstance().getService(ApiService::class.java)
            .getAlbum(albumId ?: "")
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ onAlbumLoaded(it) }, { onAlbumError(it) })
    }
}
