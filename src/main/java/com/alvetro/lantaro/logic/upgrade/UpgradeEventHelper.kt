/*
 * Reports app upgrade events through Analytics.instance.logInternalEvent, with each method filling
 * a fresh HashMap of parameters for one event name. Most methods turn an integer form into a
 * source label using the same when block. The window methods add a Forced or Guided type, so both
 * dialog kinds share one event name. Nothing is kept between calls, so the methods can run in any
 * order.
 */
package com.alvetro.lantaro.logic.upgrade

import analytics.Analytics

/**
 * app内部升级埋点
 *
 */
@Suppress("PrivatePropertyName")
object UpgradeEventHelper {

    private const val UPDATING_VIEW = "updating_view"
    private const val UPDATE_WINDOW_VIEW = "update_window_view"
    /**
     * 用户点击升级弹框上的按钮
     */
    private const val UPDATE_WINDOW_CLICK = "update_window_click"
    /**
     * 安装包保存到指定目录下成功
     * time：用时
     */
    private const val COPY_NEW_APK_FILE_SUCCESS = "copy_new_apk_file_success"
    private const val NETWORK_REMINDER_VIEW = "network_reminder_view"
    /**
     * channel：渠道号
     */
    private const val CHANNEL_IS_SAME = "channel_is_same"
    private const val REWRITE_CHANNEL_SUCCESS = "rewrite_channel_success"
    /**
     * 失败原因
     */
    private const val REWRITE_CHANNEL_ERROR = "rewrite_channel_error"


    private const val SOURCE_SETTING = "Setting"
    private const val SOURCE_STEAM = "Steam"
    private const val SOURCE_ROADMAP = "Roadmap"
    private const val SOURCE_UPDATE_VIEW = "Update View"

    private const val EVENT_TYPE_FORCED = "Forced"
    private const val EVENT_TYPE_GUIDED = "Guided"


    /**
     * form maps 1 to Setting, 2 to Roadmap, 3 to Update View and 4 to Steam. Any other value sends
     * the event with no source key at all.
     */
    fun reportNetworkTipDialog(form: Int) {
        val param = HashMap<String, Any>()
        when (form) {
            4 -> param["source"] = SOURCE_STEAM
            2 -> param["source"] = SOURCE_ROADMAP
            3 -> param["source"] = SOURCE_UPDATE_VIEW
            1 -> param["source"] = SOURCE_SETTING
        }
        Analytics.instance.logInternalEvent(NETWORK_REMINDER_VIEW, param)
    }

    fun reportChannelIsSame(channel: String?) {
        val param = HashMap<String, Any>()
        // A null channel is sent as an empty string because the map holds only non-null values.
        param["channel"] = channel ?: ""
        Analytics.instance.logInternalEvent(CHANNEL_IS_SAME, param)
    }

    /**
     * The two times go out as raw Longs under v1time and v2time with no unit conversion, and a
     * null channel becomes an empty string.
     */
    fun reportRewriteChannelSuccess(v1Time: Long, v2Time: Long, channel: String?, channelVersion: String) {
        val param = HashMap<String, Any>()
        param["v1time"] = v1Time
        param["v2time"] = v2Time
        param["channel"] = channel ?: ""
        param["channel_version"] = channelVersion
        Analytics.instance.logInternalEvent(REWRITE_CHANNEL_SUCCESS, param)
    }

    fun reportRewriteChannelError(errorReason: String?) {
        val param = HashMap<String, Any>()
        // A null reason is sent as an empty string.
        param["error_reason"] = errorReason ?: ""
        Analytics.instance.logInternalEvent(REWRITE_CHANNEL_ERROR, param)
    }

    /**
     * time is passed through exactly as the caller measured it.
     */
    fun reportCopyNewApkFileSuccess(time: Long) {
        val param = HashMap<String, Any>()
        param["time"] = time
        Analytics.instance.logInternalEvent(COPY_NEW_APK_FILE_SUCCESS, param)
    }

    /**
     * target is sent as a Boolean. This method and reportUpdateForcedWindowClick differ only in
     * the type value, which is Guided here.
     */
    fun reportUpdateGuidedWindowClick(target: Boolean, form: Int) {
        val param = HashMap<String, Any>()
        param["type"] = EVENT_TYPE_GUIDED
        param["target"] = target
        when (form) {
            4 -> param["source"] = SOURCE_STEAM
            2 -> param["source"] = SOURCE_ROADMAP
            3 -> param["source"] = SOURCE_UPDATE_VIEW
            1 -> param["source"] = SOURCE_SETTING
        }
        Analytics.instance.logInternalEvent(UPDATE_WINDOW_CLICK, param)
    }

    fun reportUpdateForcedWindowClick(target: Boolean, form: Int) {
        val param = HashMap<String, Any>()
        param["type"] = EVENT_TYPE_FORCED
        param["target"] = target
        when (form) {
            4 -> param["source"] = SOURCE_STEAM
            2 -> param["source"] = SOURCE_ROADMAP
            3 -> param["source"] = SOURCE_UPDATE_VIEW
            1 -> param["source"] = SOURCE_SETTING
        }
        Analytics.instance.logInternalEvent(UPDATE_WINDOW_CLICK, param)
    }

    /**
     * Logs updating_view with only the source and no type key.
     */
    fun reportUpdateView(form: Int)  {
        val param = HashMap<String, Any>()
        when (form) {
            4 -> param["source"] = SOURCE_STEAM
            2 -> param["source"] = SOURCE_ROADMAP
            3 -> param["source"] = SOURCE_UPDATE_VIEW
            1 -> param["source"] = SOURCE_SETTING
        }
        Analytics.instance.logInternalEvent(UPDATING_VIEW, param)
    }

    /**
     * Shares update_window_view with reportGuidedUpdateWindowView, and only the type value Forced
     * tells them apart. Setting type after source makes no difference in a HashMap.
     */
    fun reportForcedUpdateWindowView(form: Int) {
        val param = HashMap<String, Any>()
        when (form) {
            4 -> param["source"] = SOURCE_STEAM
            2 -> param["source"] = SOURCE_ROADMAP
            3 -> param["source"] = SOURCE_UPDATE_VIEW
            1 -> param["source"] = SOURCE_SETTING
        }
        param["type"] = EVENT_TYPE_FORCED
        Analytics.instance.logInternalEvent(UPDATE_WINDOW_VIEW, param)
    }

    fun reportGuidedUpdateWindowView(form: Int) {
        val param = HashMap<String, Any>()
        param["type"] = EVENT_TYPE_GUIDED
        when (form) {
            4 -> param["source"] = SOURCE_STEAM
            2 -> param["source"] = SOURCE_ROADMAP
            3 -> param["source"] = SOURCE_UPDATE_VIEW
            1 -> param["source"] = SOURCE_SETTING
        }
        Analytics.instance.logInternalEvent(UPDATE_WINDOW_VIEW, param)
    }
}
