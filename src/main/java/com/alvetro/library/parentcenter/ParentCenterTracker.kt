/*
 * Sends analytics events through eventLogger for parent-center actions such as redeem codes,
 * settings, cache cleaning, check-in and sign-out. Each function builds a fresh
 * EventOuterClass.Event builder and touches exactly one sub-builder inside apply. It then passes
 * that builder, not a built event, to logProtoEvent. The object holds no state.
 */
package com.alvetro.library.parentcenter

import analytics.eventLogger
import analytics.nullToNA
import com.alvetro.reading.proto.EventOuterClass

object ParentCenterTracker {
    fun logUseRedeemCode() {
        // Reading useRedeemCodeBuilder without assigning anything is still needed, because a
        // protobuf Java builder getter for a message field sets that field, and this is what marks
        // which event is logged.
        eventLogger.logProtoEvent(EventOuterClass.Event.newBuilder().apply { useRedeemCodeBuilder })
    }

    fun logRedeemResult(result: String, msg: String, channel: String? = null) {
        eventLogger.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            redeemNowBuilder.result = result
            redeemNowBuilder.message = msg
            // channel goes through nullToNA before being set, because protobuf string setters
            // throw on null.
            redeemNowBuilder.channel = channel.nullToNA()
        })
    }

    fun logSettingView() {
        eventLogger.logProtoEvent(EventOuterClass.Event.newBuilder().apply { settingViewBuilder })
    }

    fun logSettingAction() {
        eventLogger.logProtoEvent(EventOuterClass.Event.newBuilder().apply { settingActionBuilder })
    }

    fun logSettingReview() {
        eventLogger.logProtoEvent(EventOuterClass.Event.newBuilder().apply { settingReviewBuilder })
    }

    fun logMemoryClean(size: String) {
        // size is stored exactly as the caller formatted it.
        eventLogger.logProtoEvent(EventOuterClass.Event.newBuilder().apply { memoryCleanBuilder.size = size })

    }

    fun logAboutUs() {
        eventLogger.logProtoEvent(EventOuterClass.Event.newBuilder().apply { aboutUsBuilder })

    }

    fun logCheckInClick(status: String) {
        eventLogger.logProtoEvent(EventOuterClass.Event.newBuilder().apply { checkInClickBuilder.checkInStatus = status })
    }

    fun logSignOut() {
        eventLogger.logProtoEvent(EventOuterClass.Event.newBuilder().apply { signOutBuilder })
    }

    fun logSignOutCancel() {
        eventLogger.logProtoEvent(EventOuterClass.Event.newBuilder().apply { signOutCancelBuilder })
    }

    fun logSignOutConfirm() {
        eventLogger.logProtoEvent(EventOuterClass.Event.newBuilder().apply { signOutConfirmBuilder })
    }
}
