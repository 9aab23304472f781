/*
 * Opens a Sobot customer-service chat for the signed-in user. The caller's source becomes the
 * service mode and groupId becomes the group. A map of account and device details is attached as
 * custom params.
 */
package com.alvetro.library.parentcenter

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.alvetro.library.common.arouter.ConsultService
import account.AccountCenter
import com.sobot.chat.ZCSobotApi
import com.sobot.chat.api.model.Information
import app.util6.DateUtil

@Route(path = "/ggr_parentcenter/consult")
class ConsultServiceImpl : ConsultService {
    override fun init(context: Context?) {
    }

    override fun startConsult(context: Context, source: Int, groupId: String) {
        val info = Information().apply {
            app_key = "YOUR_SOBOT_APP_KEY"
            partnerid = AccountCenter.instance.userId
            service_mode = source
            setGroupid(groupId)
            val map = mutableMapOf<String, String?>()
            map["呱号"] = AccountCenter.instance.userInfo?.guaid
            // The age entry holds the current baby's birthday as text, not a computed age.
            map["年龄"] = AccountCenter.instance.currentBabyBirthday.toString()
            // With no vip record, neither VIP key is added. Otherwise the status is paid VIP, free
            // VIP or non-VIP, and the expiry date is added only for VIP users.
            AccountCenter.instance.vip?.let {
                map["VIP状态"] = if (it.vip) {
                    if (it.paid) {
                        "付费VIP"
                    } else {
                        "免费VIP"
                    }
                } else {
                    "非VIP"
                }
                if (it.vip) {
                    map["VIP到期时间"] = DateUtil.formatUtcDate(it.expires)
                }
            }
            map["设备型号"] = DeviceUtils.getModel()
            map["App版本"] = AppUtils.getAppVersionName()
            map["应用名称"] = AppUtils.getAppName()
            params = map
        }
        ZCSobotApi.openZCChat(context, info)
    }
}
