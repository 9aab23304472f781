/*
 * Records home-screen analytics events and fetches the home payload. Each log method builds a
 * proto Event, fills one sub-builder with source strings or flags, and passes it to ReadingLogger.
 * logShowHomeView also sets a logger string property from the same count. requestHome calls
 * HomeApi through ServiceHub and maps the outcome into a Result, treating a failed call and a
 * successful call with null data alike as Result.Error. The class keeps no state between calls.
 */
package com.alvetro.library.booknavigation.home

import com.alvetro.library.booknavigation.net.entitiy.HomeEntity
import com.alvetro.library.coremodel.http.data.Result
import com.alvetro.reading.proto.EventOuterClass
import analytics.ReadingLogger
import analytics.jsonNameOf
import analytics.nullToNA
import api.HomeApi
import app.di.ServiceHub
import app.net.ApiResult

class HomeBookModel {

    fun logClickIntensiveReading(fromHome: Boolean) {
        ReadingLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            // The source is "Home" when fromHome is true and "AnnouncementDialog" otherwise.
            clickIntensiveReadingBuilder.source = if (fromHome) "Home" else "AnnouncementDialog"
        })
    }

    fun logClickMagicIsland(redSpot: Boolean, fromHome: Boolean) {
        ReadingLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            clickMagicIslandBuilder.source = if (fromHome) "Home" else "banner"
            // redSpot is sent as the strings "True" or "False", not as a boolean.
            clickMagicIslandBuilder.redSpot = if (redSpot) "True" else "False"
        })
    }

    fun logClickWordBank(wordsCount: Int?) {
        ReadingLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            clickWordBankBuilder.source = "Home"
            // A null count is sent as "NA", and 12 is sent as "12".
            clickWordBankBuilder.wordNum = wordsCount?.toString() ?: "NA"
        })
    }

    fun logShowHomeView(wordBankCount: Int?, newUserStage: String?, readingStage: String?) {
        ReadingLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            showHomeViewBuilder.apply {
                // Unlike logClickWordBank, a null count becomes "0" here rather than "NA".
                weekTaskNum = (wordBankCount ?: 0).toString()
                mode = newUserStage.nullToNA()
                readingLevel = readingStage.nullToNA()
            }
        })
        // Stores the same count, again defaulting to "0", as a string property under the key
        // jsonNameOf(18).
        ReadingLogger.instance.setStringProperty(
                jsonNameOf(18),
                (wordBankCount ?: 0).toString()
        )
    }

    fun logClickMoreBooks() {
        ReadingLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            clickMoreBooksBuilder.source = "Home"
        })
    }

    fun logButtonClick() {
        ReadingLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            buttonClickBuilder.source = "Home"
        })
    }

    suspend fun requestHome(): Result<HomeEntity> {
        val result = ServiceHub.getLazyInstance().getService(HomeApi::class.java).getHome()
        return if (result is ApiResult.Success) {
            val data = result.body.data
            // A Success with null data counts as an error, so a Result.Success from here always
            // carries a non-null HomeEntity.
            if (data != null) {
                Result.Success(data)
            } else {
                Result.Error()
            }
        } else {
            Result.Error()
        }
    }

    companion object
}
