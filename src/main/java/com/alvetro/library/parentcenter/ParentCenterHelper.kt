/*
 * Turns nullable parent-center, VIP, baby and text-field models into the flags, View visibility
 * constants and display strings that a parent-center screen binds to. None of the functions keeps
 * state, and each one treats a null argument as the empty or non-VIP case instead of throwing.
 * getVipVisibility builds on hasVipReports. The three VIP text functions branch the same way: not
 * VIP, VIP with isLifetime, and VIP without it.
 */
package com.alvetro.library.parentcenter

import account.AccountCenter
import android.view.View
import com.alvetro.library.coremodel.http.data.BabiesEntity
import com.alvetro.library.coremodel.http.data.BabiesEntity.BabyEntity
import com.alvetro.library.coremodel.http.data.ParenterCenterEntity
import com.alvetro.library.coremodel.http.data.VipEntity
import app.device2.InstalledAppChecker
import app.util6.DateUtil

object ParentCenterHelper {
    /**
     * 是否显示微信绑定
     */
    fun canShowWechatBind(parenterCenterEntity: ParenterCenterEntity?): Boolean {
        // True only when WeChat is installed and the account is not a guest, and the entity does
        // not ask to hide the bind; a null entity counts as not hiding it.
        return InstalledAppChecker.instance.isWeChatInstalled() && !AccountCenter.instance.isGuest && (parenterCenterEntity == null || !parenterCenterEntity.hideWechatBind)
    }
    /**
     * 是否为VIP且有阅读报告和录音作品
     */
    fun hasVipReports(
        vipEntity: VipEntity?,
        parenterCenterEntity: ParenterCenterEntity?
    ): Boolean {
        // Needs both models and both report objects to be non-null, the user to be VIP, and at
        // least one reading report and one recording work; for example, nReports 3 with nWorks 0
        // gives false.
        return vipEntity != null && parenterCenterEntity != null && parenterCenterEntity.readingReports != null && parenterCenterEntity.recordingWorks != null && (vipEntity.vip && parenterCenterEntity.readingReports!!.nReports >= 1 && parenterCenterEntity.recordingWorks!!.nWorks >= 1)
    }
    /**
     * 返回宝贝的性别
     */
    fun getBabyGenderText(baby: BabyEntity?): String {
        // isBoy is checked first, so a baby flagged as both gets the boy text; a null baby or one
        // with neither flag gets an empty string.
        return if (baby?.isBoy == true) {
            "男孩"
        } else if (baby?.isGirl == true) {
            "女孩"
        } else {
            ""
        }
    }
    /**
     * 格式化ID
     */
    fun formatCopyableId(originId: String?): String {
        // A null id gives an empty string, not the prefix and suffix with nothing between them.
        return originId?.let {
            StringBuilder().apply {
                append("呱号：")
                    .append(it)
                    .append("（复制）")
            }.toString()
        } ?: ""
    }
    /**
     * 展示手机号绑定
     */
    fun getPhoneBindVisibility(phoneField: TextFieldConfig?): Int {
        // The title check runs before isEnabled, so a field with that title is GONE even when
        // enabled; a null field falls through to INVISIBLE, which keeps its layout space.
        return if (phoneField?.title == "手机号码") {
            View.GONE
        } else if (phoneField?.isEnabled == true) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }
    /**
     * 展示辅助绑定
     */
    fun getSecondaryBindVisibility(secondaryBindItem: TextFieldConfig?): Int {
        // Same order as getPhoneBindVisibility, but the second check is isRequired instead of
        // isEnabled.
        return if (secondaryBindItem?.title == "手机号码") {
            View.GONE
        } else if (secondaryBindItem?.isRequired == true) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

    }
    /**
     * 展示VIP模块
     */
    fun getVipVisibility(vipEntity: VipEntity?, parenterCenterEntity: ParenterCenterEntity?): Int {
        // VIPs with reports see the module; VIPs who lack either report get GONE; non-VIP and null
        // users get INVISIBLE.
        return if (hasVipReports(
                vipEntity,
                parenterCenterEntity
            )
        ) {
            View.VISIBLE
        } else if (vipEntity?.vip == true) {
            View.GONE
        } else {
            View.INVISIBLE
        }
    }
    /**
     * 获取VIP的主题
     */
    fun getVipTitle(vipEntity:VipEntity?):String{
        return if (vipEntity?.vip == true) {
            if (vipEntity.isLifetime) {
                "终身畅读VIP"
            } else {
                "畅读VIP"
            }
        } else {
            "开通畅读VIP"
        }
    }
    /**
     * 获取VIP的过期时间
     */
    fun getVipExpiryText(vipEntity:VipEntity?):String{
        // Lifetime VIPs get no expiry text; other VIPs get expires formatted by
        // DateUtil.formatUtcDate; non-VIPs get the promotional line.
        return if (vipEntity?.vip == true) {
            if (vipEntity.isLifetime) {
                ""
            } else {
                "有效期至${DateUtil.formatUtcDate(vipEntity.expires)}"
            }
        } else {
            "读近1000本世界绘本"
        }
    }
    /**
     * 获取VIP的按钮文字
     */
    fun getVipButtonText(vipEntity:VipEntity?):String{
     return if (vipEntity?.vip == true) {
            if (!vipEntity.isLifetime) {
                "升级VIP"
            } else {
                "永久有效"
            }
        } else {
            "开通VIP"
        }
    }
    /**
     * 返回宝贝的年龄
     */
    fun getBabyAgeText(baby:BabyEntity?):String{
        // bd is formatted first, and that formatted string, not the raw value, is what
        // getBabyAgeInChinese receives; a null baby yields an empty string.
        return baby?.let {
            val birthday = DateUtil.formatUtcDate(it.bd)
            BabiesEntity.getBabyAgeInChinese(birthday)
        }?:""
    }
}
