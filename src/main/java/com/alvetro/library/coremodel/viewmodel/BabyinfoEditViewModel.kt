/*
 * Backs a baby-profile edit form whose nick, birthDay and gender fall back to AccountCenter's
 * current baby until edited. submit() checks gender, then emits into submitSubject, whose single
 * chain sends the profile to addBaby, refreshes the user on success and posts completeLiveData.
 */
package com.alvetro.library.coremodel.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.alvetro.library.common.arouter.CameraService
import com.alvetro.library.coremodel.http.data.BabyEditEntity
import com.alvetro.library.coremodel.http.data.BaseEntity
import com.alvetro.library.coremodel.util.RequestBodyHelper
import reactive.EventSubject
import converter.DateUtils2
import app.layout.ObservableViewModel
import app.di.ApiService
import app.di.ServiceHub
import app.dialogs.AppEvents
import app.dialogs.UpdateUserMgr
import app.http.RxLoading
import app.log.Logger
import app.util6.ToastUtils
import account.AccountCenter
import account.BR

class BabyinfoEditViewModel : ObservableViewModel() {
    @Autowired
    @JvmField
    var mCameraService: CameraService? = null

    init {
        // Runs at construction so mCameraService is filled before any use.
        ARouter.getInstance().inject(this)
    }

    companion object {
        private const val TAG = "BabyinfoEditViewModel"
    }

    /**
     * Passed as the first argument to AppEvents.logInfoSaveSuccess after a save.
     */
    var trackKey: String = ""
    val flagLiveData = MutableLiveData<String>()
    val completeLiveData = MutableLiveData<Void>()
    private val submitSubject = EventSubject.create<Boolean>()

    private var submitFlag = false

    private var submitSubscribed = false

    private var avatar: String? = null
    var nick: String? = null
        get() {
            // A null field means unedited: the current baby's nick is read instead, or an empty
            // string when there is no baby.
            if (field == null) {
                return AccountCenter.instance.currentBaby?.nick ?: ""
            }
            return field
        }
        set(value) {
            if (field != value) {
                field = value
                notifyChange(BR.nick)
            }
        }
    var birthDay = ""
        get() {
            // Empty means unedited, so assigning an empty string shows the current baby's bd again
            // instead of clearing it.
            if (field.isEmpty()) {
                return AccountCenter.instance.currentBaby?.bd ?: ""
            }
            return field
        }
        set(value) {
            if (field != value) {
                value.let { field = it }
                notifyChange(BR.birthDay)
            }
        }
    var gender = ""
        get() {
            if (field.isEmpty()) {
                return AccountCenter.instance.currentBaby?.gender ?: ""
            }
            return field
        }
        set(value) {
            if (field != value) {
                value.let { field = it }
                notifyChange(BR.gender)
            }
        }

    var flag = false
        set(value) {
            if (field != value) {
                field = value
            }
            // Notifies even when the value is unchanged, unlike the other setters.
            notifyChange(BR.flag)
        }

    private val isFalse = { it: Boolean ->
        it.not()
    }

    /**
     * Runs for each accepted emission: converts birthDay with DateUtils2.convertUtcToYMD,
     * serializes a BabyEditEntity and returns the addBaby call wrapped by RxLoading's transformer.
     */
    private val createUpdateObservable =
        { it: Boolean ->
            var nick = nick
            if (nick == null) {
                nick = "宝贝"
            }

            val birthday = DateUtils2.convertUtcToYMD(birthDay)
            val data =
                BabyEditEntity(
                    nick,
                    birthday,
                    gender,
                    avatar
                )
            val body = RequestBodyHelper.toRequestBody(data)
            ServiceHub.getLazyInstance().getService(ApiService::class.java).addBaby(
                body
            ).compose(RxLoading.loadingTransformer(true))
        }

    private val onUpdateSuccess = { it: BaseEntity<Unit> ->
        ToastUtils.showToast("宝贝信息更新成功")
        Logger.warn(TAG, "[BabyinfoEditViewModel] success")
        UpdateUserMgr.getUser({
            Logger.warn(TAG, "同步用户信息成功")

            // The save event is logged only when the refreshed baby's ava is non-null: a non-empty
            // ava gives True, an empty one gives False.
            AccountCenter.instance.currentBaby?.ava?.let {
                val hasAvatar = if (it.isNotEmpty()) "True" else "False"
                AppEvents.logInfoSaveSuccess(trackKey, hasAvatar)
            }
            // Posted inside the getUser callback, so observers learn of completion only once that
            // refresh calls back.
            completeLiveData.postValue(null)
        })
    }

    private val onUpdateError = {
        it: Throwable
    ->
        ToastUtils.showToast("宝贝信息更新失败")
        Logger.warn(TAG, "[BabyinfoEditViewModel] error:%s", it)
    }

    fun submit() {
        // Without a gender no request is sent and the subject gets no emission.
        if (gender.isNullOrEmpty()) {
            ToastUtils.showToast("请选择宝贝性别")
            return
        }
        // The subscription is built once, before onNext, so this emission is received.
        if (!submitSubscribed) {
            submitSubscribed = true
            submitSubject.filter(isFalse)
                .flatMap(createUpdateObservable)
                .subscribe(onUpdateSuccess, { it: Throwable ->
                    submitSubscribed = false
                    onUpdateError(it)
                })
        }
        // submitFlag stays false in this class, so each emission passes filter(isFalse).
        submitSubject.onNext(submitFlag)
    }

}
