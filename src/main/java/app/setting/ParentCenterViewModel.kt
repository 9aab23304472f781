/*
 * Backs the parent-center screen: each menu row's title, hint, required flag and icon lives in its
 * own LiveData, next to LiveData for account, parent-center, banner and WeChat-binding results.
 * requestParentData fetches the parent-center data and the parent-center banner in parallel on the
 * IO dispatcher, then rewrites the order and check-in rows from the response. Banner clicks and
 * impressions go to the activity field, which the screen must set for them to reach it.
 * requestWechatInfo sends an openid and, on success, posts the caller's source tag paired with
 * true.
 */
package app.setting

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.ApiService
import app.di.ServiceHub
import app.net.ApiResult
import com.blankj.utilcode.util.StringUtils.getString
import com.alvetro.library.coremodel.http.data.ParenterCenterEntity
import com.alvetro.library.coremodel.http.data.UserInfoEntity
import com.alvetro.library.coremodel.http.data.VipEntity
import com.alvetro.library.coremodel.http.data.getHint
import com.alvetro.library.module_operationcenter.OperationBannerEntity
import com.alvetro.library.module_operationcenter.OperationBannerItemEntity
import com.alvetro.library.module_operationcenter.OperationCenterResourceId
import com.alvetro.library.parentcenter.ParentCenterActivityV2
import com.alvetro.library.parentcenter.R
import com.alvetro.library.parentcenter.TextFieldConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import operation.center.BannerBinder
import operation.center.OperationCenterRepo

class ParentCenterViewModel:ViewModel() {
    /**
     * Row titles are read from string resources once, when the view model is created, so every row
     * starts with a fixed config.
     */
    val readingReportItem = MutableLiveData(
        TextFieldConfig(
            title = getString(R.string.ggr_parent_center_reading_report)
            , hint = ""
            ,isRequired = false
            ,iconRes = R.drawable.item_reading_report
        )
    )
    val recordingReportItem = MutableLiveData(
        TextFieldConfig(
            title = getString(R.string.ggr_parent_center_recording_report)
            , hint = ""
            ,isRequired = false
            ,iconRes = R.drawable.item_recording_report
        )
    )
    val readSettingItem = MutableLiveData(
        TextFieldConfig(
            title = getString(R.string.ggr_parent_center_read_setting)
            , hint = ""
            ,isRequired = false
            ,iconRes = R.drawable.item_read_setting
        )
    )
    /**
     * Kept private, unlike most rows, and the only row given an explicit hint colour, parsed from
     * the hex string when the view model is built.
     */
    private val tryVipItem = MutableLiveData(
        TextFieldConfig(
            title = getString(R.string.ggr_parent_center_try_vip)
            , hint = "限时1元体验"
            ,isRequired = false
            ,iconRes = R.drawable.item_try_vip
            , hintColor = Color.parseColor("#FC9126")
        )
    )
    /**
     * requestParentData never touches this row, so its required flag and hint stay as set here.
     */
    val bindPhoneItem = MutableLiveData(
        TextFieldConfig(
            title = getString(R.string.ggr_parent_center_bind_phone)
            , hint = "保护学习记录"
            ,isRequired = true
            ,iconRes = R.drawable.item_bind_phone
        )
    )
    /**
     * Starts as required with the address hint; requestParentData overwrites both from
     * needAddress.
     */
    val orderItem = MutableLiveData(
        TextFieldConfig(
            title = getString(R.string.ggr_parent_center_order)
            , hint = "地址待完善"
            ,isRequired = true
            ,iconRes = R.drawable.item_order
        )
    )
    val redeemItem = MutableLiveData(
        TextFieldConfig(
            title = getString(R.string.ggr_parent_center_redeem)
            , hint = ""
            ,isRequired = false
            , iconRes = R.drawable.item_redeem
        )
    )
    val customerServiceItem = MutableLiveData(
        TextFieldConfig(
            title = getString(R.string.ggr_parent_center_customer_service)
            , hint = ""
            ,isRequired = false
            , iconRes = R.drawable.item_customer_service
        )
    )
    val questionsItem = MutableLiveData(
        TextFieldConfig(
            title = getString(R.string.ggr_parent_center_questions)
            , hint = ""
            ,isRequired = false
            , iconRes = R.drawable.item_questions
        )
    )
    private val officialAccountItem = MutableLiveData(
        TextFieldConfig(
            title = getString(R.string.ggr_parent_center_gongzhonghao)
            , hint = ""
            ,isRequired = false
            , iconRes = R.drawable.item_official_account
        )
    )
    val settingsItem = MutableLiveData(
        TextFieldConfig(
            title = getString(R.string.ggr_parent_center_settings)
            , hint = ""
            ,isRequired = false
            , iconRes = R.drawable.item_settings
        )
    )
    val bindWechatItem = MutableLiveData(
        TextFieldConfig(
            title = getString(R.string.ggr_parent_center_bind_wechat)
            ,hint = "阅读报告实时通知"
            ,isRequired = true
            , iconRes = R.drawable.item_bind_wechat
        )
    )
    /**
     * Starts with an empty hint that requestParentData fills in from the check-in data.
     */
    val checkinItem = MutableLiveData(
        TextFieldConfig(
            title = getString(R.string.ggr_parent_center_daka)
            , hint = ""
            ,isRequired = false
            , iconRes = R.drawable.item_checkin
        )
    )
    //会员信息
    val vipInfo = MutableLiveData<VipEntity?>()
    //个人信息
    val userInfo = MutableLiveData<UserInfoEntity.UserInfoData?>()
    //家长中心信息
    val parentCenterData = MutableLiveData<ParenterCenterEntity?>()
    //家长中心 banner
    val operationBanner = MutableLiveData<OperationBannerEntity?>()
    //绑定微信
    val wechatBindResult = MutableLiveData<Pair<String, Boolean?>?>()

