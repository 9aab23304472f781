/*
 * Sends update and channel-rewrite analytics events through Analytics.instance, building a fresh
 * parameter map on each call. Most methods use logInternalEvent, while reportUpdateStart and
 * reportUpdateEnd use logEventWithProperties. Methods taking sourceCode map the codes 1 to 5 onto
 * fixed source names and leave the source key out for any other code. The object holds no state,
 * so its methods can be called in any order.
 */
package app.upgrade

import analytics.Analytics

object UpdateEventReporter {
    /**
     * The time value goes in as the raw Long, with no unit conversion here.
     */
    fun reportCopyNewApkSuccess(time: Long) {
        val params = HashMap<String, Any>()
        params.put("time", time)
        Analytics.instance.logInternalEvent("copy_new_apk_file_success", params)
    }

    /**
     * Both timings are passed through unchanged; a null channel is stored as an empty string
     * because the map holds only non-null values, while channelVersion must already be non-null.
     */
    fun reportRewriteChannelSuccess(
        v1time: Long,
        v2time: Long,
        channel: String?,
        channelVersion: String
    ) {
        val params = HashMap<String, Any>()
        params.put("v1time", v1time)
        params.put("v2time", v2time)
        params.put("channel", channel ?: "")
        params.put("channel_version", channelVersion)
        Analytics.instance.logInternalEvent("rewrite_channel_success", params)
    }

    /**
     * A null errorReason is logged as an empty string, so the error_reason key is always present.
     */
    fun reportRewriteChannelError(errorReason: String?) {
        val params = HashMap<String, Any>()
        params.put("error_reason", errorReason ?: "")
        Analytics.instance.logInternalEvent("rewrite_channel_error", params)
    }

    /**
     * Logs channel_is_same, with a null channel turned into an empty string.
     */
    fun reportChannelSame(channel: String?) {
        val params = HashMap<String, Any>()
        params.put("channel", channel ?: "")
        Analytics.instance.logInternalEvent("channel_is_same", params)
    }

    /**
     * Forced window views share the update_window_view event with guided ones; the type parameter
     * Forced tells them apart.
     */
    fun reportForcedUpdateWindowView(sourceCode: Int) {
        val params = HashMap<String, Any>()
        params.put(
            "type", "Forced"
        )
        // Example: sourceCode 3 gives source homepage_no_level_id, while 0 or 6 leaves source out,
        // so the event carries only type.
        if (sourceCode == 1) {
            params.put("source", "setting")
        } else if (sourceCode == 2) {
            params.put("source", "homepage")
        } else if (sourceCode == 3) {
            params.put("source", "homepage_no_level_id")
        } else if (sourceCode == 4) {
            params.put("source", "steam")
        } else if (sourceCode == 5) {
            params.put("source", "cocos")
        }
        Analytics.instance.logInternalEvent("update_window_view", params)
    }

    /**
     * Adds target as a Boolean next to type Forced; the update_window_click event name is shared
     * with the guided variant.
     */
    fun reportForcedUpdateWindowClick(target: Boolean, sourceCode: Int) {
        val params = HashMap<String, Any>()
        params.put(
            "type", "Forced"
        )
        params.put("target", target)
        if (sourceCode == 1) {
            params.put("source", "setting")
        } else if (sourceCode == 2) {
            params.put("source", "homepage")
        } else if (sourceCode == 3) {
            params.put("source", "homepage_no_level_id")
        } else if (sourceCode == 4) {
            params.put("source", "steam")
        } else if (sourceCode == 5) {
            params.put("source", "cocos")
        }
        Analytics.instance.logInternalEvent("update_window_click", params)
    }

    /**
     * Uses the same event and source mapping as reportForcedUpdateWindowView, with type Guided.
     */
    fun reportGuidedUpdateWindowView(sourceCode: Int) {
        val params = HashMap<String, Any>()
        params.put("type", "Guided")
        if (sourceCode == 1) {
            params.put("source", "setting")
        } else if (sourceCode == 2) {
            params.put("source", "homepage")
        } else if (sourceCode == 3) {
            params.put("source", "homepage_no_level_id")
        } else if (sourceCode == 4) {
            params.put("source", "steam")
        } else if (sourceCode == 5) {
            params.put("source", "cocos")
        }
        Analytics.instance.logInternalEvent("update_window_view", params)
    }

    /**
     * Mirrors reportForcedUpdateWindowClick with type Guided; an unknown sourceCode logs only type
     * and target.
     */
    fun reportGuidedUpdateWindowClick(target: Boolean, sourceCode: Int) {
        val params = HashMap<String, Any>()
        params.put("type", "Guided")
        params.put("target", target)
        if (sourceCode == 1) {
            params.put("source", "setting")
        } else if (sourceCode == 2) {
            params.put("source", "homepage")
        } else if (sourceCode == 3) {
            params.put("source", "homepage_no_level_id")
        } else if (sourceCode == 4) {
            params.put("source", "steam")
        } else if (sourceCode == 5) {
            params.put("source", "cocos")
        }
        Analytics.instance.logInternalEvent("update_window_click", params)
    }

    /**
     * Has no type key and goes through logEventWithProperties rather than logInternalEvent like
     * the window events, so an unknown sourceCode sends an empty map.
     */
    fun reportUpdateStart(sourceCode: Int) {
        val params = HashMap<String, Any>()
        if (sourceCode == 1) {
            params.put("source", "setting")
        } else if (sourceCode == 2) {
            params.put("source", "homepage")
        } else if (sourceCode == 3) {
            params.put("source", "homepage_no_level_id")
        } else if (sourceCode == 4) {
            params.put("source", "steam")
        } else if (sourceCode == 5) {
            params.put("source", "cocos")
        }
        Analytics.instance.logEventWithProperties("update_start", params)
    }

    /**
     * Pairs with reportUpdateStart, using the same source mapping and the same logging call under
     * update_end.
     */
    fun reportUpdateEnd(sourceCode: Int) {
        val params = HashMap<String, Any>()
        if (sourceCode == 1) {
            params.put("source", "setting")
        } else if (sourceCode == 2) {
            params.put("source", "homepage")
        } else if (sourceCode == 3) {
            params.put("source", "homepage_no_level_id")
        } else if (sourceCode == 4) {
            params.put("source", "steam")
        } else if (sourceCode == 5) {
            params.put("source", "cocos")
        }
        Analytics.instance.logEventWithProperties("update_end", params)
    }

    /**
     * Logs network_reminder_view through logInternalEvent with only the source key, so an unknown
     * sourceCode logs an empty map.
     */
    fun reportNetworkReminderView(sourceCode: Int) {
        val params = HashMap<String, Any>()
        if (sourceCode == 1) {
            params.put("source", "setting")
        } else if (sourceCode == 2) {
            params.put("source", "homepage")
        } else if (sourceCode == 3) {
            params.put("source", "homepage_no_level_id")
        } else if (sourceCode == 4) {
            params.put("source", "steam")
        } else if (sourceCode == 5) {
            params.put("source", "cocos")
        }
        Analytics.instance.logInternalEvent("network_reminder_view", params)
    }
}
