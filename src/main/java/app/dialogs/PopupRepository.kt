/*
 * Requests popup data through ApiService, caches the whole PopupEntity as JSON under "popups" in
 * preferences, and picks the first popup that is currently valid. requestPopup subscribes to the
 * network call and passes the result to savePopupAndNotify, which caches and then reports a popup
 * or null. fetchPopup turns that callback into a suspend call, and getCachedPopup gives the same
 * choice from the cache without any network. Validity depends on a per-popup shown flag and on the
 * current time, so the same cache can give different answers later.
 */
package app.dialogs

import android.annotation.SuppressLint
import app.di.ApiService
import app.di.ServiceHub
import app.http.RxLoading
import app.log.Logger
import app.util6.PreferenceStore
import com.alvetro.library.coremodel.http.data.BaseEntity
import com.alvetro.library.coremodel.http.data.PopupEntity
import com.alvetro.library.coremodel.util.GsonUtils
import java.util.ArrayList
import java.util.Date
import app.util6.DateUtil
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 弹窗数据的请求与缓存
 * */
object PopupRepository {

    // --- Private Helper Functions ---
    // 缓存整份弹窗数据，并通知首个有效弹窗（没有则通知 null）
    private fun savePopupAndNotify(
        onPopupSuccess: ((PopupEntity.Popup?) -> Unit),
        entity: BaseEntity<PopupEntity>?
    ) {
        // A null entity or null data caches nothing and notifies null. A null popup
        // list still caches the entity and notifies null.
        entity?.data?.let { popupEntity ->
            val editor = PreferenceStore.getPrefs().edit()
            // The whole entity is stored, including popups that are not valid yet, so
            // getCachedPopup can check them again later.
            val popupJson = GsonUtils.toJson(popupEntity)
            editor.putString("popups", popupJson)
            popupEntity.popup?.let { popups ->
                val validPopup = findValidPopup(popups)
                validPopup?.let {
                    Logger.debug("Sam", "valid pop: $validPopup")
                    onPopupSuccess.invoke(it)
                } ?: run {
                    onPopupSuccess.invoke(null)
                }
            } ?: onPopupSuccess.invoke(null)
            // The callback has already run by this point, so it fires before the cache write is
            // applied.
            editor.apply()
        } ?: onPopupSuccess.invoke(null)
    }

    /**
     * A null handler means the failure is only logged.
     */
    private fun onPopupError(onPopupError: ((Throwable) -> Unit)?, e: Throwable) {
        Logger.info("PopupRequest", "[getPopup] fail:$e")
        onPopupError?.invoke(e)
    }

    suspend fun getCachedPopup(): PopupEntity.Popup? = suspendCoroutine { cont ->
        val cached = PreferenceStore.getPrefs().getString("popups", null)
        // Nothing cached, such as after clearCachedPopups, resolves to null without parsing.
        if (cached == null) {
            cont.resume(null)
            return@suspendCoroutine
        }

        val entity = GsonUtils.parseJson(cached, PopupEntity::class.java)
        val popup: ArrayList<PopupEntity.Popup>? = entity.popup
        if (popup == null) {
            cont.resume(null)
            return@suspendCoroutine
        }

        // suspendCoroutine resumes right away here, so parsing and selection run on the caller's
        // thread.
        cont.resume(findValidPopup(popup))
    }

    // 刷新缓存入口：调用网络，更新缓存与通知
    @SuppressLint("CheckResult")
    fun requestPopup(onPopupSuccess: ((PopupEntity.Popup?) -> Unit), onPopupError: ((Throwable) -> Unit)?) {

        // The subscription is not kept, so the request cannot be cancelled once started.
        ServiceHub.instance.getService(ApiService::class.java)
            .getPopups()
            .compose(RxLoading.loadingTransformer(false))
            .subscribe({
                savePopupAndNotify(onPopupSuccess, it)

            }, { e ->
                onPopupError(onPopupError, e)
            })
    }

    // --- Other Utility Methods ---
    suspend fun fetchPopup(): PopupEntity.Popup? = suspendCoroutine { cont ->
        requestPopup({
            Logger.debug("Sam", "$it")
            // Errors resume with null as well, so callers cannot tell a failed request from having
            // no valid popup.
            cont.resume(it)
        }, {
            cont.resume(null)
        })
    }

    // 从候选列表中选择首个有效弹窗（结合已展示标记与时间窗口）
    fun findValidPopup(popups: ArrayList<PopupEntity.Popup>): PopupEntity.Popup? {
        // now is taken once, so every candidate is compared with the same instant.
        val now = Date()
        return popups.find {
            val pref = PreferenceStore.getPrefs()
            val shown = pref.getBoolean(it._id + "_popup_show", false)
            // A popup is chosen when its "<_id>_popup_show" flag is false and now lies strictly
            // between uptime and downtime; with uptime 10:00, downtime 12:00 and now 11:00 it
            // qualifies, and the earliest match in list order wins.
            !shown && DateUtil.parseIsoDate(it.downtime).after(now) && DateUtil.parseIsoDate(it.uptime).before(now)
        }
    }

    // 清除缓存，不产生任何通知
    fun clearCachedPopups() {
        val editor = PreferenceStore.getPrefs().edit()
        // Per-popup shown flags are left untouched; only the cached list goes.
        editor.putString("popups", null)
        editor.apply()
    }
}