    /**
     * Set by the screen; while it is null, banner clicks and impressions are dropped.
     */
    var activity: ParentCenterActivityV2? = null
    fun requestParentData() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Both async blocks are children of the withContext scope, so the two requests run
                // concurrently, and a throw in either fails the whole block.
                val deferredParentCenterData = async {
                    ServiceHub.getInstance().getService(ApiService::class.java)
                        .getParentCenter()
                }
                val deferredOperation = async {
                    OperationCenterRepo.fetchBannerResource(OperationCenterResourceId.ID_BANNER_POSITION_PARENT_CENTER.value)
                }
                // both requests are awaited before any result is posted
                val result = deferredParentCenterData.await()
                val operation = deferredOperation.await()
                // A failed call or a nonzero code leaves the data and rows unchanged, yet the
                // banner is still posted below.
                when (result) {
                    is ApiResult.Success -> {
                        val resultBody = result.body
                        if(resultBody.code == 0){
                            parentCenterData.postValue(resultBody.data)
                            // apply changes the current config in place and posts that same object
                            // back, so observers get the updated instance. For example,
                            // needAddress true gives isRequired true and the address hint, while
                            // false or missing data gives false and an empty hint. If the LiveData
                            // holds null, null is posted.
                            orderItem.postValue(orderItem.value?.apply {
                                isRequired = resultBody.data?.needAddress?:false
                                hint = if(isRequired)"地址待完善" else ""
                            })
                            checkinItem.postValue(checkinItem.value?.apply {
                                // With no check-in data the hint becomes empty rather than keeping
                                // an older value.
                                hint = resultBody.data?.checkin?.getHint() ?: ""
                            })
                        }
                    }
                    else -> {

                    }
                }
                // Posted whatever the parent-center outcome, so the banner can appear even when
                // the parent data failed.
                operationBanner.postValue(operation)
            }
        }
    }
    val bannerListener = object :BannerBinder.BannerListener{
        // The item is handed to the activity together with its position.
        override fun onItemClick(position: Int, data: OperationBannerItemEntity) {
            data?.let{
                activity?.onBannerClick(position, it)
            }
        }

        // Null items are skipped, so the activity is only told about real banner entries.
        override fun onItemSelected(position: Int, data: OperationBannerItemEntity?) {
            data?.let {
                activity?.onBannerShown(position,it)
            }
        }

    }


    /**
     * The openId is sent under the key openid, and source is echoed back so the observer can tell
     * which binding flow finished.
     */
    fun requestWechatInfo(openId: String, source: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                when (val result = ServiceHub.getInstance().getService(ApiService::class.java)
                    .postWechatUrl(mapOf("openid" to openId).toMutableMap())) {
                    is ApiResult.Success -> {
                        // Only success posts anything; a failure or nonzero code posts no false
                        // value, so observers just see no change.
                        if(result.body.code == 0){
                            wechatBindResult.postValue(source to true)
                        }
                    }
                    else -> {

                    }
                }
            }
        }
    }
}
